package com.mellevia.ws;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.core.common.base.BaseActivity;
import com.core.common.tool.LogManager;
import com.mellevia.ws.request.callback.ResultRequest;
import com.mellevia.ws.widget.LoadingDialog;

/**
 * 基类：Activity
 */
public abstract class WBaseActivity extends BaseActivity {

	protected ResultRequest requestManager;

	private LoadingDialog loadingDialog;

	@Override
	public void onCreateProxyPrepare(Bundle savedInstanceState) {
		super.onCreateProxyPrepare(savedInstanceState);
		requestManager = new ResultRequest(context);
		loadingDialog = new LoadingDialog(context);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int id) {
		return (T) findViewById(id);
	}

	public void showLoading() {
		showLoading(null);
	}

	public void showLoading(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (loadingDialog != null && !isFinishing()) {
					if (message != null) {
						loadingDialog.setMessage(message);
					}
					loadingDialog.show();
				}
			}
		});
	}

	public void dismissLoading() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
			}
		});
	}

	/**
	 * 关闭页面前调用：离开记录推荐人的页面时清除推荐人id
	 */
	public void beforeFinish() {
		String refPage = mPreferences.getPrefString("PKEY_REFID_PAGE");
		if (!TextUtils.isEmpty(refPage) && getClass().getName().equals(refPage)) {
			LogManager.i("clear refid");
			mPreferences.remove("PKEY_REFID");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		if (requestManager != null) {
			requestManager.cancelAllRequest();
		}
	}
}
