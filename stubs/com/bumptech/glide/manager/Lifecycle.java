// Stand-in for the image loader's Lifecycle.
package com.bumptech.glide.manager;

public interface Lifecycle {
}
