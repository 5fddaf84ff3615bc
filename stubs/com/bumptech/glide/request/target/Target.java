// Stand-in for the image loader's Target.
package com.bumptech.glide.request.target;

public interface Target<R> {
}
