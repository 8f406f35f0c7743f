/*
 * Stand-in for the Easemob chat service and its EaseUI helper (a chat service that can't be had
 * here): registration and log-in against a user set held in memory, one conversation per peer
 * held in memory, and the welcome message put into the conversation.
 */
package com.easemob.easeui;

import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ChatHelper {
    public static final int ERROR_USER_ALREADY_EXIST = -1015;
    public static final int ERROR_ILLEGAL_USER_NAME = -1025;
    public static final int ERROR_USER_NOT_FOUND = -1;

    private static final ChatHelper INSTANCE = new ChatHelper();

    private final Set<String> users = new HashSet<String>();
    private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();
    private String currentUser;
    private String avatarUrl;

    public interface RegisterCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    public static ChatHelper getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isLoggedIn() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /** The conversations are already in memory: nothing to load. */
    public void loadAllConversations() {
    }

    public void register(String username, RegisterCallback callback) {
        int code = 0;
        synchronized (this) {
            if (TextUtils.isEmpty(username)) {
                code = ERROR_ILLEGAL_USER_NAME;
            } else if (!users.add(username)) {
                code = ERROR_USER_ALREADY_EXIST;
            }
        }
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onError(code, code == ERROR_USER_ALREADY_EXIST ? "user already exists" : "illegal user name");
        }
    }

    public void login(String username, EMCallBack callback) {
        boolean known;
        synchronized (this) {
            known = users.contains(username);
            if (known) {
                currentUser = username;
            }
        }
        if (known) {
            callback.onSuccess();
        } else {
            callback.onError(ERROR_USER_NOT_FOUND, "user not found");
        }
    }

    public synchronized void logout() {
        currentUser = null;
        avatarUrl = null;
    }

    public synchronized void setAvatar(String url) {
        avatarUrl = url;
    }

    public synchronized String getAvatar() {
        return avatarUrl;
    }

    /** Puts the service's welcome text, addressed to username, into the conversation with serviceUser. */
    public void sendWelcomeMessage(String text, String username, String serviceUser) {
        getConversation(serviceUser).addMessage(EMMessage.createTxtMessage(text, serviceUser, username));
    }

    public synchronized EMConversation getConversation(String peer) {
        EMConversation conversation = conversations.get(peer);
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(peer, conversation);
        }
        return conversation;
    }
}
