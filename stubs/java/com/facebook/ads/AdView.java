// Stand-in for the Audience Network SDK (its served build can't run under Robolectric); see README.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

/** A banner for one placement: a plain labelled box of the banner's height. */
public class AdView extends TextView {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(66, 103, 178));
        setMinHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
        Log.i("AudienceNetwork", "Banner request for " + placementId);
    }
}
