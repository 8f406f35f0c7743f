/*
 * Customizes the library chat fragment by acting as its own listener. It turns on nicknames in the
 * message list, opens ContextMenuActivity on a long press, and applies that screen's copy or
 * delete result to the selected message. Before each outgoing message it merges a visitor object
 * into the message's weichat JSON attribute, keeping any fields already stored there. The visitor
 * object holds the user's nickname, or a fixed guest label when the nickname is empty.
 */
package com.mellevia.ws.chat.controller;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.WelcomeMessageHandler;
import com.easemob.easeui.ui.EaseChatFragment;
import com.mellevia.ws.login.model.LoginState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * chat fragment, use parent class
 *
 */
public class ChatFragment extends EaseChatFragment implements
		EaseChatFragment.EaseChatFragmentListener {
	public static final int REQUEST_CONTEXT_MENU = 14;
	private WelcomeMessageHandler welcomeHandler;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		messageList.setShowUserNick(true);// 设置昵称是否显示

	}

	@Override
	protected void setUpView() {
		// this is passed to setChatFragmentListener before the parent's setUpView runs.
		setChatFragmentListener(this);
		super.setUpView();
	}

	@Override
	protected void registerExtendMenuItem() {
		super.registerExtendMenuItem();
	}

	@SuppressLint("NewApi")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CONTEXT_MENU) {
			// Touches outside the menu finish it without setResult, so they arrive as
			// RESULT_CANCELED and hit the default branch, changing nothing.
			switch (resultCode) {
			case ContextMenuActivity.RESULT_COPY:
				clipboard.setText(contextMenuMessage.getBody().getMessage());

				break;
			case ContextMenuActivity.RESULT_DELETE:
				// Removed from the conversation first, then the list is refreshed so the row
				// disappears.
				conversation.removeMessage(contextMenuMessage.getMsgId());
				messageList.refresh();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 设置消息扩展属性
	 */
	@Override
	public void onSetMessageAttributes(EMMessage message) {
		appendVisitorInfo(message);
	}
	@Override
	public void onAvatarClick(String username) {

	}

	/**
	 * handle the click event for extend menu 用来处理扩展栏中item的点击事件
	 */
	@Override
	public boolean onExtendMenuItemClick(int itemId, View view) {
		return false;
	}

	@Override
	public boolean onMessageBubbleClick(EMMessage message) {
		return false;
	}

	/**
	 * 弹出消息的上下文菜单
	 */
	@Override
	public void onMessageBubbleLongClick(EMMessage message) {
		// The message travels as a Parcelable extra; ContextMenuActivity chooses its layout from
		// the message type.
		startActivityForResult(
				new Intent(getActivity(), ContextMenuActivity.class)
						.putExtra("message", message), REQUEST_CONTEXT_MENU);
	}

	@Override
	public void onEnterToChatDetails() {
	}

	@Override
	public com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider onSetCustomChatRowProvider() {
		// 可自行实现
		return null;
	}
	/**
	 * 将来访人的信息插入到消息中
	 */
	private void appendVisitorInfo(EMMessage emMessage){
		// getVisitorInfo returns null if the stored attribute is not valid JSON; the put below
		// then throws, the catch swallows it, and the attribute is left as it was.
		JSONObject jVisitor = getVisitorInfo(emMessage);// 以防之前已有数据
		try {
			JSONObject visitor = new JSONObject();
			String nickName = LoginState.getUserInfo(getContext()).getNickname();
			visitor.put("userNickname", TextUtils.isEmpty(nickName)?"游客":nickName);
			// Only the visitor key is replaced; any other keys already in the weichat object are
			// kept.
			jVisitor.put("visitor", visitor);
			
			emMessage.setAttribute("weichat", jVisitor);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	private JSONObject getVisitorInfo(EMMessage emMessage){
		
		JSONObject jVisitor = null;
		try {
			String strVisitor = emMessage.getStringAttribute("weichat", null);
			if (strVisitor == null){
				jVisitor = new JSONObject();
			} else{
				jVisitor = new JSONObject(strVisitor);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jVisitor;
	}

}
