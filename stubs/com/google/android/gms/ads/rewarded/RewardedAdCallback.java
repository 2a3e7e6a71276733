package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

/** Stand-in for Google Mobile Ads (an ad service): told what happens while a rewarded ad shows. */
public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {}

    public void onRewardedAdClosed() {}

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(AdError error) {}
}
