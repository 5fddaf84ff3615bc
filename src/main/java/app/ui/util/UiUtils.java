/*
 * Stateless static helpers for arithmetic on floats and ints, string and StringBuilder assembly,
 * Glide request chaining, logging, map filling and setting an ExoPlayer media item. Several
 * helpers append to a StringBuilder supplied by the caller, so text already in that builder
 * carries into their results.
 */
package app.ui.util;

import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import b.l.b.m;
import c.d.a.a.v0;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import core.util.BooleanCodec;

import j.a.a.i_2;

import java.util.HashMap;

import ru.warfare.darkannihilation.systemd.MainActivity;

public class UiUtils {

	/**
	 * Shifts a by b, scales by c, then adds d: a=5, b=2, c=3 and d=1 give (5-2)*3+1 = 10.
	 */
	public static float scaleOffset(float a, float b, float c, float d) {
		float r = (a - b) * c + d;
		return r;
	}

	/**
	 * The value is appended to the caller's builder, so its text stays there and builds up across
	 * calls unless cleared. The measured width divided by div is subtracted from baseX: div 1
	 * right-aligns at baseX and div 2 centres on it, so width 40, div 2 and baseX 100 give 80.
	 */
	public static float rightAlignTextX(StringBuilder sb, int value, Paint paint, float div, float baseX) {
		sb.append(value);
		float r = baseX - paint.measureText(sb.toString()) / div;
		return r;
	}

	public static String concatInt(String a, int b) {
		return a + b;
	}

	public static String concatUri(String a, Uri b) {
		return a + b;
	}

	public static String concatObject(String a, m b, String c) {
		return a + b + c;
	}

	public static String concatPair(String a, String b) {
		return a + b;
	}

	public static String concatTriple(String a, String b, String c) {
		return a + b + c;
	}

	/**
	 * Writes into the caller's builder, so any earlier contents appear at the front of the
	 * returned string.
	 */
	public static String appendPair(StringBuilder sb, String a, String b) {
		sb.append(a);
		sb.append(b);
		return sb.toString();
	}

	/**
	 * cap only sets the initial capacity; the builder grows past it if the appended text is
	 * longer.
	 */
	public static StringBuilder newBuilderMixed(int cap, String pre, long mid, String suf) {
		StringBuilder sb = new StringBuilder(cap);
		sb.append(pre);
		sb.append(mid);
		sb.append(suf);
		return sb;
	}

	public static StringBuilder newBuilderQuad(int cap, String a, String b, String c, String d) {
		StringBuilder sb = new StringBuilder(cap);
		sb.append(a);
		sb.append(b);
		sb.append(c);
		sb.append(d);
		return sb;
	}

	public static StringBuilder newBuilderFrom(String a) {
		StringBuilder sb = new StringBuilder();
		sb.append(a);
		return sb;
	}

	/**
	 * Adds, multiplies, then clamps to cap: a=3, b=4, mul=10 and cap=50 give min(70, 50) = 50; an
	 * int product that wraps negative passes the clamp unchanged.
	 */
	public static int minScaledSum(int a, int b, int mul, int cap) {
		return Math.min((a + b) * mul, cap);
	}

	public static i_2 setPlaceholderSize(int resId, i_2 builder, int w, int h) {
		return builder.N(resId).O(w, h);
	}

	/**
	 * getIdentifier returns 0 when no resource matches, and that 0 is handed to N as is.
	 */
	public static i_2 loadDrawableByName(Resources res, String name, String type, String pkg, i_2 builder) {
		int id = res.getIdentifier(name, type, pkg);
		return builder.N(id);
	}

	public static i_2 loadImageInto(MainActivity act, DiskCacheStrategy args) {
	    return BooleanCodec.with(act).m().L(args);
    }

	public static void logWarningWithCode(int cap, String msg, int code, String tag) {
		StringBuilder sb = new StringBuilder(cap);
		sb.append(msg);
		sb.append(code);
		Log.w(tag, sb.toString());
	}

	/**
	 * Entries are put in the order kB, kA, kC, kD with the ints boxed, so if keys repeat, the
	 * value put last wins.
	 */
	public static void putFourEntries(int valB, HashMap map, String kB, int valA, String kA, int valC, String kC, int valD, String kD) {
		map.put(kB, valB);
		map.put(kA, valA);
		map.put(kC, valC);
		map.put(kD, valD);
	}

	/**
	 * Mutates the caller's builder, and its whole accumulated text, not just pre and value,
	 * becomes the URI of the player's media item.
	 */
	public static void dispatchEncodedMessage(StringBuilder sb, String pre, int value, SimpleExoPlayer player) {
		sb.append(pre);
		sb.append(value);
		player.setMediaItem(MediaItem.fromUri(sb.toString()));
	}

	/**
	 * String.valueOf turns null into the text null, so a null s counts as length 4.
	 */
	public static int lengthPlus(String s, int extra) {
		return String.valueOf(s).length() + extra;
	}

	/**
	 * The sum and the product use int arithmetic and wrap silently on overflow.
	 */
	public static int hashMix(String s, int mul, int hash) {
		int h = s.hashCode();
		return (h + mul) * hash;
	}

	public static v0.b_2 createBuilderWith(int value) {
		v0.b_2 sb = new v0.b_2();
		sb.b(value);
		return sb;
	}

	public static String buildStringWithInt(int cap, String pre, int value) {
		StringBuilder sb = new StringBuilder(cap);
		sb.append(pre);
		sb.append(value);
		return sb.toString();
	}

	public static String buildStringWithLong(int cap, String pre, long value, String suf) {
		StringBuilder sb = new StringBuilder(cap);
		sb.append(pre);
		sb.append(value);
		sb.append(suf);
		return sb.toString();
	}

	public static String buildStringTriple(int cap, String a, String b, String c) {
		StringBuilder sb = new StringBuilder(cap);
		sb.append(a);
		sb.append(b);
		sb.append(c);
		return sb.toString();
	}

	/**
	 * Appends whatever A() returns to the caller's builder and returns the builder's full text.
	 */
	public static String appendItemCount(RecyclerView rv, StringBuilder sb) {
		sb.append(rv.A());
		return sb.toString();
	}
}
