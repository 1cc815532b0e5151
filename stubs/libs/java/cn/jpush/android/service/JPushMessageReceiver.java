// Stand-in for JPush's cn.jpush.android.service.JPushMessageReceiver: turns a JPush notification broadcast into callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/**
 * With no push connection, a notification reaches the app as the broadcast JPush sends: action
 * {@link JPushInterface#ACTION_NOTIFICATION_RECEIVED} or {@link JPushInterface#ACTION_NOTIFICATION_OPENED}
 * with the title, alert and extras in the JPushInterface EXTRA_* keys (a test sends it).
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        message.notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        // Only these two actions reach a callback here; the SDK's receiver also reports custom
        // messages, registration and connection changes through its other callbacks.
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotifyMessageOpened(context, message);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            onNotifyMessageArrived(context, message);
        }
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
