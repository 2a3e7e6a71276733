package com.applovin.adview;

/** Stand-in for AppLovin's rewarded ad (an ad service): only a field's type in this project. */
public class AppLovinIncentivizedInterstitial {}
