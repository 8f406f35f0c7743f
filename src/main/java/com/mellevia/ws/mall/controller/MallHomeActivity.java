/*
 * Builds the mall home screen: a header, a four-tab pager, and a wallet panel that the header's
 * right button shows and hides. onCreateProxy sets the layout first and then calls initViews,
 * which relies on the fields already bound to that layout's views. initViews fills the tab titles
 * and fragments in the same order so each title lines up with its page, gives both lists to the
 * adapter, and then links the tab strip to the pager.
 */
package com.mellevia.ws.mall.controller;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragmentActivity;
import com.mellevia.ws.mall.adapter.TabAdapter;
import com.mellevia.ws.mall.utils.SpannableTextHelper;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: MallHomeActivity 
 * Description: 商城主页Activity
 */
public class MallHomeActivity extends WBaseFragmentActivity {
	@Bind(R.id.hv_head)
	HeadView headView;
	@Bind(R.id.tl_tabs)
	TabLayout tabLayout;
	@Bind(R.id.vp_pager)
	ViewPager viewPager;
	/**
	 * 右侧钱包布局
	 */
	@Bind(R.id.ll_wallet)
	LinearLayout walletLayout;
	/**
	 * 钱包布局里的积分
	 */
	@Bind(R.id.tv_points)
	TextView pointView;
	@Bind(R.id.tv_coupon)
	TextView couponView;
	@Bind(R.id.ll_login)
	LinearLayout laginLayout;// 登录布局

	TabAdapter tabAdapter;
	/**
	 * Titles and fragments are parallel lists: the title at index i labels the fragment at index
	 * i, so both must be added in the same order.
	 */
	private List<String> tabTitles = new ArrayList<>();
	private List<Fragment> tabFragments = new ArrayList<>();
	MallHomeFragment houseFragment;
	MallHomeFragment tourFragment;
	MallHomeFragment attractionsFragment;
	GiftFragment giftFragment;

	AuthHttpRequest mallRequest; // 商城入口网络请求
	PromptDialog promptDialog;

	@Override
	public void onCreateProxy(Bundle savedInstanceState) {
		setContentView(R.layout.mall_home_activity);
		initViews();
	}

	private void initViews() {
		promptDialog = new PromptDialog(context);
		// These four titles pair with the four fragments added below. Three of those fragments are
		// MallHomeFragment subclasses and the fourth is a GiftFragment.
		tabTitles.add("度假屋体验");
		tabTitles.add("旅游路线");
		tabTitles.add("景区门票");

		tabTitles.add("超值礼品");
		// 使用TabLayout
		for (String title : tabTitles) {
			// setupWithViewPager below rebuilds the tabs from the adapter's titles.
			tabLayout.addTab(tabLayout.newTab().setText(title));
		}
		houseFragment = new ExpMallHomeFragment();
		tourFragment = new TourMallHomeFragment();
		attractionsFragment = new TicketMallHomeFragment();
		giftFragment = new GiftFragment();

		tabFragments.add(houseFragment);
		tabFragments.add(tourFragment);
		tabFragments.add(attractionsFragment);

		tabFragments.add(giftFragment);

		// The adapter receives both lists, so the pager shows the fragments and the tabs show the
		// titles in that order.
		tabAdapter = new TabAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
		// 添加
		viewPager.setAdapter(tabAdapter);

		// The pager must have its adapter before the tab strip is linked, because the tabs are
		// read from that adapter.
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setTabsFromPagerAdapter(tabAdapter);

		headView.setRightListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The panel's current visibility decides the next state. The header icon switches
				// to match: the visible icon while the panel shows and the gone icon while it is
				// hidden.
				if (walletLayout.getVisibility() == View.VISIBLE) {
					walletLayout.setVisibility(View.GONE);
					headView.setDrawableRightBackGround(R.mipmap.ic_wallet_gone);
				} else {
					walletLayout.setVisibility(View.VISIBLE);
					headView.setDrawableRightBackGround(R.mipmap.ic_wallet_visible);
				}
			}
		});
		// Both lines are coloured with R.color.main between markers. The points line passes the
		// colon and no end marker, while the coupon line passes the colon and ends at 张.
		SpannableTextHelper.setColorBetween(context, pointView, "我的积分：3000", "：", null, R.color.main);
		SpannableTextHelper.setColorBetween(context, couponView, "我的优惠券：0张", "：", "张", R.color.main);
		mallRequest = new AuthHttpRequest(context);
	}

	private void loadData() {
		mallRequest.performRequest(Method.GET, "", new RequestListener2() {
			@Override
			public void onSuccess(int statusCode, String response) {
				// The listener's result is handed to runOnUiThread so that any view work runs on
				// the UI thread.
				MallHomeActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {

					}
				});

			}

			@Override
			public void onFailure(int statusCode, String responseBody, ErrorInfo error) {
			}
		});
	}

	// 处理点击事件
	@OnClick({ R.id.tv_login })
	void onClick(View view) {
		// The binder routes only clicks on tv_login to this method.
		switch (view.getId()) {
		}
	}
}
