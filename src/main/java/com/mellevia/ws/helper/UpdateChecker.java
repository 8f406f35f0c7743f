/*
 * Asks the server for the latest release matching this app's version name and channel. If that
 * release is enabled, it shows an update dialog whose confirm button fires an ACTION_VIEW intent
 * on the download link. The "PKEY_NEW_VERSION" preference is reset to false before each request
 * and set true only when an enabled release comes back. The optional callback gets onDismissed
 * when there is nothing to show, when the request or parsing fails, or when the user cancels the
 * dialog; confirming does not call it.
 */
package com.mellevia.ws.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.Preferences;
import com.core.common.utils.PackageUtils;
import com.example.administrator.umenglibrary.third.analytics.AnalyticsHelper;
import com.mellevia.ws.model.UpdateInfo;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.widget.UpdateDialog;

public class UpdateChecker {

	public interface UpdateCallback {
		void onDismissed();
	}

	public static void checkUpdate(final Context context) {
		checkUpdateWithCallback(context, null);
	}

	public static void checkUpdateWithCallback(final Context context, final UpdateCallback callback) {
		Preferences preferences = new Preferences(context.getApplicationContext());
		preferences.setPrefBoolean("PKEY_NEW_VERSION", false);
		String version = PackageUtils.getVersionName(context, "1.0.0");
		AuthHttpRequest request = new AuthHttpRequest(context);
		// Error toasts are off, so a failed check shows nothing and only notifies the callback.
		request.setShowErrorToast(false);
		request.performRequest(Method.GET, ApiUrls.getLatestReleaseUrl(version, AnalyticsHelper.getChannel(context)), new RequestListener2() {
			@Override
			public void onSuccess(int statusCode, String response) {
				if (context == null){
					return;
				}
				try {
					final UpdateInfo info = GsonUtils.fromJson(response, UpdateInfo.class);
					if (info == null || !info.getEnabled()) {
						if (callback != null) {
							callback.onDismissed();
						}
						return;
					}
					Preferences preferences = new Preferences(context.getApplicationContext());
					preferences.setPrefBoolean("PKEY_NEW_VERSION", true);

					// Posting to the main looper builds and shows the dialog on the UI thread,
					// whichever thread delivers onSuccess.
					new Handler(context.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							UpdateDialog.create(context, info.getRemark()).setUpdateListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									try {
										// A null or malformed download URL, or no activity able to
										// handle it, lands in the catch and is only logged.
										Uri uri = Uri.parse(info.getAndroidUrl());
										Intent it = new Intent(Intent.ACTION_VIEW, uri);
										context.startActivity(it);
									} catch (Exception e) {
										LogManager.w("下载地址错误 url : " + info.getAndroidUrl());
										e.printStackTrace();
									}
								}
							}).setCancelListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if (callback != null) {
										callback.onDismissed();
									}
								}
							}).show();;
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					if (callback != null) {
						callback.onDismissed();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, String response, ErrorInfo errorInfo) {
				if (callback != null) {
					callback.onDismissed();
				}
			}
		});
	}

	/**
	 * Folds a dotted version into one number by weighting each part with a power of ten counted
	 * from the right. For example, "1.2.3" gives 100+20+3 = 123, and "1.2" gives 10+2 = 12, then
	 * times 10 = 120 so it lines up with three-part versions. A part that fails to parse adds
	 * nothing, and null or empty input returns 0.
	 */
	public static double parseVersionNumber(String version) {
		double result = 0;
		if (!TextUtils.isEmpty(version)) {
			final String[] parts = version.split("\\.");
			final int length = parts.length;
			for (int i = 0; i < length; i++) {
				try {
					result += Integer.parseInt(parts[i]) * Math.pow(10, length - 1 - i);
				} catch (Exception e) {
				}
			}
			if (parts.length == 2) {
				result = result * 10;
			}
		}
		return result;
	}
}
