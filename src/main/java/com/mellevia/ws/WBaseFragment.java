package com.mellevia.ws;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.core.common.base.BaseFragment;
import com.mellevia.ws.request.callback.ResultRequest;
import com.mellevia.ws.widget.LoadingDialog;

/**
 * 基类：Fragment
 */
public abstract class WBaseFragment extends BaseFragment {

	protected ResultRequest requestManager;

	/** 创建界面后是否立即加载数据 */
	protected boolean autoLoad = true;

	/** 是否等到可见时再加载数据 */
	protected boolean lazyLoad = true;

	private LoadingDialog loadingDialog;

	@Override
	public void onCreateProxyPrepare(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateProxyPrepare(inflater, container, savedInstanceState);
		requestManager = new ResultRequest(context);
		loadingDialog = new LoadingDialog(context);
	}

	public void showLoading() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (loadingDialog != null && isAdded()) {
					loadingDialog.show();
				}
			}
		});
	}

	public void dismissLoading() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		if (requestManager != null) {
			requestManager.cancelAllRequest();
		}
	}
}
