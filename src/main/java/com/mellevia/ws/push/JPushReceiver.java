/*
 * Handles JPush broadcasts by branching on the intent action. Registration results are ignored,
 * and custom messages and received notifications are only logged. An opened notification is first
 * reported for click statistics and then routed through PushActions, which falls back to the main
 * screen when the payload cannot be handled. Any other action is logged as an error.
 */
package com.mellevia.ws.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.core.common.tool.LogManager;

/**
 * 自定义极光推送Receiver
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        LogManager.d("onReceive - " + intent.getAction());

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            // 注册ID无需处理
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogManager.d("收到了自定义消息。消息内容是：" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogManager.d("收到了通知");
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

            LogManager.d("用户点击打开了通知");
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // 推送埋点，统计推送点击
            String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
            // The open is reported before routing, so it is counted whether or not the payload
            // leads anywhere.
            PushHelper.reportNotificationOpened(context, msgId);
            // 处理推送action，无法处理时打开主页
            if (!PushActions.handleNotification(context, extra)) {
                // handleNotification returns false for an empty or unparsable extra, or one with
                // neither an app nor an H5 target, so the user still lands on the main screen.
                PushActions.openMainActivity(context);
            }

        } else {
            LogManager.e("Unhandled intent - " + intent.getAction());
        }
    }
}
