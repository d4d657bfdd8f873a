/*
 * Shows the splash layout. When a connected, available network exists, it queues a SkinRequest
 * whose responses go to a SplashListener and a SplashCallback. A DelayedTask built with 2 is
 * started in every case, so it runs whether or not the request was sent.
 */
package com.taldalor.focosff;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import listeners.SplashListener;

import com.focostralala.ffskinsforminecraft.R;

import tasks.DelayedTask;

import common.BaseActivity;

import requests.SkinRequest;

import callbacks.SplashCallback;

import network.RequestManager;

public class SplashActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash_activity);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as offline, which skips the request.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
        if (isConnected) {
            SplashListener listener = new SplashListener(18, this);
            SplashCallback errorListener = new SplashCallback(18, this);
            SkinRequest jsonObjectRequest = new SkinRequest(listener, errorListener);
            RequestManager.getQueue(this).add(jsonObjectRequest);
        }
        // Started right after enqueueing, without waiting for any response.
        DelayedTask thread = new DelayedTask(this, 2);
        thread.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
