package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads (an ad service): one adapter, ready at once. */
public class AdapterStatus {
    public String getDescription() {
        return "stand-in, no network";
    }

    public int getLatency() {
        return 0;
    }
}
