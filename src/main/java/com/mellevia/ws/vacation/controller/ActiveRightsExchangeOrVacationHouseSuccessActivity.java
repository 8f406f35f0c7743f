/*
 * Success screen shown after a rights-exchange or vacation-house activation, filling the views
 * inherited from SuccessActivity with its own image, title, texts and a "我的激活" button that opens
 * ActivatedActivity. On create it clears the active type and the phone and user preferences the
 * activation fragment wrote, and onDestroy removes the phone and user keys again. The back arrow
 * returns to MainActivity with "4" as its param.
 */
package com.mellevia.ws.vacation.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.MainActivity;
import com.mellevia.ws.R;
import com.mellevia.ws.mine.controller.ActivatedActivity;

/**
 * 激活权益交换会员和度假别墅成功界面
 * 
 */
public class ActiveRightsExchangeOrVacationHouseSuccessActivity extends
		SuccessActivity {

	@Override
	public void onCreateProxy(final Bundle savedInstanceState) {
		super.onCreateProxy(savedInstanceState);
		hvHead.setLeftListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("param", "4");
				ActivityUtils.startNewActivity(context, MainActivity.class, bundle);
			}
		});
		// Drops the active type the activation fragment stores as "HOTEL" on success.
		mPreferences.remove("PKEY_ACTIVE_TYPE");
		mPreferences.setPrefString("KEY_PHONE", null);
		mPreferences.setPrefString("KEY_USER", null);
		ivMain.setImageResource(R.mipmap.ic_active_success);
		hvHead.setTitle("激活权益交换个人会员");
		// This back listener is set last, so it is the one in effect. It passes "4" as the param extra
		// and clears the activities above MainActivity.
		hvHead.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				final Intent intent = new Intent(context, MainActivity.class);
				intent.putExtra("param", "4");
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				ActivityUtils.startNewActivity(context, intent);
			}
		});
		tvTitle1.setText("恭喜您，激活成功");
		tvDetail.setText("请在\"我的激活\"中查看您的度假权益");
		btnOne.setText("我的激活");
        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startNewActivity(context, ActivatedActivity.class);
            }
        });
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The keys were set to null on create; here they are removed entirely when the screen
		// closes.
		mPreferences.remove("KEY_PHONE");
		mPreferences.remove("KEY_USER");
	}
}
