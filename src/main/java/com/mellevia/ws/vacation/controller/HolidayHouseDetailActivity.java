/*
 * Shows one vacation house for the entrust number passed as the "param" extra. onCreateProxy sets
 * the layout and must run initData first, since it reads that number, creates the request client,
 * attaches an empty adapter to the list view and shows loading. requestHouseDetail then posts
 * "space.getMyHotailListUC" with the number, parses the reply as a list, keeps its first entity in
 * houseEntity and fills the six info views on the UI thread. The click handler shows a configured
 * prompt for saving, opens a help web page for the question icon and does nothing for the
 * saved-records row.
 */
package com.mellevia.ws.vacation.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.Method;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.model.CommonConfig;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.model.VacationHouseEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.request.callback.ResultRequest;
import com.mellevia.ws.support.ConfigLoader;
import com.mellevia.ws.vacation.adapter.StoreUpRecordAdapter;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.web.WebViewActivity;
import com.mellevia.ws.widget.HeadView;
import com.mellevia.ws.widget.PromptDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HolidayHouseDetailActivity extends WBaseActivity {
	@Bind(R.id.hv_head)
	HeadView headView;
	@Bind(R.id.llflv_store_up_list)
	LinearLayoutForListView storeUpListView;//收藏纪录
	@Bind(R.id.tv_store_up_record)
	TextView storeUpRecordView;//收藏纪录
	@Bind({R.id.tv_house_name, R.id.tv_room_number, R.id.tv_area, R.id.tv_room_type, R.id.tv_type, R.id.tv_address})
	List<TextView> houseInfo;


	ResultRequest requestClient;
	private String entrustNum;//房源委托编号
	/**
	 * Set from the first element of the detail reply; fillHouseInfo returns early while it is
	 * null.
	 */
	VacationHouseEntity houseEntity;
	StoreUpRecordAdapter houseAdapter;
	PromptDialog loadingDialog;

	@Override
	public void onCreateProxy(Bundle savedInstanceState) {
		setContentView(R.layout.activity_holiday_house_detail);
		// Must come first: requestHouseDetail needs entrustNum and requestClient from here.
		initData();
		requestHouseDetail();
	}

	private void initData() {
		final Bundle extras = getIntent().getExtras();
		if (extras != null) entrustNum = extras.getString("param");
		requestClient = new ResultRequest(context);
		// Starts with no records; nothing shown here gives it data later.
		houseAdapter = new StoreUpRecordAdapter(context, null);
		storeUpListView.setAdapter(houseAdapter);
		showLoading();
	}

	private void requestHouseDetail() {
		// With no entrust number no request is sent and the info views keep their layout text.
		if (!TextUtils.isEmpty(entrustNum)) {
			Map<String, String> params = new HashMap<>();
			params.put("entrustNum", entrustNum);
			requestClient.request("space.getMyHotailListUC", Method.POST, WeshareApiUrls.getApiCenterSecondaryUrl(), params, new ResultCallback() {
			@Override
			public void onResult(int stateCode, String message, String data, ResultInfo resultInfo) {
				dismissLoading();
				if (!TextUtils.isEmpty(data)) {
					List<VacationHouseEntity> houseEntities = GsonUtils.fromJson(data, new TypeToken<List<VacationHouseEntity>>() {
					}.getType());
					// An empty list returns without touching houseEntity or the views.
					if (houseEntities.isEmpty()) return;
					houseEntity = houseEntities.get(0);
					//填充数据
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							fillHouseInfo();
						}
					});
				}
			}

			@Override
			public void onResult(int stateCode, String message, ResultInfo resultInfo) {
				dismissLoading();
			}
		});
		}
	}

	/**
	 * 填充房源信息
	 */
	private void fillHouseInfo() {
		if (houseEntity == null) return;
		headView.setTitle(houseEntity.getProjectName());
		houseInfo.get(0).setText(houseEntity.getProjectName());

		// Building, unit and room texts are joined with no separator, skipping empty parts: "3栋",
		// "" and "501" give "3栋501".
		StringBuffer roomNumber = new StringBuffer();
		String bldgText = houseEntity.getBldgText();
		if (!TextUtils.isEmpty(bldgText)) {
			roomNumber.append(bldgText);
		}
		String unitText = houseEntity.getUnitText();
		if (!TextUtils.isEmpty(unitText)) {
			roomNumber.append(unitText);
		}
		String roomNo = houseEntity.getRoomNo();
		if (!TextUtils.isEmpty(roomNo)) {
			roomNumber.append(roomNo);
		}
		houseInfo.get(1).setText(roomNumber);
		// The area text goes through NumberUtils.formatNumberString before the ㎡ unit is added.
		houseInfo.get(2).setText(NumberUtils.formatNumberString(houseEntity.getArea()) + "㎡");
		// Counts get their unit and empty ones are skipped: bedroom "3", parlor "2" and an empty
		// bathroom count give "3室2厅".
		StringBuffer roomType = new StringBuffer();
		String bedroomCnt = houseEntity.getBedroomCnt();
		if (!TextUtils.isEmpty(bedroomCnt)) {
			roomType.append(houseEntity.getBedroomCnt() + "室");
		}
		String parlorCnt = houseEntity.getParlorCnt();
		if (!TextUtils.isEmpty(parlorCnt)) {
			roomType.append(houseEntity.getParlorCnt() + "厅");
		}
		String bathroomCnt = houseEntity.getBathroomCnt();
		if (!TextUtils.isEmpty(bathroomCnt)) {
			roomType.append(houseEntity.getBathroomCnt() + "卫");
		}
		houseInfo.get(3).setText(roomType);
		String type = houseEntity.getHostingType();
		// Only the three known hosting codes get a label; any other value, or null, leaves
		// typeName null.
		String typeName = null;
		if ("complete".equals(type)) {
			typeName = "全套";
		} else if ("separateDecentr".equals(type)) {
			typeName = "分权";
		} else if ("separateTime".equals(type)) {
			typeName = "分时";
		}

		houseInfo.get(4).setText(StringUtils.getValue(typeName));
		houseInfo.get(5).setText(StringUtils.getValue(houseEntity.getAddress()));
	}

	@OnClick({R.id.ll_store_up_record, R.id.tv_store_up, R.id.iv_question})
	void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_store_up_record:
				//收藏纪录
				if (storeUpListView!=null){

				}
				break;
			case R.id.tv_store_up://保存房源
				// On success the configured text is shown in a prompt on the UI thread; on failure
				// nothing is shown.
				ConfigLoader.requestConfig(context, "AppSaveTicket.block", new ConfigLoader.ConfigCallback() {
					@Override
					public void onConfig(boolean isSuccess, final CommonConfig config) {
						if (isSuccess) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									PromptDialog.create(context, config.getValue()).show();
								}
							});
						}
					}
				});
				break;
			case R.id.iv_question:
				Bundle bundle = new Bundle();
				// The help page address is passed as "param" for WebViewActivity to open.
				bundle.putString("param", WeshareApiUrls.getAnswerDoubtPageUrl());
				ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Dismisses any open dialog before the activity goes away.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		super.onDestroy();
	}
}
