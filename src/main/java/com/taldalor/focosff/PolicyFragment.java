/*
 * Shows the bundled privacy_policy.html in a WebView and hooks the back image to a ClickListener
 * built with 7 and this activity.
 */
package com.taldalor.focosff;

import android.os.Bundle;
import android.webkit.WebView;

import com.focostralala.ffskinsforminecraft.R;

import common.BaseActivity;
import common.ClickListener;

public class PolicyFragment extends BaseActivity {
    public WebView policyWebView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fragment_policy);
        this.policyWebView = findViewById(R.id.webpri);
        this.policyWebView.loadUrl("file:///android_asset/privacy_policy.html");
        findViewById(R.id.imageBack).setOnClickListener(new ClickListener(7, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }
}
