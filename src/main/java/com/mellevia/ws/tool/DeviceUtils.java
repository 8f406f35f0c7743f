package com.mellevia.ws.tool;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.LogManager;
import com.mellevia.ws.model.CountDevice;
import com.mellevia.ws.request.HttpRequestProxy;
import com.mellevia.ws.request.RequestApi;
import com.mellevia.ws.map.LocationHelper;

/**
 * Reports channel, IMEI and position once a location fix arrives.
 */
public class DeviceUtils {

    public static final String DEVICE_STATUS = "DEVICE_STATUS";

    /**
     * Holds the most recent manager so stopLocation can reach it. Each request call replaces it.
     */
    public static LocationHelper locationHelper;

    public static void request(final Context context) {
        // Posts the setup to the main looper, so request may be called from any thread.
        Handler handler = new Handler(context.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                locationHelper = new LocationHelper(context);
                locationHelper.setScanInterval(0);
                locationHelper.configure();
                locationHelper.start();
                // Once a location fix arrives, report device info with the position
                locationHelper.setCallback(new LocationHelper.LocationCallback() {
                    @Override
                    public void onLocation(BDLocation bdLocation, double latitude, double longitude, Address address) {
                        LogManager.i("经度:" + longitude + "     纬度：" + latitude);
                        // Stops updates on the first fix so that one request call normally sends
                        // one report.
                        stopLocation();
                        HttpRequestProxy requestProxy = new HttpRequestProxy(context);
                        // The report is fire-and-forget: no error toast, and both callbacks ignore
                        // the result.
                        requestProxy.setShowErrorToast(false);
                        CountDevice device = new CountDevice();
                        device.setChannelId(DeviceUtils.getChannelID(context));
                        device.setImei(DeviceUtils.getIMEI(context));
                        // Longitude comes first, then latitude, separated by a comma.
                        device.setGeographicalPosition(longitude + "," + latitude);
                        String json = GsonUtils.toJson(device);
                        requestProxy.performRequest(Method.POST, RequestApi.getCountDeviceUrl(), json, new RequestListener2() {

                            @Override
                            public void onSuccess(int api, String data) {

                            }

                            @Override
                            public void onFailure(int api, String msg, ErrorInfo error) {

                            }
                        });
                    }
                });
            }
        });
    }

    public static void stopLocation() {
        if (locationHelper != null) {
            locationHelper.stop();
        }
    }

    public static String getPhoneType() {
        return "";
    }

    /**
     * getDeviceId requires the READ_PHONE_STATE permission and may return null.
     */
    public static String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }

    /**
     * Reads the UMENG_CHANNEL metadata value. Returns "" only when the package lookup fails.
     */
    public static String getChannelID(Context context) {
        String channel = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }
}
