package tasks;

import android.app.Activity;
import android.webkit.WebChromeClient;

/** Gives the viewer page the WebView's default JavaScript dialogs. */
public class SkinChromeClient extends WebChromeClient {
    public SkinChromeClient(Activity activity, int kind) {
    }
}
