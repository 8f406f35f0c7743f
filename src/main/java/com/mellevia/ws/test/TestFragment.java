/*
 * Developer test screen. onCreateViewProxy starts a LocationHelper whose callback writes the
 * current longitude and latitude into a text view. It preselects a radio button from
 * ServerConfig.environment and sets a circle progress view to 3 of a maximum of 5. Every button id
 * listed on startTaowuHome goes through one switch that opens a web page, an activity or a dialog.
 * The LocationHelper started in onCreateViewProxy is stopped in onDestroy.
 */
package com.mellevia.ws.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.core.common.base.BaseFragment;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.chat.controller.LoginChatActivity;
import com.mellevia.ws.holiday.controller.HotelDetailActivity;
import com.mellevia.ws.home.model.ResortsEntity;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.map.LocationHelper;
import com.mellevia.ws.mine.controller.BecomeRightsExchangeMemberActivity;
import com.mellevia.ws.mine.controller.NewTravelMoneyDetailActivity;
import com.mellevia.ws.mine.view.MemberRightsDialog;
import com.mellevia.ws.model.WebInfo;
import com.mellevia.ws.pay.PayHuanYouBiActivity;
import com.mellevia.ws.pay.PayHuanYouBiSuccessV2Activity;
import com.mellevia.ws.pay.PayPlatformCostActivity;
import com.mellevia.ws.pay.PayPlatformCostSuccessActivity;
import com.mellevia.ws.pay.PayYearCardActivity;
import com.mellevia.ws.pay.PayYearCardSuccessActivity;
import com.mellevia.ws.request.ServerConfig;
import com.mellevia.ws.schedule.controller.HolidayOrderPay2Activity;
import com.mellevia.ws.schedule.controller.HolidayOrderPayActivity;
import com.mellevia.ws.schedule.controller.PayStorageActivity;
import com.mellevia.ws.vacation.controller.ActiveRightsExchangeOrVacationHouseSuccessActivity;
import com.mellevia.ws.vacation.controller.ExchangeSuccessActivity;
import com.mellevia.ws.vacation.controller.RightsMemberMoneyActivity;
import com.mellevia.ws.web.TestWebActivity;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.widget.CirclePercentView;

public class TestFragment extends BaseFragment {

	/**
	 * Filled by the generated binder, not by findViewById here.
	 */
	@Bind(R.id.tv_location) TextView locationView;
	@Bind(R.id.group) RadioGroup mGroup;
	/**
	 * Created and started in onCreateViewProxy and stopped in onDestroy, so its lifetime matches
	 * the fragment's.
	 */
	LocationHelper locationHelper;
	@Bind(R.id.circle) CirclePercentView circle;

	@Override
	public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		setContentView(R.layout.test_fragment);
		
		// Interval and configuration are set before start(). The callback is attached only after
		// start().
		locationHelper = new LocationHelper(context);
		locationHelper.setScanInterval(0);
		locationHelper.configure();
		locationHelper.start();
		locationHelper.setCallback(new LocationHelper.LocationCallback() {
			
			@Override
			public void onLocation(BDLocation location, double latitude,
					double longitude, Address address) {
				// Writes longitude first and latitude second, both labelled in Chinese.
				locationView.setText("经度:"+longitude+"     纬度："+latitude);
			}
		});
		// RadioGroup.check takes a child view id, so ServerConfig.environment is used as one of
		// the radio buttons' ids.
		mGroup.check(ServerConfig.environment);
		mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
			}
		});
		
		ResortsEntity bean = new ResortsEntity();
		bean.setCollected(false);
		bean.setDisplayOrder(0);
		bean.setId("99");
		bean.setMainPromotion("主要标题");
		bean.setMinTimePrice(1000f);
		bean.setDefaultImage("默认图片");
		bean.setMinTotalPrice(1001f);
		bean.setMinUnitPrice(1002f);
		bean.setName("姓名");
		bean.setScenic("场景");
		bean.setSoled(1003);
		bean.setType("种类");
		
		circle.setMax(5);
		circle.setPercent(3);
	}
	
	/**
	 * Twenty-two ids route here, but only nineteen have a case. btn_hefeng, btn_zhangyu3 and
	 * btn_zhangyu4 fall through the switch without any effect.
	 */
	@OnClick({R.id.weblink,R.id.html,
		R.id.btn_hefeng,
		R.id.btn_hefeng2,
		R.id.btn_hefeng3,
		R.id.btn_hefeng4,
		R.id.btn_hefeng5,
		R.id.btn_hefeng6,
		R.id.btn_hefeng7,
		R.id.btn_hefeng8,
		R.id.btn_hefeng9,
		R.id.btn_zhangyu,
		R.id.btn_zhangyu2,
		R.id.btn_zhangyu3,
		R.id.btn_zhangyu4,
		R.id.btn_zhangyu5,
		R.id.btn_qianke,
		R.id.btn_qianke1,
		R.id.btn_qianke2,
		R.id.btn_qianke3,
		R.id.btn_qianke4,
		R.id.btn_qianke5
	})
	void startTaowuHome(View view){
		switch (view.getId()) {
		case R.id.weblink:{
			// The WebInfo goes in under the key "IKEY_WEB_INFO", and the receiving activity must
			// read that same key. putExtra needs it to be Serializable or Parcelable.
			Intent intent = new Intent(context, TestWebActivity.class);
			WebInfo bean = new WebInfo();
			bean.setUrl("http://web.sample-app.example/demo/app_demo.html");
			intent.putExtra("IKEY_WEB_INFO", bean);
			startActivity(intent);
		}
			break;
		case R.id.html:{
			WebUtils.openWebView(context, "file:///android_asset/link.html");
		}
			break;
		case R.id.btn_hefeng2:{
			startActivity(new Intent(context, HotelDetailActivity.class));
		}
			break;
		case R.id.btn_hefeng3:{
			startActivity(new Intent(context, PayPlatformCostActivity.class));
		}
			break;
		case R.id.btn_hefeng4:{
			startActivity(new Intent(context, PayPlatformCostSuccessActivity.class));
		}
			break;
		case R.id.btn_hefeng5:{
			startActivity(new Intent(context, PayYearCardActivity.class));
		}
			break;
		case R.id.btn_hefeng6:{
			startActivity(new Intent(context, PayYearCardSuccessActivity.class));
		}
			break;
		case R.id.btn_hefeng7:{
			startActivity(new Intent(context, PayHuanYouBiActivity.class));
		}
			break;
		case R.id.btn_hefeng8:{
			startActivity(new Intent(context, PayHuanYouBiSuccessV2Activity.class));
		}
			break;
		case R.id.btn_hefeng9:{
			startActivity(new Intent(context, HolidayOrderPayActivity.class));
		}
			break;
		case R.id.btn_zhangyu:{
			// Shows a dialog over this screen instead of navigating away.
			new MemberRightsDialog(context).show();
		}
			break;
		case R.id.btn_zhangyu2:{
			ActivityUtils.startNewActivity(context, ExchangeSuccessActivity.class);
		}
			break;
		case R.id.btn_zhangyu5:{
			ActivityUtils.startNewActivity(context, ActiveRightsExchangeOrVacationHouseSuccessActivity.class);
		}
			break;

		case R.id.btn_qianke:{
			// The chat entry requires a successful login recorded in mPreferences; otherwise the
			// user is sent to LoginActivity.
			if(LoginState
					.isLoginSucceed(mPreferences)){
				startActivity(new Intent(context, LoginChatActivity.class));
			} else {
				startActivity(new Intent(context, LoginActivity.class));
			}
		}
			break;
		case R.id.btn_qianke1:{
			startActivity(new Intent(context, BecomeRightsExchangeMemberActivity.class));
		}
			break;
		case R.id.btn_qianke2:{
			startActivity(new Intent(context, RightsMemberMoneyActivity.class));
		}
			break;
		case R.id.btn_qianke3:{
			startActivity(new Intent(context, HolidayOrderPay2Activity.class));
		}
			break;
		case R.id.btn_qianke4:{
			startActivity(new Intent(context, PayStorageActivity.class));
		}
			break;
		case R.id.btn_qianke5:{
			startActivity(new Intent(context, NewTravelMoneyDetailActivity.class));
		}
			break;
		}
	}

	@Override
	public void onDestroy() {
		// The null check covers a destroy that happens without onCreateViewProxy having created
		// the helper.
		super.onDestroy();
		if(locationHelper != null){
			locationHelper.stop();
		}
	}
	
}
