/*
 * Builds a new interstitial for the given activity on every call, with the ad unit id taken from
 * string resources. It shows the ad from the load callback, so the ad appears only after a
 * successful load, and a failed load shows nothing.
 */
package com.BelleLio.Test.Utility;

import android.app.Activity;

import com.BelleLio.Test.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads a full-screen interstitial ad and shows it as soon as it has loaded.
 */
public class AdHelper {

    public static void showInterstitialAd(Activity activity) {
        // The ad is final because the anonymous listener captures it in order to call show.
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.Ad_interstitial_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
