/*
 * Thin static wrappers over JPushInterface that cover initialization, stopping and resuming the
 * service, alias and tag registration, delivery windows and limits, local notifications, and
 * lifecycle and click reporting. Most methods forward their arguments unchanged. stopPush and
 * resumePush first check the current stopped state, and when a call would repeat that state they
 * log instead of calling through. The two WithLog variants supply their own callback, which logs
 * the outcome by result code; the other alias and tag methods leave result handling to the
 * caller's callback.
 */
package com.mellevia.ws.push;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.android.data.JPushLocalNotification;

import com.core.common.tool.LogManager;

import java.util.Set;

/**
 * 推送的入口.
 */
public class PushHelper {
    private static final String TAG = "JPush";

    /**
     * 初始化极光推送
     */
    public static void init(boolean isDebug, Context context) {
        // Debug mode is set before init so that it already applies while JPush initializes.
        JPushInterface.setDebugMode(isDebug); 	// 设置是否开启日志
        JPushInterface.init(context);     		// 初始化 JPush
    }

    /**
     * 停止推送
     */
    public static void stopPush(Context context){

        // The service is stopped only when it is running; a second stop just logs an error and
        // changes nothing.
        if (!JPushInterface.isPushStopped(context)) {
            JPushInterface.stopPush(context);
        }else {
            LogManager.e("已经停止推送服务，无法重复停止");
        }
    }

    /**
     * 恢复推送
     */
    public static void resumePush(Context context){
        // The same guard in reverse: resuming a service that was never stopped only logs.
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }else {
            LogManager.e("推送服务没有停止，不需要恢复");
        }
    }

    /**
     * 设置推送的启用/禁用
     */
    public static void setPushEnabled(Context context, boolean on) {
        // Maps the toggle onto resumePush and stopPush, so enabling a running service, or
        // disabling a stopped one, only logs.
        if (on) {
            resumePush(context);
        } else {
            stopPush(context);
        }
    }

    /**
     * 设置别名和标签
     */
    public static void setAliasAndTags(Context context, final String prefix, final Set<String> tags, final TagAliasCallback aliasAction) {
        // The prefix argument is what gets registered as the alias, together with the tag set;
        // aliasAction receives the result.
        JPushInterface.setAliasAndTags(context, prefix, tags, aliasAction);
    }

    /**
     * 设置别名
     */
    public static void setAlias(Context context, final String phoneNum, final TagAliasCallback aliasAction) {
        // The phoneNum argument is passed straight through as the alias value.
        JPushInterface.setAlias(context, phoneNum, aliasAction);
    }

    /**
     * 设置标签
     */
    public static void setTags(Context context, final Set<String> tags, final TagAliasCallback tagAction) {
        JPushInterface.setTags(context, tags, tagAction);
    }

    /**
     * 设置别名，并写日志
     */
    public static void setAliasWithLog(Context context, String alias) {
        // The outcome arrives later in gotResult, so this method returns before the alias is
        // applied.
        JPushInterface.setAlias(context, alias, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String alias, Set<String> tags) {
                // Result code 0 logs the alias and tags, 1011 is logged as failed, and any other
                // code is logged as an error.
                if (i == 0) {
                    StringBuilder builder = new StringBuilder();
                    if (tags != null) {
                        for (String tag : tags) {
                            // Example: tags a and b produce "a ,b ," in the set's iteration order,
                            // with a trailing separator.
                            builder.append(tag + " ,");
                        }
                    }
                    LogManager.d("JPush setAlias success , Alias is" + alias + "and tags are " + builder.toString());
                } else if (i == 1011) {
                    LogManager.d("JPush setAlias failed;");
                } else {
                    LogManager.d("JPush setAlias error;");
                }
            }
        });
    }

    /**
     * 设置标签，并写日志
     */
    public static void setTagsWithLog(Context context, Set<String> tags) {
        JPushInterface.setTags(context, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String alias, Set<String> tags) {
                // Uses the same result-code branches as setAliasWithLog; only the success message
                // differs.
                if (i == 0) {
                    StringBuilder builder = new StringBuilder();
                    if (tags != null) {
                        for (String tag : tags) {
                            builder.append(tag + " ,");
                        }
                    }
                    LogManager.d("JPush setTags success , Alias is" + alias + "and tags are " + builder.toString());
                } else if (i == 1011) {
                    LogManager.d("JPush setAlias failed;");
                } else {
                    LogManager.d("JPush setAlias error;");
                }

            }
        });
    }

    /**
     * 获取regId
     */
    public static String getRegistrationId(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    /**
     * 清除通知
     */
    public static void clearNotifications(Context context) {
        JPushInterface.clearAllNotifications(context);
    }

    /**
     * 设置能够推送消息的时间段
     *
     * @param daysOfWeek 允许推送的星期
     * @param startHour  开始小时 , 24小时制
     * @param endHour    结束小时
     */
    public static void setPushTime(Context context, Set<Integer> daysOfWeek, int startHour, int endHour) {
        // The days and hours are forwarded unchecked, so any range checking is left to
        // JPushInterface.
        JPushInterface.setPushTime(context, daysOfWeek, startHour, endHour);
    }

    /**
     * 设置静默时间（不推送）
     *
     * @param startHour  时 , 24小时制
     * @param endHour    时
     * @param startMin   分
     * @param endMin     分
     */
    public static void setSilenceTime(Context context, int startHour, int startMin, int endHour, int endMin) {
        // Mind the argument order: start hour and start minute come first, then end hour and end
        // minute, exactly as forwarded.
        JPushInterface.setSilenceTime(context, startHour, startMin, endHour, endMin);
    }

    /**
     * 设置默认的推送样式
     */
    public static void setDefaultNotificationBuilder(BasicPushNotificationBuilder builder) {
        // Takes no context; the builder is handed to JPushInterface as the default for
        // notifications shown afterwards.
        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    /**
     * 设置通知栏可以放置的最大的消息数
     */
    public static void setLatestNotificationNumber(Context context, int maxNum) {
        // maxNum is forwarded as is, with no bounds check here.
        JPushInterface.setLatestNotificationNumber(context, maxNum);
    }

    /**
     * 添加本地通知
     */
    public static void addLocalNotification(Context context, JPushLocalNotification notification) {
        JPushInterface.addLocalNotification(context, notification);
    }

    /**
     * 清除本地通知
     */
    public static void clearLocalNotifications(Context context) {
        JPushInterface.clearLocalNotifications(context);
    }

    /**
     * 通知JPush Activity已恢复
     */
    public static void reportActivityResume(Activity activity) {
        // Pair this with reportActivityPause in the activity's onResume and onPause so that each
        // resume has a matching pause.
        JPushInterface.onResume(activity);
    }

    public static void reportActivityPause(Activity activity) {
        JPushInterface.onPause(activity);
    }

    /**
     * 推送埋点，推送统计打开
     * JPushInterface.EXTRA_MSG_ID
     */
    public static void reportNotificationOpened(Context context, String msgId) {
        // msgId is the EXTRA_MSG_ID of the opened-notification broadcast, which is how
        // JPushReceiver calls this.
        JPushInterface.reportNotificationOpened(context, msgId);
    }
}
