// Stand-in for the Audience Network SDK (its served build can't run under Robolectric); see README.
package com.facebook.ads;

/** A banner's height in dp. */
public enum AdSize {
    BANNER_HEIGHT_90(90);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
