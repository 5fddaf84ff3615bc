// Stand-in for the image loader's DiskCacheStrategy; there is no disk cache.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy(), NONE = new DiskCacheStrategy(),
            RESOURCE = new DiskCacheStrategy();
}
