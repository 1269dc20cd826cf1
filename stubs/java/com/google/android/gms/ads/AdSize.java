// Stand-in for the Google Mobile Ads SDK (not served by any registry here); see README.
package com.google.android.gms.ads;

/** A banner's size in dp. */
public final class AdSize {

    public static final AdSize LARGE_BANNER = new AdSize(320, 100);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
