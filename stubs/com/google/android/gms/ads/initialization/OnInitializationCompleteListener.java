package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads (an ad service): told when MobileAds.initialize ends. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
