/*
 * A ResponseListener under the splash screen's name, so a failed splash request shows its error as
 * a Toast.
 */
package callbacks;

import android.app.Activity;

import listeners.ResponseListener;

/** The splash screen's request error, shown like any other. */
public class SplashCallback extends ResponseListener {
    public SplashCallback(int kind, Activity activity) {
        super(kind, activity);
    }
}
