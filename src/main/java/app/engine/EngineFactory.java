package app.engine;

import android.content.Context;

import app.engine.c_2;
import app.engine.j_2;

import c.c.a.o.l;
import c.c.a.o.p;
import c.c.a.o.q;

public final class EngineFactory implements p.b_2 {

	@Override
	public j_2 a(c_2 config, l options, q settings, Context context) {
		return new j.a.a.j_2(config, options, settings, context);
	}
}
