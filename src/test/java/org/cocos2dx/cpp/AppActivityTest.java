/*
 * Launches AppActivity and checks what its onCreate leaves behind. The static helpers here are
 * shared by the other test classes: start() builds the activity and settles the main looper, and
 * logs() reads back the log lines that the assertions compare.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The start: the host launches AppActivity, which sets the game's three helpers going. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * setupActivity runs create, start and resume; idle() then drains the main looper, so the ad
     * initialisation and loads posted during onCreate finish before any assertion.
     */
    static AppActivity start() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns only the messages, in the order they were logged. ShadowLog keeps them for the whole
     * test, so callers count and index from the start of the test.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startSetsTheHelpersGoing() {
        AppActivity activity = start();

        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("channel_id"));
        assertEquals(activity, activity.m_GameAnalytics.m_Activity);
        assertTrue(activity.m_AdAllMakes.bOnceLoading);
        assertTrue(activity.m_AdAllMakes.m_bIsBannerShow);
        assertTrue(activity.m_AdAllMakes.fnGetRewardVideoReady());
    }
}
