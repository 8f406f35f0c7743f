/*
 * Pages through a list of HotActivityEntity banners, each shown as a center-cropped image inside a
 * white LinearLayout that fills the page. Tapping a banner with a non-empty URL reports a tracking
 * event with the activity's name, then opens WebViewActivity with that URL. The page count is the
 * size of the list given to the constructor.
 */
package com.mellevia.ws.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.adapter.RecyclingPagerAdapter;
import com.mellevia.ws.model.home.HotActivityEntity;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.web.WebViewActivity;

import java.util.List;

public class HotActionPagerImplAdapter extends RecyclingPagerAdapter {

	private List<HotActivityEntity> activities;

	private Context context;

	public HotActionPagerImplAdapter(Context context,
									 List<HotActivityEntity> activities) {
		this.activities = activities;
		this.context = context;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup container) {
		// A new ImageView and a new wrapper layout are built on every call, and convertView is not
		// reused.
		ImageView imageView = new ImageView(context);
		final HotActivityEntity activity = activities.get(position);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setTag(position);
		// The default_house image is set before the remote load of getPicUrl starts.
		imageView.setImageResource(R.mipmap.default_house);
		imageView.setClickable(true);
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(activity.getUrl())) {
					// The event is reported before the web page opens. It is tagged
					// seasonActivityName with the activity's name as the value.
					EventReporter.reportEventWithParam(context,
							TrackingIds.clickLeibieCount, "seasonActivityName",
							activity.getName());
					Bundle bundle = new Bundle();
					// The URL is passed to WebViewActivity under the key param in the extras
					// Bundle.
					bundle.putString("param", activity.getUrl());
					ActivityUtils.startNewActivity(context,
							WebViewActivity.class, bundle);
				}
			}

		});
		LinearLayout llLayout = new LinearLayout(context);
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		linearParams.gravity= Gravity.CENTER;
		llLayout.setLayoutParams(linearParams);
        llLayout.setBackgroundColor(Color.WHITE);
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		iconParams.gravity=Gravity.CENTER;
		imageView.setLayoutParams(iconParams);
		llLayout.addView(imageView);
		ImageLoaderUtils.loadImage(
		activity.getPicUrl(), imageView,
		R.drawable.house, true);
		return llLayout;
	}

	@Override
	public int getCount() {
		return activities.size();
	}

}
