/*
 * Turns a tapped push notification into in-app navigation by handing its extras and title to
 * PushNavigator.getInstance().
 */
package com.albevik.growthcompass4.services;

import android.content.Context;
import android.util.Log;

import app.util.PushNavigator;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * JPush 通知回调：点开通知时按附加字段（ModelCode、ContentId）打开对应页面。
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // Any exception from navigation is logged together with the message and goes no further
        // than this callback.
        try {
            PushNavigator.getInstance().navigateFromPush(context, message.notificationExtras, message.notificationTitle);
        } catch (Exception e) {
            Log.e("PushMessageReceiver", "open " + message, e);
        }
    }
}
