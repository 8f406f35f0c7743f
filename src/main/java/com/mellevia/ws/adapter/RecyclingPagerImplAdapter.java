/*
 * Supplies destination pages to a RecyclingPagerAdapter, turning each DestEntity into a full-size,
 * centre-cropped image wrapped in a white LinearLayout. Tapping a page reports a tracking event
 * with the destination name. It then opens HotDestActivity with the city name and destination id
 * in the extras bundle.
 */
package com.mellevia.ws.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.home.controller.HotDestActivity;
import com.mellevia.ws.model.schedule.DestEntity;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.TrackingIds;

import java.util.List;

public class RecyclingPagerImplAdapter extends RecyclingPagerAdapter {
    private List<DestEntity> dests;
    private Context context;

    /**
     * The raw List is stored as given into a typed field, so an element that is not a DestEntity
     * fails only when getView reads it.
     */
    public RecyclingPagerImplAdapter(Context context, List dests) {
        this.dests = dests;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {

        // convertView is never used; a new image and wrapper are built on every call.
        ImageView imageView = new ImageView(context);
        final DestEntity dest = dests.get(position);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setTag(position);
        // The default image shows until the loader below replaces it.
        imageView.setImageResource(R.mipmap.default_house);
        imageView.setClickable(true);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // One event is reported per tap, before the activity starts.
                EventReporter.reportEventWithParam(context, TrackingIds.clickHuanzhuCount, "destinationName", dest.getName());

                Bundle bundle = new Bundle();
                bundle.putString("IKEY_CITY_NAME", dest.getName());
                bundle.putString("IKEY_DEST_ID", dest.getId());
                ActivityUtils.startNewActivity(context, HotDestActivity.class, bundle);

            }
        });


        // The wrapper fills the page with a white background, and the image inside it fills the
        // wrapper, centred.
        LinearLayout wrapper = new LinearLayout(context);
        LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wrapperParams.gravity = Gravity.CENTER;
        wrapper.setLayoutParams(wrapperParams);
        wrapper.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(imageParams);
        wrapper.addView(imageView);
        // A fixed suffix is appended to every picture URL, with R.drawable.house passed to the
        // loader as its fallback drawable.
        ImageLoaderUtils.loadImage(dest.getPicUrl() + "_APP750x422", imageView, R.drawable.house, true);
        return wrapper;
    }

    @Override
    public int getCount() {
        return dests.size();
    }


}
