/*
 * Contact screen that shows the customer service number and a selected exhibition city with its
 * address. The chosen city is kept in the PKEY_EXHIBITION preference, restored on creation and
 * looked up in addressMap. Tapping the city opens SelectExhibitionActivity, and onActivityResult
 * stores and shows the returned city. Tapping the phone icon or the number dials the service
 * phone.
 */
package com.mellevia.ws.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.utils.SystemUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.support.CustomerServicePhone;

import java.util.HashMap;
import java.util.Map;

/**
 * 联系我们
 */
public class ContactActivity extends WBaseActivity {

	/**
	 * Matched in onActivityResult to recognise the city picker's reply.
	 */
	public static final int REQUEST_CODE_EXHIBITION = 0x1201;

	@Bind(R.id.tv_exhibition_city)
	TextView tvCity;
	@Bind(R.id.tv_exhibition_address)
	TextView tvAddress;
	@Bind(R.id.tv_service_call)   TextView  tv_service_call;


	Map<String, String> addressMap;
	@Override
	public void onCreateProxy(Bundle savedInstanceState) {
		setContentView(R.layout.activity_contact);
		// The map must be filled before the saved city is looked up below.
		initAddressMap();

		String exhibition = mPreferences
				.getPrefString("PKEY_EXHIBITION");
		if (!TextUtils.isEmpty(exhibition)) {
			tvCity.setText(exhibition);
			// A city missing from the map yields null, which TextView shows as empty text.
			tvAddress.setText(addressMap.get(exhibition));
		}

		tv_service_call.setText("拨打 :"+ CustomerServicePhone.getCustomerServicePhone(context));

	}

	private void initAddressMap() {
		addressMap = new HashMap<String, String>();
		addressMap.put("北京", "示例路101号");
		addressMap.put("上海", "示例路102号");
		addressMap.put("广州", "示例路103号");
		addressMap.put("苏州", "示例路104号");
		addressMap.put("杭州", "示例路105号");
		addressMap.put("成都", "示例路106号");
		addressMap.put("青岛", "示例路107号");
		addressMap.put("厦门", "示例路108号");
		addressMap.put("昆明", "示例路109号");
		addressMap.put("沈阳", "示例路110号");
		addressMap.put("合肥", "示例路111号");
		addressMap.put("南昌", "示例路112号");
		addressMap.put("秦皇岛", "示例路113号");
	}

	@OnClick({ R.id.btn_phone_icon, R.id.tv_exhibition_city
			,R.id.tv_service_call})
	void onCLick(View view) {
		switch (view.getId()) {
		case R.id.btn_phone_icon:
		case R.id.tv_service_call:
			SystemUtils.call(context, CustomerServicePhone.getCustomerServicePhone(context));
			break;
		case R.id.tv_exhibition_city:
			String exhibition = tvCity.getText().toString();
			Intent intent = new Intent();
			// The current city is passed along only when one is shown; otherwise the picker gets
			// no preselection.
			if (!TextUtils.isEmpty(exhibition)) {
				Bundle bundle = new Bundle();
				bundle.putString("IKEY_EXHIBITION_SELECT",
						exhibition);
				intent.putExtras(bundle);
			}
			intent.setClass(context, SelectExhibitionActivity.class);
			startActivityForResult(intent, REQUEST_CODE_EXHIBITION);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as a cancelled picker, leaves the preference and both views
		// unchanged.
		if (RESULT_OK == resultCode
				&& REQUEST_CODE_EXHIBITION == requestCode
				&& data.getExtras() != null) {
			String cityBackData = data.getExtras().getString(
					"IKEY_EXHIBITION_BACKDATA");
			mPreferences.setPrefString("PKEY_EXHIBITION",
					cityBackData);
			tvCity.setText(cityBackData);
			tvAddress.setText(addressMap.get(cityBackData));
		}
	}
}
