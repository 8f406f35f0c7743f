/*
 * Takes one location fix and reports it with device identifiers. startLocationReport posts a
 * message to a main-looper handler, which creates and starts a LocationHelper with a zero scan
 * interval. The first location callback stops the helper and POSTs a JSON record holding the
 * channel id, the IMEI and "longitude,latitude". The helper lives in a static field shared with
 * stopLocationReport, and server responses are ignored with error toasts turned off.
 */
package com.mellevia.ws.format;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.LogManager;
import com.mellevia.ws.map.LocationHelper;
import com.mellevia.ws.model.CountDevice;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;

import java.lang.ref.WeakReference;

/**
 * 
 * 上传设备位置信息
 * 
 *
 */
public class DeviceReporter {
	
	/**
	 * Replaced on each start, so stopLocationReport stops only the most recent helper.
	 */
	public static LocationHelper locationHelper;
	
	public static final String DEVICE_STATUS_KEY = "DEVICE_STATUS";
	
	public static void startLocationReport(final Context ctx) {
		// Only the application context is captured below, so the helper and the request do not
		// keep the caller's activity.
		final Context appContext = ctx.getApplicationContext();
		
		WeakReference<Handler> weakHandler = new WeakReference<Handler>(new Handler(appContext.getApplicationContext().getMainLooper()) {
			
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				
				// Runs on the main thread because the handler uses the main looper, even when
				// startLocationReport is called from another thread.
				locationHelper = new LocationHelper(appContext);
				locationHelper.setScanInterval(0); // 只请求一次
				locationHelper.configure();
				locationHelper.start();
				locationHelper.setCallback(new LocationHelper.LocationCallback() {
					
					@Override
					public void onLocation(BDLocation location, double latitude, double longitude, Address address) {
						LogManager.i("经度:" + longitude + "     纬度：" + latitude);
						// Stops the helper on the first fix, before the report is built.
						DeviceReporter.stopLocationReport();
						AuthHttpRequest request = new AuthHttpRequest(appContext);
						request.setShowErrorToast(false);
						CountDevice countDevice = new CountDevice();
						countDevice.setChannelId(getChannelId(appContext));
						countDevice.setImei(getImei(appContext));
						// Longitude comes first, then latitude, joined by a comma.
						countDevice.setGeographicalPosition(longitude + "," + latitude);
						String json = GsonUtils.toJson(countDevice);
						request.performRequest(Method.POST, WeshareApiUrls.getAddDeviceInfoUrl(), json, new RequestListener2() {
							
							@Override
							public void onSuccess(int statuCode, String data) {
								
							}
							
							@Override
							public void onFailure(int statuCode, String data, ErrorInfo errorInfo) {
								
							}
						});
					}
				});
			}
		});
		
		weakHandler.get().sendEmptyMessage(0);
		
	}
	
	public static void stopLocationReport() {
		if (locationHelper != null) {
			locationHelper.stop();
		}
	}
	
	public static String getPlaceholderId() {
	    return "";
	}
	
	public static String getImei(Context context) {
	    
		TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return phoneMgr.getDeviceId();
	}

	public static String getChannelId(Context context) {
	    
		String channelId = "";
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// Reads a string meta-data entry from the application's manifest; an unknown package
			// name leaves the empty default.
			channelId = appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return channelId;
	}
}
