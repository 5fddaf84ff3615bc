// Stand-in for the image loader's DataSource (real name).
package com.bumptech.glide.load;

public enum DataSource {
    LOCAL
}
