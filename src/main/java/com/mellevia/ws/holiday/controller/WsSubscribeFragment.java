/*
 * Shows a holiday sales offer: project info truncated to four lines, a list of room kinds
 * truncated to two, and an invest button. onCreateViewProxy looks up the views and calls onDone.
 * onDone shows a loading indicator while it GETs the offer for param, and on success parses it
 * into subscribe and calls refreshView. refreshView fills the text and calls bindRoomKinds on the
 * UI thread. The "more" controls later swap in the full project text or the full room list.
 * setParam has to come before view creation.
 */
package com.mellevia.ws.holiday.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.LogManager;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragment;
import com.mellevia.ws.holiday.adapter.RoomTypeAdapter;
import com.mellevia.ws.model.holiday.WeshareSubscribe;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.request.SimpleCallback;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.web.WebUtils;

import java.util.List;

public class WsSubscribeFragment extends WBaseFragment
		implements ParamReceiver, SimpleCallback {

	View projectLine;

	TextView moreProjectInfo;

	LinearLayout moreTypeLayout;

	TextView projectInfoText;

	LinearLayoutForListView roomList;

	TextView moreTypeText;

	TextView investButton;

	RoomTypeAdapter roomAdapter;

	/**
	 * Holds the list currently given to the adapter, which may be the truncated two-item view.
	 */
	private List<WeshareSubscribe.HotailRoomKindList> roomKinds;

	private WeshareSubscribe subscribe;

	private String param;

	@Override
	public void onCreateProxyPrepare(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateProxyPrepare(inflater, container, savedInstanceState);
		LogManager.e("onCreateProxyPrepare : " + isLoad);
	}

	@Override
	public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container,
	                              Bundle savedInstanceState) {
		setContentView(R.layout.ws_subscribe_fragment);
		// Cleared before the request is issued below.
		lazyLoad = false;
		LogManager.e("onCreateViewProxy : " + isLoad);
		projectLine = getView(R.id.v_project_line);
		moreProjectInfo = (TextView) getView(R.id.tv_more_project_info);
		moreTypeLayout = (LinearLayout) getView(R.id.ll_more_type);
		roomList = (LinearLayoutForListView) getView(R.id.ll_house_type);
		projectInfoText = (TextView) getView(R.id.tv_project_info);
		moreTypeText = (TextView) getView(R.id.tv_more_type);
		investButton = (TextView) getView(R.id.tv_invest);
		onDone();
	}

	@OnClick({ R.id.tv_more_project_info, R.id.tv_invest })
	void onItemViewClick(View view){
		switch (view.getId()){
			case R.id.tv_more_project_info:
				showFullProjectInfo();
				projectLine.setVisibility(View.GONE);
				moreProjectInfo.setVisibility(View.GONE);
				break;

			case R.id.tv_invest:
				if (subscribe != null)
				WebUtils.openWebView(context,subscribe.getInvestmentUrl());
				break;
		}
	}

	/**
	 * With 5 kinds, subList(0, 2) shows the first two and reveals the "more" row; tapping it hides
	 * the row and rebinds all 5. With 2 or fewer, all are shown and the row is hidden. A null list
	 * still gets an adapter, built with null.
	 */
	private void bindRoomKinds() {
		roomKinds = subscribe.getHotailRoomKindList();
		if (roomKinds != null) {
			// only two room kinds are listed until "more" is tapped
			if (roomKinds.size() <= 2) {
				moreTypeLayout.setVisibility(View.GONE);
			} else {
				// subList is a view backed by the response's list, not a copy.
				roomKinds = roomKinds.subList(0, 2);
				moreTypeLayout.setVisibility(View.VISIBLE);
				moreTypeText.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						moreTypeLayout.setVisibility(View.GONE);
						roomKinds = subscribe.getHotailRoomKindList();
						roomAdapter = new RoomTypeAdapter(context, roomKinds);
						roomList.setAdapter(roomAdapter);
					}
				});
			}
		}
		roomAdapter = new RoomTypeAdapter(context, roomKinds);
		roomList.setAdapter(roomAdapter);
	}

	@Override public void onDone() {
		// The indicator is dismissed on both success and failure.
		showLoading();
		requestManager.performRequest(Method.GET, ExchangeApiUrls.getHolidaySalesRoomUrl(param), new RequestListener2() {
			@Override public void onSuccess(int statusCode, String result) {
				dismissLoading();
				subscribe = GsonUtils.fromJson(result, WeshareSubscribe.class);
				refreshView();
			}

			@Override public void onFailure(int statusCode, String error, ErrorInfo info) {
				dismissLoading();

			}
		});
	}

	public void refreshView() {
		if (subscribe != null) {
			context.runOnUiThread(new Runnable() {
				@Override public void run() {
					if (projectInfoText != null) {
						List<String> info = subscribe.getProjectInfo();
						if (info != null) {
							StringBuilder stringBuilder = new StringBuilder();
							// only the first four lines are shown until "more" is tapped
							if (info.size() > 4) {
								int size = 4;
								for (int i = 0; i < size; i++) {
									stringBuilder.append(info.get(i));
									if (i != size - 1) stringBuilder.append("\n");
								}
							} else {
								for (int i = 0; i < info.size(); i++) {
									stringBuilder.append(info.get(i));
									if (i != info.size() - 1)
										stringBuilder.append("\n");
								}
								projectLine.setVisibility(View.GONE);
								moreProjectInfo.setVisibility(View.GONE);
							}
							projectInfoText.setText(stringBuilder.toString());
						}
						// Called only while the views exist, so the room list and the "more" row
						// are present.
						bindRoomKinds();
						if (TextUtils.isEmpty(subscribe.getInvestmentUrl()))
							investButton.setVisibility(View.GONE);
						else investButton.setVisibility(View.VISIBLE);
					}
				}
			});
		}
	}

	/**
	 * Shows every project line joined with newlines, with no line limit.
	 */
	private void showFullProjectInfo(){
		if (subscribe == null) return;
		List<String> info = subscribe.getProjectInfo();
		if (info == null) return;
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < info.size(); i++) {
			stringBuilder.append(info.get(i));
			if (i != info.size() - 1)
				stringBuilder.append("\n");
		}
		projectInfoText.setText(stringBuilder.toString());
	}

	@Override
	public void setParam(String param) {
		this.param = param;
	}
}
