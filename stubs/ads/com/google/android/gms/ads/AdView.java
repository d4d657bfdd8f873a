// Stand-in for the ad SDK's AdView (ads are not rebuilt): a plain "Ad" placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        setText("Ad");
    }

    /**
     * This stub ignores the unit id, unlike the SDK's AdView, which keeps it for loading ads.
     */
    public void setAdUnitId(String adUnitId) {
    }
}
