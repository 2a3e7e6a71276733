/*
 * Drives the AdAllMakes that AppActivity builds, and checks what it does through the content view
 * tree and the log lines that the ad classes write. Initialisation, loads and ad closes are posted
 * to the main looper, so a test calls idle() to let them land; anything asserted before that sees
 * only the effect of the call itself. Log lines add up over a test, so every count of "Ads" lines
 * includes the two already written during start().
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppActivityTest.idle;
import static org.cocos2dx.cpp.AppActivityTest.logs;
import static org.cocos2dx.cpp.AppActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

/** The ads, as the game calls them on AppActivity's own AdAllMakes. */
@RunWith(RobolectricTestRunner.class)
public class AdAllMakesTest {
    /**
     * The "Ads" line that InterstitialAd.show() writes for each unit; the two interstitial tests
     * tell the two show methods apart by these lines.
     */
    private static final String STAGE_LIST = "InterstitialAd shown ca-app-pub-3940256099942544/1033173712";
    private static final String RESUME = "InterstitialAd shown ca-app-pub-3940256099942544/8691691433";

    private static ViewGroup content(AppActivity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Assumes the layout that start-up builds: a layer as the content's first child, with the
     * banner as that layer's first child; any other shape fails here with a ClassCastException.
     */
    private static AdView banner(AppActivity activity) {
        ViewGroup layer = (ViewGroup) content(activity).getChildAt(0);
        return (AdView) layer.getChildAt(0);
    }

    @Test
    public void startUpLoadsEveryAdOnce() {
        AppActivity activity = start();
        AdView banner = banner(activity);

        assertEquals(1, content(activity).getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(2, logs("Ads").size());
        assertTrue(activity.m_AdAllMakes.fnGetRewardVideoReady());

        // A second Init_Ads, this time with true, must neither add a layer nor load again, so the
        // child count and the two "Ads" lines stay as they were.
        activity.m_AdAllMakes.Init_Ads(activity, true);
        idle();
        assertEquals(1, content(activity).getChildCount());
        assertEquals(2, logs("Ads").size());
        assertTrue(activity.m_AdAllMakes.m_bIsBannerShow);
    }

    @Test
    public void beforeStartUpEndsNoAdShows() {
        // A fresh helper is set up without idle(), so the loads it posts have not run and none of
        // its ads is loaded yet.
        AppActivity activity = start();
        AdAllMakes ads = new AdAllMakes();
        ads.Init_Ads(activity, false);

        ads.Show_Admob_noReward();
        ads.Show_Admob_noReward_Resume();
        ads.Show_Admob_Reward();
        ads.Banner_Visible();

        assertFalse(ads.fnGetRewardVideoReady());
        // The only "TAG" line is the rewarded miss; the other calls write nothing, and the "Ads"
        // count still holds just the two start-up lines.
        assertEquals(Collections.singletonList("The rewarded ad wasn't loaded yet."), logs("TAG"));
        assertEquals(2, logs("Ads").size());
        assertEquals(1, content(activity).getChildCount());
    }

    @Test
    public void bannerFollowsTheGameAndThePurchase() {
        AppActivity activity = start();
        AdAllMakes ads = activity.m_AdAllMakes;

        ads.Banner_Visible();
        assertEquals(View.VISIBLE, banner(activity).getVisibility());
        // Banner_InVisible hides the view but keeps m_bIsBannerShow; Banner_Hide below hides it
        // and also clears the flag.
        ads.Banner_InVisible();
        assertEquals(View.GONE, banner(activity).getVisibility());
        assertTrue(ads.m_bIsBannerShow);
        ads.Banner_Visible();
        ads.Banner_Hide();
        assertEquals(View.GONE, banner(activity).getVisibility());
        assertFalse(ads.m_bIsBannerShow);

        // fnBuyADS(false) brings the banner back and sets the flag again; fnBuyADS(true) hides it.
        ads.fnBuyADS(false);
        assertEquals(View.VISIBLE, banner(activity).getVisibility());
        assertTrue(ads.m_bIsBannerShow);
        ads.fnBuyADS(true);
        assertEquals(View.GONE, banner(activity).getVisibility());
    }

    @Test
    public void stageListInterstitialShowsWhenLoadedAndReloads() {
        AdAllMakes ads = start().m_AdAllMakes;

        ads.Show_Admob_noReward();
        // show() clears loaded, so this second call finds the ad used up and logs nothing: three
        // lines in all, the third being the one show.
        ads.Show_Admob_noReward();
        assertEquals(Collections.singletonList(STAGE_LIST), logs("Ads").subList(2, 3));
        assertEquals(3, logs("Ads").size());
        // idle() runs the posted close and any loads. A count of six means two lines came between
        // the shows, where the Resume test below expects one, and the last line is a new show.
        idle();
        ads.Show_Admob_noReward();
        assertEquals(STAGE_LIST, logs("Ads").get(logs("Ads").size() - 1));
        assertEquals(6, logs("Ads").size());
    }

    @Test
    public void resumeInterstitialShowsOnlyWhenLoaded() {
        AdAllMakes ads = start().m_AdAllMakes;

        ads.Show_Admob_noReward_Resume();
        // The same pattern for the resume unit: the second call shows nothing.
        ads.Show_Admob_noReward_Resume();
        assertEquals(Collections.singletonList(RESUME), logs("Ads").subList(2, logs("Ads").size()));
        idle();
        ads.Show_Admob_noReward_Resume();
        assertEquals(RESUME, logs("Ads").get(logs("Ads").size() - 1));
        // Five lines: the two from start-up, the first show, one reload during idle(), and the
        // final show.
        assertEquals(5, logs("Ads").size());
    }

    @Test
    public void rewardedVideoRewardsTheGameAndReloads() {
        AdAllMakes ads = start().m_AdAllMakes;
        assertTrue(ads.fnGetRewardVideoReady());

        ads.Show_Admob_Reward();
        // Ready drops as soon as show() clears loaded; the reward and the close are posted, so
        // only idle() delivers them to the game.
        assertFalse(ads.fnGetRewardVideoReady());
        idle();
        assertEquals(Collections.singletonList("RewardTypeCall 3"), logs("MyGame"));
        assertTrue(ads.fnGetRewardVideoReady());
        assertTrue(logs("OpenBiddingTest").contains("Reset_Reward_video 1."));
    }

    @Test
    public void rewardedVideoThatFailsToShowIsReplaced() {
        AdAllMakes ads = start().m_AdAllMakes;
        // Moving the clock on two hours puts the loaded ad past RewardedAd's limit of 3600000 ms,
        // so show() reports "The ad has expired." instead of opening it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));

        ads.Show_Admob_Reward();
        idle();
        // No reward reaches the game, yet after idle() an ad is ready again, so the failed show
        // has to lead to a fresh load.
        assertTrue(logs("MyGame").isEmpty());
        assertTrue(ads.fnGetRewardVideoReady());
    }
}
