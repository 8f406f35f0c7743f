/*
 * Shows a screen of buttons that each open an activity, plus a live coordinate readout.
 * onCreateViewProxy inflates the layout and starts a LocationHelper whose callback writes each fix
 * into locationView. Clicks reach startTaowuHome through the ViewBinder: the no-argument form
 * opens TaoWuHomeActivity and the View form switches on the button id, some cases attaching a
 * WebInfo or a Bundle of extras. onActivityResult puts the name of a returned ContactEntity into
 * tvTest when the request code matches SELECT_TICKET_HOLDER_RQCODE.
 */
package com.mellevia.ws.tab.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.calendar.CalendarActivity;
import com.mellevia.ws.mall.controller.ExchangeRecordActivity;
import com.mellevia.ws.mall.controller.OrderExperienceDetailActivity;
import com.mellevia.ws.mall.controller.OrderGiftDetailActivity;
import com.mellevia.ws.mall.controller.OrderTicketDetailActivity;
import com.mellevia.ws.mall.controller.OrderTourDetailActivity;
import com.mellevia.ws.mall.controller.RouteDetailActivity;
import com.mellevia.ws.mall.controller.SelectCheckInPersonActivity;
import com.mellevia.ws.mall.controller.SelectReceiveAdressActivity;
import com.mellevia.ws.mine.controller.HelpCenterActivity;
import com.mellevia.ws.model.WebInfo;
import com.mellevia.ws.model.mall.ContactEntity;
import com.mellevia.ws.schedule.controller.HolidayOrderDetailActivity;
import com.mellevia.ws.schedule.controller.HolidayOrderPayActivity;
import com.mellevia.ws.schedule.controller.ScheduleDetailActivity;
import com.mellevia.ws.schedule.controller.ScheduleOrderConfirmActivity;
import com.mellevia.ws.schedule.controller.SearchResultActivity;
import com.mellevia.ws.taowu.controller.TaoWuHomeActivity;
import com.mellevia.ws.map.LocationHelper;
import com.mellevia.ws.web.TestWebActivity;
import com.mellevia.ws.web.WebViewActivity;

/*************************************
 * 
 * Test Fragment
 * 
 *************************************/
public class TestFragment extends TabBaseFragment {

	/**
	 * Package-visible so the binder in this package can assign it directly; it is also where a
	 * returned ticket holder's name is shown.
	 */
	@Bind(R.id.tv_test)
	TextView tvTest;
	@Bind(R.id.tv_location)
	TextView								locationView;
	LocationHelper						locationHelper;
	/**
	 * Request code checked in onActivityResult; results under any other code leave tvTest
	 * unchanged.
	 */
	public static int						SELECT_TICKET_HOLDER_RQCODE	= 562;

	/**
	 * Builds the layout, then starts a new LocationHelper on every call. Each fix received
	 * later rewrites locationView.
	 */
	@Override
	public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setContentView(R.layout.test_fragment);
		// 启动定位
		locationHelper = new LocationHelper(context);
		locationHelper.setScanInterval(0);
		locationHelper.configure();
		locationHelper.start();
		// Each fix concatenates the raw doubles, so longitude 116.4 and latitude 39.9 show as
		// 经度:116.4, five spaces, then 纬度：39.9.
		locationHelper.setCallback(new LocationHelper.LocationCallback() {

			@Override
			public void onLocation(BDLocation location, double latitude, double longitude, Address addr) {
				locationView.setText("经度:" + longitude + "     纬度：" + latitude);
			}
		});
	}

	@OnClick(R.id.button)
	void startTaowuHome() {
		// Only the view with id button is bound to this overload, which is why it takes no View
		// argument.
		ActivityUtils.startNewActivity(context, TaoWuHomeActivity.class);
	}

	@OnClick({ R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10,
			R.id.button11, R.id.button12, R.id.button13, R.id.button14, R.id.button15, R.id.button16, R.id.button17, R.id.button18, R.id.button19 })
	void startTaowuHome(View v) {
		// There is no default branch, so a click from an id not listed below does nothing.
		switch (v.getId()) {
			case R.id.button3:
				// 支付首页
				ActivityUtils.startNewActivity(context, HolidayOrderPayActivity.class);
				break;
			case R.id.button4:
				ActivityUtils.startNewActivity(context, RouteDetailActivity.class);
				break;
			case R.id.button5:
				//测试Web
				Intent testWebIntent = new Intent(context, TestWebActivity.class);
				WebInfo testWebInfo = new WebInfo();
				testWebInfo.setUrl("http://web.sample-host.example/demo/app_demo.html");
				testWebIntent.putExtra("IKEY_WEB_INFO", testWebInfo);
				startActivity(testWebIntent);
				break;
			case R.id.button6:
				//通用的Web
				Intent webIntent = new Intent(context, WebViewActivity.class);
				WebInfo webInfo = new WebInfo();
				webInfo.setUrl("");
				webIntent.putExtra("IKEY_WEB_INFO", webInfo);
				startActivity(webIntent);
				break;
			case R.id.button7:
				ActivityUtils.startNewActivity(context, ScheduleDetailActivity.class);
				break;
			case R.id.button8:
				//日历
				ActivityUtils.startNewActivity(context, CalendarActivity.class);
				break;
			case R.id.button9:
				//目的地搜索
				Bundle bundle = new Bundle();
				bundle.putBoolean("IKEY_IS_SEARCHACT", true);
				bundle.putString("IKEY_HOLIDAY_TYPE", "WESHARE");
				bundle.putString("IKEY_HOT_DEST_NAME", "0CgF88m0nSMzVBFXN5xVfl");
				ActivityUtils.startNewActivity(context, SearchResultActivity.class, bundle);
				break;
			case R.id.button10:
				ActivityUtils.startNewActivity(context, ScheduleOrderConfirmActivity.class);
				break;
			case R.id.button11:
				ActivityUtils.startNewActivity(context, OrderExperienceDetailActivity.class);
				break;
			case R.id.button12:
				//个人中心--帮助中心
				ActivityUtils.startNewActivity(context, HelpCenterActivity.class);
				break;
			case R.id.button13:
				//选择入住人
				ActivityUtils.startNewActivity(context, SelectCheckInPersonActivity.class);
				break;
			case R.id.button14:
				//定制游订单详情
				ActivityUtils.startNewActivity(context, OrderTourDetailActivity.class);
				break;
			case R.id.button15:
				//订单详情（门票）
				ActivityUtils.startNewActivity(context, OrderTicketDetailActivity.class);
				break;
			case R.id.button16:
				//礼品详情
				ActivityUtils.startNewActivity(context, OrderGiftDetailActivity.class);
				break;
			case R.id.button17:
				// 选择收货地址
				ActivityUtils.startNewActivity(context, SelectReceiveAdressActivity.class);
				break;
			case R.id.button18:
				// 兑换记录
				ActivityUtils.startNewActivity(context, ExchangeRecordActivity.class);
				break;
			case R.id.button19:
				// 订单预定详情
				ActivityUtils.startNewActivity(context, HolidayOrderDetailActivity.class);
				break;

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super runs first so the base fragment sees every result, whatever its code or request.
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == SELECT_TICKET_HOLDER_RQCODE) {
				// Reads the contact stored under IKEY_SELECTED_TICKET_HOLDER; when that extra is
				// absent the null check below leaves tvTest as it was.
				ContactEntity selectedHolder = data.getParcelableExtra("IKEY_SELECTED_TICKET_HOLDER");
				if (selectedHolder != null) {
					tvTest.setText(selectedHolder.getName());
				}
			}
		}

	}

	/**
	 * Ignores extrasJson; this fragment keeps no selection, so any value, null included, has no
	 * effect.
	 */
	@Override
	public void setSelectedId(String extrasJson) {
		
	}

}
