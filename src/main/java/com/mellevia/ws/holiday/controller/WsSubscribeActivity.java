/*
 * Screen that titles its header from the IKEY_TITLE intent extra and hosts a WsSubscribeFragment
 * driven by the "param" extra. The consult button opens the default call dialog. The subscribe
 * button starts SaleNewActivity with the same param.
 */
package com.mellevia.ws.holiday.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragmentActivity;
import com.mellevia.ws.home.controller.SaleNewActivity;
import com.mellevia.ws.widget.CallDialogHelper;
import com.mellevia.ws.widget.HeadView;

public class WsSubscribeActivity extends WBaseFragmentActivity {

	@Bind(R.id.hv_head)
	HeadView headView;

	String param;

	@Override
	public void onCreateProxy(Bundle savedInstanceState) {
		setContentView(R.layout.hotel_sub_activity);
		String title = getIntent().getStringExtra("IKEY_TITLE");
		param = getIntent().getStringExtra("param");
		headView.setTitle(title);

		WsSubscribeFragment fragment = new WsSubscribeFragment();
		// Set before the transaction commits, because the fragment builds its request URL from
		// param as soon as its view is created.
		fragment.setParam(param);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fl_container, fragment)
				.commit();
	}

	@OnClick({ R.id.tv_tel_consult, R.id.btn_subscribe })
	void onClickItem(View view) {
		switch (view.getId()) {
			case R.id.tv_tel_consult:
				(new CallDialogHelper(context)).showDefaultCallDialog();
				break;

			case R.id.btn_subscribe:
				Intent intent = new Intent(context, SaleNewActivity.class);
				intent.putExtra("param", param);
				// Starts the sale screen with its hotel-sale flag off.
				intent.putExtra("IKEY_HOTEL_SALE", false);
				startActivity(intent);
				break;
		}
	}
}
