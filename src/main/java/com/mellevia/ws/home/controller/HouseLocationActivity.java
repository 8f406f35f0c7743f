/*
 * Shows a house's position on a Baidu map, together with its distances to the airport, town
 * centre, motorway entrance and railway station. onCreateProxy sets the layout and calls
 * initLocationView. That method reads the name, coordinates and an optional DistanceInfo from the
 * intent and fills in the distance rows. It then starts a LocationHelper, whose callback draws a
 * marker and location data at the house coordinates. onDestroy stops the helper and destroys the
 * map view.
 */
package com.mellevia.ws.home.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.map.InfoWindowHelper;
import com.mellevia.ws.map.LocationHelper;
import com.mellevia.ws.model.holiday.DistanceInfo;
import com.mellevia.ws.widget.HeadView;

public class HouseLocationActivity extends WBaseActivity {

    @Bind(R.id.mv_mapView)
    MapView mapView;
    @Bind(R.id.hv_head)
    HeadView headView;

    /**
     * 距离信息
     */
    @Bind(R.id.ll_distance)
    LinearLayout distanceView;
    @Bind(R.id.tv_airport)
    TextView airportView;
    @Bind(R.id.tv_town)
    TextView townView;
    @Bind(R.id.tv_expressway)
    TextView expressway;
    @Bind(R.id.tv_train)
    TextView trainView;

    /**
     * Created only after the intent checks pass, so it stays null when initLocationView returns
     * early. onDestroy checks for that case.
     */
    LocationHelper locationManager;
    BaiduMap baiduMap = null;
    DistanceInfo distanceInfo;

    /**
     * Set to false on the first location callback, so the camera moves to the house once; later
     * callbacks only refresh the marker and location data.
     */
    private boolean firstLocation = true;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.mine_house_location_activity);
        initLocationView();
    }

    private void initLocationView() {
        Intent intent = getIntent();
        // Without an intent, or with no extras, a toast is shown and the map and location helper
        // are never set up.
        if (intent == null) {
            ToastUtils.show(context, "暂无经纬度，无法定位");
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            ToastUtils.show(context, "暂无经纬度，无法定位");
            return;
        }
        final String locationName = bundle.getString("IKEY_HOUSE_LOCATION_NAME");
        // Missing coordinate extras fall back to the fixed default pair given here rather than
        // aborting.
        final double latitude = bundle.getDouble("IKEY_HOUSE_LOCATION_LATITUDE", 40.029122);
        final double longitude = bundle.getDouble("IKEY_HOUSE_LOCATION_LONGITUDE", 116.464341);
        distanceInfo = (DistanceInfo) bundle.getSerializable("IKEY_HOUSE_LOCATION_DISTANCE");

        // Each distance row's visibility and text are set only when its value is positive;
        // otherwise that row keeps its layout state. A missing DistanceInfo hides the whole block.
        if (distanceInfo != null) {
            distanceView.setVisibility(View.VISIBLE);
            if (distanceInfo.getDistanceAirport() > 0) {
                airportView.setVisibility(View.VISIBLE);
                airportView.setText("离机场距离：" + NumberUtils.formatDouble(distanceInfo.getDistanceAirport()) + "公里");
            }
            if (distanceInfo.getDistanceCenter() > 0) {
                townView.setVisibility(View.VISIBLE);
                townView.setText("离市中心距离：" + NumberUtils.formatDouble(distanceInfo.getDistanceCenter()) + "公里");
            }
            if (distanceInfo.getDistanceMotorway() > 0) {
                expressway.setVisibility(View.VISIBLE);
                expressway.setText("离高速入口距离：" + NumberUtils.formatDouble(distanceInfo.getDistanceMotorway()) + "公里");
            }
            if (distanceInfo.getDistanceRailway() > 0) {
                trainView.setVisibility(View.VISIBLE);
                trainView.setText("离火车站距离：" + NumberUtils.formatDouble(distanceInfo.getDistanceRailway()) + "公里");
            }
        } else {
            distanceView.setVisibility(View.GONE);
        }


        headView.setTitle(locationName);
        baiduMap = mapView.getMap();
        locationManager = new LocationHelper(this);
        locationManager.setScanInterval(10);
        locationManager.configure();
        locationManager.start();
        // The callback uses the house coordinates captured above, not the lat and lng of the fix,
        // and takes only the accuracy radius from bdLocation.
        locationManager.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(BDLocation bdLocation, double lat, double lng, Address address) {
                InfoWindowHelper.showInfoWindow(context, R.drawable.ic_map_market, latitude, longitude, locationName, baiduMap);

                MyLocationData locationData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(100)
                        .latitude(latitude)
                        .longitude(longitude).build();
                baiduMap.setMyLocationData(locationData);

                if (firstLocation) {
                    firstLocation = false;
                    // Centres the camera on the house at zoom level 16 and animates to that
                    // position rather than jumping.
                    MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                            new LatLng(latitude, longitude), 16);
                    baiduMap.animateMapStatus(statusUpdate);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The helper is stopped before the map view is destroyed, and super.onDestroy runs last.
        if (locationManager != null) {
            locationManager.stop();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

}
