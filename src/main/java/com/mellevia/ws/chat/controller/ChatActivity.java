/*
 * Opens the customer-service chat with one fixed service account. While the stored preference is
 * unset, it sets the preference and sends a preset welcome message, passing the IKEY_CHAT_NAME
 * extra and the service account. It then adds a ChatFragment built from the launching Intent's
 * extras.
 */
package com.mellevia.ws.chat.controller;

import android.content.Intent;
import android.os.Bundle;

import com.core.common.tool.Preferences;
import com.easemob.easeui.ChatHelper;
import com.easemob.easeui.ui.EaseBaseActivity;
import com.mellevia.ws.R;
import com.mellevia.ws.format.KeyboardUtils;

public class ChatActivity extends EaseBaseActivity {
	public static ChatActivity instance;
	private ChatFragment chatFragment;
	String serviceUserId;
	private Preferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取设置的Preferences
		preferences = new Preferences(this);
		setContentView(R.layout.em_activity_chat);
		instance = this;
		serviceUserId = "xiaoxiang";

		String userName = getIntent().getStringExtra(
				"IKEY_CHAT_NAME");
		// 首次进入客服聊天窗口时，发送预设的欢迎语
		boolean notFirstStartChat = preferences
				.getPrefBoolean("PKEY_NOT_FIRST_START_CHAT");
		if (!notFirstStartChat) {
			// Set before sending, so the welcome message is attempted at most once.
			preferences.setPrefBoolean(
					"PKEY_NOT_FIRST_START_CHAT", true);

			ChatHelper.getInstance().sendWelcomeMessage(
					"我是我享度假客服，如您有什么问题或者建议，欢迎提出。如是使用问题，请尽可能将问题描述详细。",
					userName, serviceUserId);
		}

		chatFragment = new ChatFragment();
		// pass parameters to chat fragment
		Intent intent = getIntent();

		// userId is added to the launching Intent before its extras are copied, so the fragment's
		// arguments carry the service account as userId.
		intent.putExtra("userId", serviceUserId);
		chatFragment.setArguments(intent.getExtras());
		getSupportFragmentManager().beginTransaction().add(R.id.container,
				chatFragment).commit();
	}
	
	@Override
	protected void onPause() {
		super.onPause();

		// 隐藏软键盘
		KeyboardUtils.hideActivitySoftInput(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only by the same instance, so a newer activity's reference survives an older
		// one's destroy.
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// make sure only one chat activity is opened
		String username = intent.getStringExtra("userId");
		if (serviceUserId.equals(username))
			super.onNewIntent(intent);
		else {
			finish();
			startActivity(intent);
		}

	}

	@Override
	public void onBackPressed() {
		chatFragment.onBackPressed();
	}

}
