package com.mellevia.ws.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.core.common.third.GsonUtils;
import com.core.common.tool.LogManager;
import com.mellevia.ws.format.WebViewHelper;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.model.PushMessage;

/**
 * 描述：JPush动作
 */
public class PushActions {

    /**
     * 处理推送消息
     */
    public static boolean handleNotification(Context context, String extra) {
        // An empty extra, or one that does not parse into a message, yields false without starting
        // anything.
        if (TextUtils.isEmpty(extra)) return false;
        PushMessage message = GsonUtils.fromJson(extra, PushMessage.class);
        if (message == null) return false;
        String appQuery = message.getApp();
        String h5Link = message.getH5();
        //native消息
        if (!TextUtils.isEmpty(appQuery)) {
            String url = "app://weshare?" + appQuery;
            LogManager.e(url);
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            // NEW_TASK is set because the context may come from a broadcast receiver rather than
            // an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else
        //H5消息
        if (!TextUtils.isEmpty(h5Link)) {
            WebViewHelper.openLink("ID_WebView&" + h5Link, context);
        } else {
            return false;
        }

        return true;
    }

    /**
     * 打开主页
     */
    public static void openMainActivity(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.mellevia.ws.MainActivity");
        // NEW_TASK is needed for the same reason; the main screen is found by the implicit action
        // string, not by a class.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 绑定别名，也就是登录后，绑定用户至别名
     */
    public static void bindAlias(Context context) {
        // Binding is skipped when no user is stored, so this path never sets an empty alias.
        String user = LoginState.getUser(context);
        if (!TextUtils.isEmpty(user)) {
            PushHelper.setAliasWithLog(context, user);
            LogManager.d("JPush绑定成功，绑定账号为：" + user);
        }
    }

    /**
     * 解除绑定
     */
    public static void unbindAlias(Context context) {
        // Passing an empty alias clears the binding; the result is logged asynchronously by
        // setAliasWithLog.
        PushHelper.setAliasWithLog(context, "");
        LogManager.e("JPush解除绑定成功");
    }
}
