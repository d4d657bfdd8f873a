package tasks;

import android.app.Activity;
import android.webkit.WebViewClient;

/** Keeps the viewer's page loads inside the WebView. */
public class SkinWebViewClient extends WebViewClient {
    public SkinWebViewClient(Activity activity) {
    }
}
