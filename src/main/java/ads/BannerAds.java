/*
 * Creates an AdView, sets its unit id and adds it to the given RelativeLayout. The ADMOB entry
 * point passes only the activity, layout and unit id on.
 */
package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

/** Loads a banner ad into the given slot. */
public class BannerAds {
    public static void showAdmobBanner(Activity activity, RelativeLayout layout, String unitId,
            String one, String two, String three, String four, String five) {
        showGoogleBanner(activity, layout, unitId);
    }

    public static void showGoogleBanner(Activity activity, RelativeLayout layout, String unitId) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(unitId);
        layout.addView(adView);
    }
}
