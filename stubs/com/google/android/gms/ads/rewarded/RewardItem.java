package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads (an ad service): the reward that a rewarded ad grants. */
public class RewardItem {}
