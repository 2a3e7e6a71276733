package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads (an ad service): a load fills the ad later on the main thread;
 * show opens a loaded ad, which is used up, and the user's close comes later.
 */
public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        main.post(() -> {
            loaded = true;
            Log.d("Ads", "InterstitialAd loaded " + adUnitId);
            if (listener != null) listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.d("Ads", "InterstitialAd shown " + adUnitId);
        if (listener != null) listener.onAdOpened();
        main.post(() -> {
            if (listener != null) listener.onAdClosed();
        });
    }
}
