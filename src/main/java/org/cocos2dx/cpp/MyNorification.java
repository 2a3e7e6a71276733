/*
 * Schedules and cancels local notification alarms that MyBroadcast delivers. Create registers the
 * "channel_id" channel on Android O and later, and stores the activity that the alarm methods
 * need. The "number" string is both the day offset and the PendingIntent request code, so it must
 * parse as an int and identifies one pending alarm per offset.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;

public class MyNorification {
	private AppActivity m_Activity;
	private Context m_Context;

	/**
	 * Must be called before the alarm methods, which read m_Activity. Calling it again only
	 * re-registers the same channel id.
	 */
	public void Create(AppActivity activity , Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
			NotificationChannel notificationChannel
					= new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_DEFAULT);
			notificationChannel.setDescription("channel description");
			notificationChannel.enableLights(true);
			notificationChannel.setLightColor(Color.GREEN);
			notificationChannel.enableVibration(true);
			notificationChannel.setVibrationPattern(new long[]{100, 200, 100, 200});
			notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
			notificationManager.createNotificationChannel(notificationChannel);
		}

		m_Activity = activity;
		m_Context = context;
	}


	public void Alarm(String tt, String msg, String number, String date) {

		Intent intent = new Intent(m_Activity, MyBroadcast.class);
		intent.putExtra("msg", msg);
		intent.putExtra("tt", tt);
		intent.putExtra("number", number);
		Calendar cal = Calendar.getInstance();
		// Calendar is lenient, so the day can run past the month's end. For example, number "3" on
		// the 30th of a 31-day month gives the 2nd of the next month at 12:00:00.
		int day = Integer.parseInt(number);

		// Fire at noon, the given number of days from today
		cal.set(cal.get(cal.YEAR), cal.get(cal.MONTH), cal.get(cal.DAY_OF_MONTH) + day, 12, 0, 0);
		// With request code day and FLAG_UPDATE_CURRENT, a second alarm for the same offset reuses
		// the PendingIntent, updates its extras and replaces the earlier alarm.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(m_Activity, day, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) m_Activity.getSystemService(m_Activity.ALARM_SERVICE);
		// If noon today has already passed (number "0" after midday), the trigger time is in the
		// past and AlarmManager fires it right away.
		alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
	}

	/**
	 * Same schedule as Alarm, with extra logging of the current time and the computed trigger
	 * time.
	 */
	public void Alarm2(String tt, String msg, String number, String date) {

		Intent intent = new Intent(m_Activity, MyBroadcast.class);
		intent.putExtra("msg", msg);
		intent.putExtra("tt", tt);
		intent.putExtra("number", number);
		int day = Integer.parseInt(number);


		Date now = new Date(System.currentTimeMillis());
		Log.d("Time Test", "### Time Test ### " + now.getTime() + " ###" + now.getHours() + " ###");

		Calendar calendar = Calendar.getInstance();
		calendar.set(calendar.get(calendar.YEAR), calendar.get(calendar.MONTH), calendar.get(calendar.DAY_OF_MONTH) + day, 12, 0, 0);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(m_Activity, day, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) m_Activity.getSystemService(m_Activity.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
		Log.d("Alarm", "### " + calendar.getTime() + " ###");
	}

	/**
	 * Rebuilds a PendingIntent that matches the scheduled one by component and request code;
	 * extras play no part in matching. It then cancels both the alarm and the PendingIntent.
	 */
	public void AlarmCancel(String number) {

		AlarmManager alarmManager = (AlarmManager) m_Activity.getSystemService(m_Activity.ALARM_SERVICE);
		Intent intent = new Intent(m_Activity, MyBroadcast.class);
        int day = Integer.parseInt(number);
        PendingIntent sender = PendingIntent.getBroadcast(m_Activity, day, intent,PendingIntent.FLAG_UPDATE_CURRENT);

		if(sender != null){
			alarmManager.cancel(sender);
			sender.cancel();
		}

    }
}
