/*
 * Receives the scheduled alarm broadcast and posts a notification from its "tt" and "msg" extras.
 * Tapping the notification opens AppActivity.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import com.pivotgames.petmatch3puzzle.gp.R;

public class MyBroadcast extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		Notification.Builder builder;
		// The "number" extra is used both as the PendingIntent request code and as the
		// notification id, so alarms with the same number replace one another's notification. If
		// the extra is missing or not numeric, parseInt throws.
		int yourNum = Integer.parseInt(intent.getStringExtra("number"));
		NotificationManager notificationManager;
		
		notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, yourNum, new Intent(context, AppActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
		
		// From API 26 the notification goes to the "channel_id" channel that MyNorification.Create
		// registers. Older versions have no channels, so sound and vibration are set on the
		// notification itself.
		if (Build.VERSION.SDK_INT >= 26)
		{
			builder = new Notification.Builder(context, "channel_id");
			Log.d("Alarm", "### MyBroadcast ###");
			builder.setSmallIcon(R.mipmap.ic_launcher)
					.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
					.setWhen(System.currentTimeMillis())
					.setContentTitle(intent.getStringExtra("tt"))
					.setContentText(intent.getStringExtra("msg"));
		}
		else
		{
			builder = new Notification.Builder(context);
			Log.d("Alarm", "### MyBroadcast ###");
			builder.setSmallIcon(R.mipmap.ic_launcher)
					.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
					.setWhen(System.currentTimeMillis())
					.setContentTitle(intent.getStringExtra("tt"))
					.setContentText(intent.getStringExtra("msg"))
					.setDefaults(Notification.DEFAULT_SOUND |Notification.DEFAULT_VIBRATE);
		}
		builder.setContentIntent(pendingIntent).setAutoCancel(true);
		notificationManager.notify(yourNum, builder.build());
	}
}
