/*
 * Abstract base activity for the app's screens. It creates an AuthHttpRequest and a LoadingDialog
 * in onCreateProxyPrepare and ties both to the lifecycle. Loading dialogs are shown and hidden
 * through runOnUiThread, analytics page tracking runs on resume and pause, and on destroy the
 * dialog is dismissed and cancelAllRequest is called on the request helper. Back presses also
 * clear a stored referral id when this screen is the one recorded with it.
 */
package com.mellevia.ws;

import android.os.Bundle;
import android.text.TextUtils;

import com.core.common.base.BaseFragmentActivity;
import com.core.common.tool.LogManager;
import com.example.administrator.umenglibrary.third.analytics.AnalyticsHelper;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.widget.LoadingDialog;

/**
 * 基类：Activity
 * 
 */
public abstract class WBaseFragmentActivity extends BaseFragmentActivity {

	protected AuthHttpRequest apiRequest;

	private LoadingDialog loadingDialog;

	@Override
	public void onCreateProxyPrepare(Bundle savedInstanceState) {
		super.onCreateProxyPrepare(savedInstanceState);
		apiRequest = new AuthHttpRequest(context);
		loadingDialog = new LoadingDialog(context);
	}

	/**
	 * Posting to the UI thread lets request callbacks on other threads call this, and the null
	 * check covers calls made before onCreateProxyPrepare has built the dialog.
	 */
	public void showLoading() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (loadingDialog != null) {
					loadingDialog.show();
				}
			}
		});
	}

	public void showLoadingMessage(final CharSequence message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (loadingDialog != null) {
					loadingDialog.setMessage(message);
					loadingDialog.show();
				}
			}
		});
	}

	public void hideLoading() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}

			}
		});
	}



	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHelper.onPause(this);
	}

	/**
	 * Removes PKEY_REFID only when PKEY_REFID_PAGE holds exactly this activity's fully qualified
	 * class name, so leaving any other screen keeps the referral id in preferences.
	 */
	public void clearRefId() {
		String page = getClass().getName();
		String refPage = mPreferences.getPrefString("PKEY_REFID_PAGE");
		if (!TextUtils.isEmpty(refPage) && page.equals(refPage)) {
			LogManager.i("clear refid");
			mPreferences.remove("PKEY_REFID");
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		clearRefId();
	}

	/**
	 * Dismissing the dialog here keeps it from outliving the activity's window, and pending
	 * requests are cancelled together with the screen.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		if (apiRequest != null) {
			apiRequest.cancelAllRequest();
		}
	}
}
