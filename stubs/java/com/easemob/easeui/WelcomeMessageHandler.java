/*
 * Stand-in for EaseUI (Easemob's chat UI): the app only declares a field of this type; the
 * welcome message itself is put in by ChatHelper.sendWelcomeMessage.
 */
package com.easemob.easeui;

public class WelcomeMessageHandler {
}
