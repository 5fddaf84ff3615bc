// Stands in for ExoPlayer's MediaItem.
package com.google.android.exoplayer2;

public class MediaItem {
    final String uri;

    private MediaItem(String uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(uri);
    }
}
