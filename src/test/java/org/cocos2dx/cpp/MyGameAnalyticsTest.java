/*
 * Checks analytics events by reading the lines that FirebaseAnalytics.logEvent writes under
 * "Analytics": the event name, then each parameter as key=value, sorted by key. It also starts
 * MyJobService on its own, without the activity.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppActivityTest.logs;
import static org.cocos2dx.cpp.AppActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Analytics events through AppActivity's own MyGameAnalytics, and the job service. */
@RunWith(RobolectricTestRunner.class)
public class MyGameAnalyticsTest {
    @Test
    public void sendLogDropsEmptyPairs() {
        MyGameAnalytics analytics = start().m_GameAnalytics;

        // Pairs of key and value follow the event name. A key of "Empty" drops that pair and every
        // pair after it: as the second key it loses both price and coin, as the third key only
        // coin.
        analytics.FirebaseAnalyticsSendLog("Shop", "item", "hint", "price", "3", "coin", "gold");
        analytics.FirebaseAnalyticsSendLog("Shop", "item", "hint", "Empty", "3", "coin", "gold");
        analytics.FirebaseAnalyticsSendLog("Shop", "item", "hint", "price", "3", "Empty", "gold");
        analytics.FirebaseAnalyticsSendLogInt("Level", "stage", 12);

        assertEquals(Arrays.asList(
                "Shop coin=gold item=hint price=3",
                "Shop item=hint",
                "Shop item=hint price=3",
                "Level stage=12"), logs("Analytics"));
    }

    @Test
    public void progressionEventsByType() {
        MyGameAnalytics analytics = start().m_GameAnalytics;

        // The fifth argument picks the Complete variant: 2 gives the OneLine pair of events and 7
        // gives the _4 pair. Complete joins the second and third strings with "_", and both events
        // pass the last argument as progression02.
        analytics.ProgressionEvent(MyGameAnalytics.PROGRESSION_START, "a", "1", "5", 0, 3);
        analytics.ProgressionEvent(MyGameAnalytics.PROGRESSION_FAIL, "a", "1", "5", 0, 3);
        analytics.ProgressionEvent(MyGameAnalytics.PROGRESSION_COMPLETE, "a", "1", "5", 2, 3);
        analytics.ProgressionEvent(MyGameAnalytics.PROGRESSION_COMPLETE, "a", "1", "5", 7, 3);
        // Type 9 matches none of the constants and logs nothing: five calls give six lines only
        // because each Complete writes two.
        analytics.ProgressionEvent(9, "a", "1", "5", 0, 3);

        assertEquals(Arrays.asList(
                "Start progression01=a progression02=1 progression03=5",
                "Fail progression01=a progression02=1 progression03=5",
                "Complete_OneLine progression01=1_5 progression02=3",
                "Starscore_OneLine progression01=a progression02=3",
                "Complete_4 progression01=1_5 progression02=3",
                "Starscore_4 progression01=a progression02=3"), logs("Analytics"));
    }

    @Test
    public void jobServiceRunsItsJobAndStops() {
        // startCommand calls r.onStartCommand, which runs onStartJob once and stops the service
        // only if that returns false. The stopped-by-self check therefore shows that the job
        // reported no work left.
        MyJobService service = Robolectric.buildService(MyJobService.class).create().startCommand(0, 1).get();

        assertEquals(Arrays.asList("Performing long running task in scheduled job"), logs("MyJobService"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
