/*
 * Signs the current app user into the chat service before opening ChatActivity. The chat username
 * comes from RequestSigner.md5Hex applied to the stored user. When already logged in,
 * conversations are loaded on a background thread. Otherwise the account is registered first, and
 * the already-exists error falls through to login. Success on every path goes through enterChat,
 * which sets the avatar, starts ChatActivity with the username and finishes this screen.
 * Registration or login errors dismiss the dialog and finish.
 */
package com.mellevia.ws.chat.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.easeui.ChatHelper;
import com.easemob.easeui.ui.EaseBaseActivity;
import com.mellevia.ws.support.RequestSigner;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.widget.LoadingDialog;

import java.security.NoSuchAlgorithmException;

public class LoginChatActivity extends EaseBaseActivity {
	private LoadingDialog loginDialog;
	String huanxinUsername;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loginDialog = new LoadingDialog(this);

		try {
			// If the digest algorithm is unavailable the username stays null, and the empty check
			// below returns, leaving this screen open with no dialog.
			huanxinUsername = RequestSigner.md5Hex(LoginState
					.getUser(LoginChatActivity.this));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		if (TextUtils.isEmpty(huanxinUsername))
			return;

		// Even when loadAllConversations throws, the already-logged-in path still enters the chat.
		if (ChatHelper.getInstance().isLoggedIn()) {// 如果环信已经登录,直接进入聊天界面
			loginDialog.show();

			new Thread(new Runnable() {
				public void run() {
					try {
						ChatHelper.getInstance().loadAllConversations();
					} catch (Exception e) {
						e.printStackTrace();
					}
					enterChat();
				}
			}).start();
		} else {
			// 环信未登录,先注册再登录
			registerAndLogin();
		}

	}

	/**
	 * 注册并登录环信
	 */
	private void registerAndLogin() {
		loginDialog.show();
		new Thread(new Runnable() {

			@Override
			public void run() {
				ChatHelper.getInstance().register(huanxinUsername,
						new ChatHelper.RegisterCallback() {

							@Override
							public void onSuccess() {
								loginHuanxin(huanxinUsername);
							}

							@Override
							public void onError(int errorCode, String s) {
								// Only -1015 goes on to log in; every other code, including
								// unlisted ones, dismisses the dialog and finishes this screen.
								if (errorCode == -1001) {
									Log.e("HuanXin", s + "  网络不可用");
								} else if (errorCode == -1015) {
									// 该用户已存在
									Log.e("HuanXin", s + "  用户已存在");
									loginHuanxin(huanxinUsername);
									return;
								} else if (errorCode == -1021) {
									Log.e("HuanXin", s + "  无开放注册权限");
								} else if (errorCode == -1025) {
									Log.e("HuanXin", s + "  用户名非法");
								} else {
									Log.e("HuanXin", s + "  注册失败");
								}

								if (!isFinishing()) {
									loginDialog.dismiss();
								}
								// 注册失败退出当前界面
								finish();
							}
						});

			}
		}).start();
	}

	public void loginHuanxin(String username) {
		ChatHelper.getInstance().login(username, new EMCallBack() {

			@Override
			public void onSuccess() {
				enterChat();
			}

			@Override
			public void onError(final int i, final String s) {
				runOnUiThread(new Runnable() {
					public void run() {
						loginDialog.dismiss();
						Log.e("HuanXin", s + "  登录错误");
						// 登录环信失败退出当前界面
						finish();
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {

			}

		});
	}

	private void enterChat() {
		if (!isFinishing()) {
			loginDialog.dismiss();
		}

		String url = LoginState.getUserImgUrl(LoginChatActivity.this);
		ChatHelper.getInstance().setAvatar(url);
		Intent intent = new Intent();
		// ChatActivity reads IKEY_CHAT_NAME and passes it along with the welcome message on the
		// first chat.
		intent.putExtra("IKEY_CHAT_NAME", huanxinUsername);
		intent.setClass(LoginChatActivity.this, ChatActivity.class);
		LoginChatActivity.this.startActivity(intent);

		finish();
	}

}
