package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (an ad service): why a load failed. */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
