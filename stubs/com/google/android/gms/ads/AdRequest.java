package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (an ad service): a request for one ad. */
public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
