/*
 * Stand-in for the JPush push service SDK: the style of shown notifications. The stand-in shows
 * none, so it holds nothing.
 */
package cn.jpush.android.api;

public class BasicPushNotificationBuilder {
}
