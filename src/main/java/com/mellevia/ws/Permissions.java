/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.mellevia.ws;

public final class Permissions {

    public static final class PushPermission {

        public static final String PUSH_MESSAGE_PERMISSION = "com.mellevia.ws.permission.JPUSH_MESSAGE";

    }

}
