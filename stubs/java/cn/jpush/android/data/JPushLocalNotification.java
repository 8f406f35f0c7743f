/*
 * Stand-in for the JPush push service SDK: a notification scheduled on the device. The app only
 * passes it through, so it holds nothing.
 */
package cn.jpush.android.data;

public class JPushLocalNotification {
}
