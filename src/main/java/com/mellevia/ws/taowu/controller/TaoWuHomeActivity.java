/*
 * Fills the holiday home screen from one GET request: the reply is parsed into TaoWuHomeEntity on
 * the callback thread, and on the UI thread the banners, the combined feature and type grid, the
 * scenic row and the resort list are rebuilt from it. Each section keeps its own list and attaches
 * a click listener that indexes into that list and starts another screen with a Bundle whose
 * "param" carries a name or an id. A broadcast receiver, registered in onCreateProxy and
 * unregistered in onDestroy, refreshes the resort list when an "AKEY_COLLECT" broadcast arrives.
 * onClick routes the header and section buttons and sends logged-out users to login before
 * feedback.
 */
package com.mellevia.ws.taowu.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.WebViewHelper;
import com.mellevia.ws.home.controller.HouseDetailActivity;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.controller.FeedbackActivity;
import com.mellevia.ws.model.taowu.FeatureOrTypeEntity;
import com.mellevia.ws.model.taowu.ResortEntity;
import com.mellevia.ws.model.taowu.TaoWuHomeEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.support.ImageDisplayHelper;
import com.mellevia.ws.taowu.adapter.FeatureOrTypeAdapter;
import com.mellevia.ws.taowu.adapter.ResortAdapter;
import com.mellevia.ws.taowu.adapter.ScenicAdapter;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.view.PairClickListener;
import com.mellevia.ws.view.ScrollHorizontalListView;
import com.mellevia.ws.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

public class TaoWuHomeActivity extends TaoWuHomeUIActivity {

	/**
	 * Image addresses in banner order, rebuilt on each showBanners call.
	 */
	private List<String> bannerUrls = new ArrayList<>();
	/**
	 * Features followed by types; grid positions index straight into this list.
	 */
	private List<FeatureOrTypeEntity> featureAndTypes = new ArrayList<>();
	AuthHttpRequest requester;
	TaoWuHomeEntity homeData;
	List<TaoWuHomeEntity.BannerEntity> banners;
	List<TaoWuHomeEntity.ScenicEntity> scenics;
	ScenicAdapter scenicAdapter;
	FeatureOrTypeAdapter featureAdapter;
	List<FeatureOrTypeEntity> features;
	List<FeatureOrTypeEntity> types;
	ResortAdapter resortAdapter;
	List<ResortEntity> resorts;

	@Override
	public void onCreateProxy(Bundle savedInstanceState) {
		super.onCreateProxy(savedInstanceState);
		requester = new AuthHttpRequest(context);
		// The loading dialog is dismissed in both the success and the failure callback of
		// refreshData.
		LoadingDialog2.showDefault(context);
		registerCollectReceiver();
		refreshData();
	}

	@Override
	protected void refreshData() {
		requester.performRequest(Method.GET, WeshareApiUrls.getTaoIndexUrl(), new RequestListener2() {

			@Override
			public void onFailure(int code, String body, ErrorInfo info) {
				LoadingDialog2.dismissDialog(context);
				stopRefreshDelayed();
			}

			@Override
			public void onSuccess(int code, String body) {
				LoadingDialog2.dismissDialog(context);
				// A null parse result leaves every section as it was.
				homeData = GsonUtils.fromJson(body, TaoWuHomeEntity.class);
				context.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						stopRefreshDelayed();
						if (homeData != null) {
							showBanners();
							showFeaturesAndTypes();
							showScenics();
							showResorts();
						}
					}
				});

			}
		});
	}

	

	BroadcastReceiver collectReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Only the collect action triggers a refresh of the list that showResorts fills.
			if("AKEY_COLLECT".equals(action)){
				if(featureListView != null){
					featureListView.refresh();
				}
				
			}
		}
	};
	
	public void registerCollectReceiver() {
		registerReceiver(collectReceiver, new IntentFilter("AKEY_COLLECT"));
	}
	
	public void showBanners() {
		List<TaoWuHomeEntity.BannerEntity> newBanners = homeData.getBanners();
		// A null banner list keeps the previous banners and their click targets.
		if (newBanners != null) {
			banners = newBanners;
			bannerUrls.clear();
			for (TaoWuHomeEntity.BannerEntity banner : banners) {
				bannerUrls.add(banner.getImage());
				ImageDisplayHelper.displayImage(context, banner.getImage(),
						R.drawable.house);
			}
			this.banner.setImagesUrl(bannerUrls);
			this.banner.bannerView.setPairClickListener(new PairClickListener() {
				@Override
				public void onPairClick(View leftView, View rightView, int clickedPos) {
					// Click positions run one ahead of the list: clickedPos 1 opens banners[0] and
					// clickedPos 2 opens banners[1].
					WebViewHelper.openLink(banners.get(clickedPos - 1).getUrl(), context);
				}
			});
			
		}
	}

	public void showFeaturesAndTypes() {
		features = homeData.getFeatures();
		types = homeData.getTypes();
		// The grid is rebuilt when either list is present; a missing list contributes no entries.
		if (features != null || types != null) {
			featureAndTypes.clear();
			if (features != null) {
				for (FeatureOrTypeEntity feature : features) {
					// Only features are flagged here; type entries keep whatever flag they got
					// from parsing.
					feature.setIsFeature(true); // set feature flag
				}
				featureAndTypes.addAll(features);
			}
			if (types != null) {
				featureAndTypes.addAll(types);
			}
			featureAdapter = new FeatureOrTypeAdapter(context, featureAndTypes);
			featureGrid.setAdapter(featureAdapter);
			featureGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					Bundle bundleFeature = new Bundle();
					// Example: with 3 features and 2 types, positions 0 to 2 open the feature
					// screen and positions 3 to 4 open the type screen.
					FeatureOrTypeEntity featureOrType = featureAndTypes.get(position);
					if (featureOrType.isFeature()) {
						bundleFeature.putString("IKEY_TAB_TYPE", "IKEY_FEATURE");
						// The display name is sent as "param" and becomes the filter name that
						// TaoWuFeatureTypeActivity matches against its tab names to preselect a
						// tab.
						bundleFeature.putString("param",featureAndTypes.get(position).getDisplayName());
                        ActivityUtils.startNewActivity(TaoWuHomeActivity.this.context, TaoWuFeatureTypeActivity.class, bundleFeature);
					} else {
						// type tab is selected
						bundleFeature.putString("IKEY_TAB_TYPE", "IKEY_TYPE");
						bundleFeature.putString("param",featureAndTypes.get(position).getDisplayName());
						ActivityUtils.startNewActivity(TaoWuHomeActivity.this.context, TaoWuFeatureTypeActivity.class, bundleFeature);
					}
				}

			});
		}
	}

	public void showScenics() {
		List<TaoWuHomeEntity.ScenicEntity> newScenics = homeData.getScenics();
		if (newScenics != null) {
			scenics = newScenics;
			scenicAdapter = new ScenicAdapter(context, scenics);
			cityListView.setAdapter(scenicAdapter);
			cityListView.setOnItemClickListener(new ScrollHorizontalListView.OnItemClickListener() {
				@Override
				public void onItemClick(View view, Object object, int position) {
					Bundle bundleFeature = new Bundle();
					// The scenic name, not an id, is passed as "param" to the city screen.
					bundleFeature.putString("param", scenics.get(position).getName());
					ActivityUtils.startNewActivity(context, TaoWuCityActivity.class, bundleFeature);
				}
			});

		}
	}

	public void showResorts() {
		List<ResortEntity> newResorts = homeData.getResorts();

		if (newResorts != null) {
			resorts = newResorts;
			resortAdapter = new ResortAdapter(context, resorts);
			featureListView.setAdapter(resortAdapter);
			featureListView.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
				@Override
				public void onItemClick(View view, Object object, int position) {
					Bundle bundleFeature = new Bundle();
					// Here "param" carries the resort id for the detail screen.
					bundleFeature.putString("param", resorts.get(position).getId());
					ActivityUtils.startNewActivity(context, HouseDetailActivity.class, bundleFeature);
				}
			});
		}

	}

	@Override
	public void onClick(View v) {
		Bundle bundleFeature = new Bundle();

		switch (v.getId()) {
			case R.id.iv_head_left:
				beforeFinish();
				context.finish();
				break;
			case R.id.ll_more_feature:
				// No "param" is sent, so the feature screen starts with no name filter and loads
				// its first tab.
				bundleFeature.putString("IKEY_TAB_TYPE", "IKEY_FEATURE");
				ActivityUtils.startNewActivity(context, TaoWuFeatureTypeActivity.class,bundleFeature);
				break;
			case R.id.ll_more_city:
				ActivityUtils.startNewActivity(context, TaoWuCityActivity.class);
				break;

			case R.id.iv_feedback:
				if (LoginState.isLoginSucceed(mPreferences)) {
					ActivityUtils.startNewActivity(context, FeedbackActivity.class);
				} else {
					// Logged-out users go to the login screen, with FeedbackActivity passed under
					// "IKEY_ORDER_LOGIN_CLASS".
					Bundle bundle = new Bundle();
					bundle.putSerializable("IKEY_ORDER_LOGIN_CLASS", FeedbackActivity.class);
					ActivityUtils.startNewActivity(context, LoginActivity.class, bundle);
				}
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerCollectReceiver, which is called in onCreateProxy.
		unregisterReceiver(collectReceiver);
	}
}
