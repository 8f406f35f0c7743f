/*
 * Wraps a Baidu LocationClient: configure writes the options into the client, start registers the
 * internal listener and begins requests, and each result goes to the callback with its latitude,
 * longitude and address. setScanInterval must run before configure, because the interval is copied
 * into the option only there. stop drops the client, so start does nothing afterwards and a new
 * helper is needed to locate again.
 */
package com.mellevia.ws.map;

import android.content.Context;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapView;

/**
 * 包装百度的定位信息获取
 */
public class LocationHelper {
    private Context context;
    private LocationClient client = null;
    /**
     * Milliseconds between requests; the default is 60 seconds.
     */
    public int scanInterval = 60 * 1000;
    private LocationCallback callback;
    private MapView mapView;

    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Results that arrive while no callback is set are dropped.
            if (callback != null)
                callback.onLocation(location, location.getLatitude(), location.getLongitude(), location.getAddress());
        }
    };

    public LocationHelper(Context context) {
        this.context = context;
        client = new LocationClient(context);
    }

    public void configure() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度，默认值gcj02
        option.setScanSpan(scanInterval);// 设置发起定位请求的间隔
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setOpenGps(true);// 打开gps
        option.setLocationNotify(true);// 设置当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);// 返回位置语义化信息
        option.setIsNeedLocationPoiList(true);// 设置是否需要POI结果。
        option.setIgnoreKillProcess(false);// 设置程序杀死后是否继续定位，默认为false
        option.SetIgnoreCacheException(false);// 设置是否收集Crash信息，默认收集
        option.setEnableSimulateGps(false);// 设置是否需要过滤GPS仿真结果,默认需要
        client.setLocOption(option);
    }

    /**
     * Takes seconds and stores milliseconds, so 30 becomes 30000; a client already configured
     * keeps its old interval until configure runs again.
     */
    public void setScanInterval(int interval) {
        scanInterval = interval * 1000;
    }

    public void start() {
        if (client != null) {
            // The listener is registered on each start call.
            client.registerLocationListener(locationListener);
            client.start();
        }
    }

    public void stop() {
        if (client != null) {
            client.stop();
            // With client null, later start and stop calls skip their work.
            client = null;
        }
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public interface LocationCallback {
        public void onLocation(BDLocation location, double lat, double lng, Address address);
    }
}
