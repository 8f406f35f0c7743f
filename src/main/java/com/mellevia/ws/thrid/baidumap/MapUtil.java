/*
 * Shows a text label on a Baidu map as an info window at the given coordinates. It builds a
 * horizontal LinearLayout with the given background resource around a centred TextView.
 */
package com.mellevia.ws.thrid.baidumap;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;

/**
 * baidu 地图定位工具类
 */
public class MapUtil {

    public static void showMarker(Context context,int resId, double latitude, double longitude, String title,
                                  BaiduMap baiduMap){
        LinearLayout markerView=new LinearLayout(context);
        markerView.setBackgroundResource(resId);

        TextView label = new TextView(context);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity=Gravity.CENTER;
        // Margins are in pixels, so the 32 px space on each side of the title does not scale with
        // screen density.
        params.setMargins(32,0,32,0);
        label.setLayoutParams(params);
        label.setGravity(Gravity.CENTER);

        label.setText(title);
        markerView.addView(label);

        LatLng point = new LatLng(latitude, longitude);
        // The third argument is the vertical offset that InfoWindow applies relative to the point.
        InfoWindow infoWindow=new InfoWindow(markerView,point,-47);
        baiduMap.showInfoWindow(infoWindow);
    }
}
