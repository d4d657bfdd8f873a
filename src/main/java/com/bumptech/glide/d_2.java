package com.bumptech.glide;

import android.app.Activity;
import android.widget.RelativeLayout;

import ads.BannerAds;

/** The native ad slot, filled by the ad SDK's view. */
public class d_2 {
    public static void a(Activity activity, RelativeLayout layout, String unitId,
            String one, String two, String three, String four, String five) {
        BannerAds.showGoogleBanner(activity, layout, unitId);
    }
}
