/*
 * Drives the game's Google Mobile Ads placements: a bottom banner, two interstitials and a
 * rewarded video, each built from a string-resource unit ID. Init_Ads runs once and starts
 * MobileAds. Only inside its completion callback are the banner, both interstitials and the
 * rewarded ad created and loaded, so the show and banner methods must cope with null fields until
 * then. Interstitials reload themselves when closed, and the rewarded ad is replaced through
 * Reset_Reward_video after it closes or fails to show. m_isRewardAdmob carries rewarded-ad
 * readiness to fnGetRewardVideoReady, and a granted reward is passed to native code through
 * RewardTypeCall.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.pivotgames.petmatch3puzzle.gp.R;

import java.util.Map;

public class AdAllMakes
{
	/**
	 * Last value given to fnBuyADS, which decides there whether the banner is shown or hidden.
	 */
	private boolean m_isBuyADS = false;
	/**
	 * Same activity as m_Activity, reachable statically; it is null until Init_Ads has run.
	 */
	static public Activity m_StaticActivity ;
	/** The view to show the ad. */
	private AdView adView = null ;
	private Activity m_Activity= null ;
	   private AppActivity MainAppActivity= null ;
	/**
	 * Requested banner state: Init_Ads sets it to the opposite of isBuyADS, Banner_Visible sets it
	 * true and Banner_Hide false, while Banner_InVisible leaves it unchanged.
	 */
	public boolean m_bIsBannerShow =true ;
	private InterstitialAd mInterstitialAd;
	/**
	 * True once a rewarded ad has finished loading; Show_Admob_Reward clears it before showing, so
	 * readiness reads false until the replacement ad loads.
	 */
	public boolean m_isRewardAdmob = false ;
	private RewardedAd rewardedAd;

	/**
	 * Set after the first banner load, so onAdLoaded forces the banner's visibility only once;
	 * later refreshes keep whatever the Banner_ methods chose.
	 */
	public boolean bFirstShow=false;
	/**
	 * Makes Init_Ads do its work at most once per instance; later calls return at once, even with
	 * a different activity or isBuyADS value.
	 */
	public boolean bOnceLoading = false;
	
	
	/**
	 * Second interstitial with its own unit ID, shown only by Show_Admob_noReward_Resume.
	 */
	private InterstitialAd mInterstitialAdResume;
	
	/**
	 * Wraps the view in a new full-screen RelativeLayout laid over the activity's content, then
	 * places it by a case-insensitive align keyword. Each call adds another overlay layer, so it
	 * should run once per view.
	 */
	private static void addToRootView(Activity activity, View view,String align)
	{
		RelativeLayout relativeLayout = new RelativeLayout(activity);
		activity.addContentView(relativeLayout, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		if ("top".equalsIgnoreCase(align)) {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else if ("bottom".equalsIgnoreCase(align)) {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else if ("right".equalsIgnoreCase(align)) {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		} else if ("left".equalsIgnoreCase(align)) {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		} else if ("center".equalsIgnoreCase(align)) {
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		} else if ("top_left".equalsIgnoreCase(align)
				|| "left_top".equalsIgnoreCase(align)) {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else if ("top_right".equalsIgnoreCase(align)
				|| "right_top".equalsIgnoreCase(align)) {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else if ("bottom_left".equalsIgnoreCase(align)
				|| "left_bottom".equalsIgnoreCase(align)) {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else if ("bottom_right".equalsIgnoreCase(align)
				|| "right_bottom".equalsIgnoreCase(align)) {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}
		relativeLayout.addView(view, layoutParams);
		relativeLayout.setFocusable(false);
	}

	/**
	 * Builds the bottom banner and starts its first request, then hides it. It stays hidden until
	 * Banner_Visible is called.
	 */
	private void loadBannerAd() {

		adView = new AdView(m_Activity);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed()
			{
				Log.d("Admob Banner", "loadBannerAd onAdClosed ");
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError)
			{
				Log.d("Admob Banner", "loadBannerAd onAdFailedToLoad = " + adError.getMessage());
			}

			@Override
			public void onAdLeftApplication()
			{
				Log.d("Admob Banner", "loadBannerAd onAdLeftApplication");
			}

			@Override
			public void onAdLoaded()
			{
				Log.d("Admob Banner", "loadBannerAd onAdLoaded + " + m_bIsBannerShow);
				// On the first load both branches leave the banner GONE; bFirstShow then stops
				// later refreshes from overriding the Banner_ methods.
				if(!bFirstShow)
				{
					if(m_bIsBannerShow)
					{
				        adView.setVisibility(View.GONE);
					}
					else
					{
				        adView.setVisibility(View.GONE);
					}
					bFirstShow=true;
				}
			}

			@Override
			public void onAdOpened()
			{
				Log.d("Admob Banner", "loadBannerAd onAdOpened");
			}
		});

		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(m_Activity.getString(R.string.admob_banner));

		adRequestBuilder = new AdRequest.Builder();
		addToRootView(m_Activity, adView, "bottom");
		adView.loadAd(adRequestBuilder.build());
		
		// Hidden straight after the request, so nothing shows before the load finishes or before a
		// Banner_Visible call.
		adView.setVisibility(View.GONE);

	}

	AppLovinIncentivizedInterstitial myIncent;
	AdRequest.Builder adRequestBuilder;
	
	/**
	 * Creates the first rewarded ad. Its load callback sets m_isRewardAdmob, which
	 * fnGetRewardVideoReady reports; a failed load only logs.
	 */
	private void loadRewardedVideoAd()
    {
		rewardedAd = new RewardedAd(m_Activity, m_Activity.getString(R.string.admob_rewarded_video));
		RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
			@Override
			public void onRewardedAdLoaded() {
			    // Ad successfully loaded.
				m_isRewardAdmob = true ;
				Log.d( "OpenBiddingTest","onRewardedAdLoaded 1.") ;
			}

			@Override
			public void onRewardedAdFailedToLoad(LoadAdError adError) {
			    // Ad failed to load.
				Log.d( "OpenBiddingTest","onRewardedAdFailedToLoad 2." + adError) ;
			}
		};
		rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
	}
	/**
	 * Both interstitials send their first request with a test device registered. Each one reloads
	 * in onAdClosed, so a new ad is fetched after every dismissal without the caller asking.
	 */
	private void loadmInterstitialAd()
    {
		mInterstitialAd = new InterstitialAd(m_Activity);
		mInterstitialAd.setAdUnitId(m_Activity.getString(R.string.admob_Interstitial_stage_list)); 	//Interstitial
		mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("85EDEEC0C134A9358DCC825B300E0EEB").build());
		mInterstitialAd.setAdListener(new AdListener(){
			@Override
			public void onAdFailedToLoad(int i)
			{
			}

			@Override
			public void onAdClosed() {
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
	//Interstitial_loding
		mInterstitialAdResume = new InterstitialAd(m_Activity);
		mInterstitialAdResume.setAdUnitId(m_Activity.getString(R.string.admob_Interstitial_resume)); 	//Interstitial
		mInterstitialAdResume.loadAd(new AdRequest.Builder().addTestDevice("85EDEEC0C134A9358DCC825B300E0EEB").build());
		mInterstitialAdResume.setAdListener(new AdListener(){
			@Override
			public void onAdFailedToLoad(int i)
			{
			}

			@Override
			public void onAdClosed() {
				mInterstitialAdResume.loadAd(new AdRequest.Builder().build());
			}
		});

	}

	/**
	 * Records that the banner is unwanted and hides it; unlike Banner_InVisible it clears
	 * m_bIsBannerShow.
	 */
	public void Banner_Hide()
	{
		m_bIsBannerShow = false ;
		if(adView != null)
		{
			Log.d("Banner_Hide Call", "Banner_Hide Call 1");
			adView.setVisibility(View.GONE);
		}
	}
	/**
	 * Hides the banner without changing m_bIsBannerShow; fnBuyADS uses it when ads are bought.
	 */
	public void Banner_InVisible()
	{
		if(adView != null)
		{
			Log.d("Banner_Hide Call", "Banner_Hide Call 2");
			adView.setVisibility(View.GONE);
		}
	}

	/**
	 * Records that the banner is wanted and shows it if it exists. Before initialization
	 * completes, only the flag changes.
	 */
	public void Banner_Visible()
	{
		m_bIsBannerShow = true ;
		if(adView != null)
		{
			Log.d("Banner_Hide Call", "Banner_Visible Call 1");
			adView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Stores the activity, sets the banner flag from isBuyADS and starts SDK initialization. The
	 * activity must be an AppActivity, or the cast below throws ClassCastException.
	 */
	public void Init_Ads(Activity activity, boolean isBuyADS)
	{
		if(bOnceLoading)
			return;
		
		bOnceLoading = true;
		
		m_Activity = activity ;
		m_StaticActivity = activity ;
		
		m_bIsBannerShow = !isBuyADS ;
		
		MainAppActivity = (AppActivity)activity ;

		MobileAds.initialize(m_Activity, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
				for (String adapterClass : statusMap.keySet()) {
					AdapterStatus status = statusMap.get(adapterClass);
					Log.d("MyApp", String.format(
							"Adapter name: %s, Description: %s, Latency: %d",
							adapterClass, status.getDescription(), status.getLatency()));
				}
				// Start loading ads here...

				loadBannerAd();
		        // Loading starts only here, inside the completion callback, so every ad field
		        // stays null until initialization has finished.
		        loadmInterstitialAd();
		        
		        loadRewardedVideoAd();
			}
		});
		    
	}

	public static native void RewardTypeCall(int type);
	
	
	public void ShowVangle_Reward()
	{

	}

	public void ShowVangle_NoReward()
	{

	}
    
	/**
	 * Shows the stage interstitial if it is ready; otherwise it only starts a new request, so a
	 * later call can show it.
	 */
	public void Show_Admob_noReward()
	{

		if (mInterstitialAd != null)
		{
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				AdRequest adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);
			}
		}
        
	}

	public void Show_Admob_noReward_Resume()
	{
		// Ads are created asynchronously after MobileAds initialization
		if (mInterstitialAdResume == null)
			return;

		Log.d("ResumeAds", "mInterstitialAdResume.isLoaded() : " + mInterstitialAdResume.isLoaded());
		// It is shown only when already loaded; the listener's onAdClosed requests the next one.
		if (mInterstitialAdResume.isLoaded()) {
			mInterstitialAdResume.show();
		}
        
	}

	
	/**
	 * Returns a new RewardedAd at once, before its load finishes; m_isRewardAdmob turns true only
	 * when the load callback fires.
	 */
	public RewardedAd createAndLoadRewardedAd() {
		Log.d( "OpenBiddingTest","createAndLoadRewardedAd 1.") ;
		RewardedAd rewardedAd = new RewardedAd(m_Activity,
				m_Activity.getString(R.string.admob_rewarded_video));
		RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
			@Override
			public void onRewardedAdLoaded() {
			    // Ad successfully loaded.
				m_isRewardAdmob = true ;
				Log.d( "OpenBiddingTest","createAndLoadRewardedAd 2.") ;
			}

			@Override
			public void onRewardedAdFailedToLoad(LoadAdError adError) {
			    // Ad failed to load.
				Log.d( "OpenBiddingTest","createAndLoadRewardedAd 3.") ;
			}
		};
		rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
		return rewardedAd;
	}

	/**
	 * Shows the rewarded ad only if it has loaded; otherwise it just logs. The callbacks report
	 * the reward to native code and replace the ad after it closes or fails to show.
	 */
	public void Show_Admob_Reward() {

		Log.d("OpenBiddingTest", "Show_Admob_Reward 1.");
		if (rewardedAd != null && rewardedAd.isLoaded()) {
			// Cleared before showing, so fnGetRewardVideoReady returns false while this ad is in
			// use and until its replacement loads.
			m_isRewardAdmob = false ;
			Log.d("OpenBiddingTest", "Show_Admob_Reward 2.");
			RewardedAdCallback adCallback = new RewardedAdCallback() {
	@Override
	public void onRewardedAdOpened()
	{

			Log.d( "OpenBiddingTest","Show_Admob_Reward 3.") ;
				// Ad opened.
			}

			@Override
			public void onRewardedAdClosed() {
				// Ad closed.

				Reset_Reward_video();
				Log.d("OpenBiddingTest", "Show_Admob_Reward 4.");
			}

			@Override
			public void onUserEarnedReward(RewardItem reward) {

				// Passes 3 to the native RewardTypeCall when the user earns the reward.
				RewardTypeCall( 3) ;
				Log.d("OpenBiddingTest", "Show_Admob_Reward 5.");
			    // User earned reward.
			}

			@Override
			public void onRewardedAdFailedToShow(AdError adError) {
				Log.d( "OpenBiddingTest","Show_Admob_Reward 6.") ;
			    // Ad failed to display.
				Reset_Reward_video();
			}
			};
			Log.d("OpenBiddingTest", "Show_Admob_Reward 7.");
			rewardedAd.show(m_Activity, adCallback);
		} else {
			Log.d("TAG", "The rewarded ad wasn't loaded yet.");
		}
	}

	/**
	 * Swaps in a fresh ad and starts its load; m_isRewardAdmob stays false until that load
	 * succeeds.
	 */
	public void Reset_Reward_video()
	{
		Log.d("OpenBiddingTest", "Reset_Reward_video 1.");
		rewardedAd = createAndLoadRewardedAd();
	}

	////////////////////////// IAP

	public void fnBuyADS(boolean isBuyADS)
	{
		Log.d("AD", "### fnBuyADS ###");
		m_isBuyADS = isBuyADS ;
		Log.d("AD", "### fnBuyADS " + isBuyADS + " ###");
		// false shows the banner and marks it wanted; true hides it but leaves m_bIsBannerShow as
		// it was.
		if (m_isBuyADS == false)
		{
			Banner_Visible();
		}
		else
		{
			Banner_InVisible();
		}
	}
    
	/**
	 * Returns whether a rewarded ad is loaded and not yet used, as tracked by m_isRewardAdmob.
	 */
	public boolean fnGetRewardVideoReady()
	{
		Log.d("ads", "### AdAllMakes fnGetRewardVideoReady In = " + m_isRewardAdmob + " ###");
		return m_isRewardAdmob;
	}
}
