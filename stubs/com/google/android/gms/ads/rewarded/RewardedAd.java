package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for Google Mobile Ads (an ad service): a load fills the ad later on the main thread;
 * a loaded ad shows once, and the user watches it to the end: it grants the reward and closes.
 * A loaded ad expires after an hour: it still reports loaded, but fails to show.
 */
public class RewardedAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private boolean loaded;
    private long loadedAt;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        main.post(() -> {
            loaded = true;
            loadedAt = SystemClock.elapsedRealtime();
            callback.onRewardedAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            callback.onRewardedAdFailedToShow(new AdError("The ad is not loaded or was shown already."));
            return;
        }
        if (SystemClock.elapsedRealtime() - loadedAt > 3600_000) {
            callback.onRewardedAdFailedToShow(new AdError("The ad has expired."));
            return;
        }
        loaded = false;
        Log.d("Ads", "RewardedAd shown " + adUnitId);
        callback.onRewardedAdOpened();
        main.post(() -> {
            callback.onUserEarnedReward(new RewardItem());
            callback.onRewardedAdClosed();
        });
    }
}
