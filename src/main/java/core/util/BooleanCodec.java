package core.util;

import app.engine.EngineFactory;

import com.bumptech.glide.Glide;

import ru.warfare.darkannihilation.systemd.MainActivity;

public final class BooleanCodec {
    public static int encode(boolean b) {
        return b ? 1 : 0;
    }

    // The image requests of the activity, built by the generated factory.
    public static j.a.a.j_2 with(MainActivity activity) {
        return (j.a.a.j_2) new EngineFactory().build(Glide.get(activity), null, null, activity);
    }
}
