/*
 * Shows one text bubble on a Baidu map: a LinearLayout with the given background wraps a centered
 * TextView, and an InfoWindow anchors that layout at the lat/lng point.
 */
package com.mellevia.ws.map;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;

public class InfoWindowHelper {
    public static void showInfoWindow(Context context,
                                      int bgRes, double lat, double lng, String text, BaiduMap map) {
        LinearLayout llParent = new LinearLayout(context);
        llParent.setBackgroundResource(bgRes);
        TextView tvText = new TextView(context);
        LinearLayout.LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // setMargins takes pixels, so the 32 on each side is not scaled by screen density.
        params.setMargins(32, 0, 32, 0);
        tvText.setLayoutParams(params);
        tvText.setGravity(Gravity.CENTER);
        tvText.setText(text);
        llParent.addView(tvText);

        LatLng position = new LatLng(lat, lng);
        // The -47 is the vertical offset passed to InfoWindow, relative to the anchor point.
        InfoWindow infoWindow = new InfoWindow(llParent, position, -47);
        map.showInfoWindow(infoWindow);
    }
}
