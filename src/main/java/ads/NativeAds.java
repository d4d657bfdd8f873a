/*
 * The native slot is filled the same way as the banner: BannerAds.showGoogleBanner adds an AdView
 * with the given unit id.
 */
package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

/** The native ad slot, filled by the ad SDK's view. */
public class NativeAds {
    public static void showAdmobNative(Activity activity, RelativeLayout layout, String unitId,
            String one, String two, String three, String four, String five) {
        BannerAds.showGoogleBanner(activity, layout, unitId);
    }
}
