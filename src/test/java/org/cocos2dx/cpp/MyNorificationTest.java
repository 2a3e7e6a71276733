/*
 * Schedules alarms through the activity's MyNorification, reads them back from the AlarmManager
 * shadow, then fires their PendingIntents to check the notifications they post. Going by the
 * tests, the third argument is parsed as a number that sets how many days ahead, at noon, the
 * alarm fires, and that also serves as the id of the alarm and of its notification.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppActivityTest.idle;
import static org.cocos2dx.cpp.AppActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

/** Alarms through AppActivity's own MyNorification, and the notifications they post. */
@RunWith(RobolectricTestRunner.class)
public class MyNorificationTest {
    private static List<ShadowAlarmManager.ScheduledAlarm> alarms(AppActivity activity) {
        return shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    @Test
    public void alarmsPostNotificationsAtNoon() throws Exception {
        AppActivity activity = start();
        MyNorification norification = activity.m_Norification;

        // Alarm2 with the same number 2 replaces the earlier "old" alarm, so only two alarms
        // remain; a number that won't parse throws NumberFormatException.
        norification.Alarm("old", "old text", "2", "");
        norification.Alarm2("Come back", "Your pets miss you", "2", "");
        norification.Alarm("Tomorrow", "Daily gift", "1", "");
        assertThrows(NumberFormatException.class, () -> norification.Alarm("t", "m", "x", ""));

        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms(activity);
        assertEquals(2, alarms.size());
        // Noon tomorrow in the local zone. The milliseconds are left as they are, so trigger times
        // are compared in whole seconds.
        Calendar noon = Calendar.getInstance();
        noon.add(Calendar.DAY_OF_MONTH, 1);
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        noon.set(Calendar.SECOND, 0);
        // The first alarm, number 1, is a wake-up alarm due tomorrow at 12:00:00; the second,
        // number 2, is due one day later.
        assertEquals(AlarmManager.RTC_WAKEUP, alarms.get(0).getType());
        assertEquals(noon.getTimeInMillis() / 1000, alarms.get(0).getTriggerAtMs() / 1000);
        noon.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(noon.getTimeInMillis() / 1000, alarms.get(1).getTriggerAtMs() / 1000);

        // Sending each PendingIntent and then idling delivers the broadcasts, which post one
        // notification per alarm.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            alarm.operation.send();
        }
        idle();

        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        // Notification 2 carries Alarm2's title and text rather than "old", which confirms the
        // replacement.
        Notification notification = shadowOf(manager).getNotification(2);
        assertEquals("channel_id", notification.getChannelId());
        assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your pets miss you", notification.extras.getString(Notification.EXTRA_TEXT));
        // Auto-cancel removes the notification when it is tapped, and its content intent opens
        // AppActivity.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        PendingIntent open = notification.contentIntent;
        assertEquals(AppActivity.class.getName(), shadowOf(open).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void alarmCancelRemovesOnlyThatNumber() {
        AppActivity activity = start();

        activity.m_Norification.Alarm("a", "one", "1", "");
        activity.m_Norification.Alarm("b", "three", "3", "");
        // AlarmCancel cancels only the alarm with the matching number. The one left is number 3,
        // whose "msg" extra holds its message text.
        activity.m_Norification.AlarmCancel("1");

        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms(activity);
        assertEquals(1, alarms.size());
        assertEquals("three", shadowOf(alarms.get(0).operation).getSavedIntent().getStringExtra("msg"));
    }
}
