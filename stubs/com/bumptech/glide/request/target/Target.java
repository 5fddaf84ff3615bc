// Stand-in for the image loader's Target (real name; c.c.a.r.l.h_2 is the obfuscated one).
package com.bumptech.glide.request.target;

public interface Target<R> extends c.c.a.r.l.h_2 {
}
