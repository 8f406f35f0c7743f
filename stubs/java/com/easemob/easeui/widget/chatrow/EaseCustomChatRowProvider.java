/*
 * Stand-in for EaseUI (Easemob's chat UI): custom message rows. The stand-in's list shows plain
 * text rows only, so a provider is never asked for anything.
 */
package com.easemob.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
