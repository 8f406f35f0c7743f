/*
 * A three-tab bar inflated from weshare_activity on a BaseLinearLayout, with its view fields and
 * click handler bound through ButterKnife. A tab click reports a tracking event tagged with
 * projectName and calls selectTab. selectTab stores the index, restyles all three tabs and
 * notifies the OnTabSelectedListener. Tab indices do not follow field order: exchange is 0,
 * subscribe is 1 and experience is 2.
 */
package com.mellevia.ws.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.base.view.BaseLinearLayout;
import com.mellevia.ws.R;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.TrackingIds;

public class WeshareView extends BaseLinearLayout {

	/**
	 * Starts at 2, the experience tab, but the tabs are not styled to match until selectTab runs.
	 */
	private int currentTab = 2;

	@Bind(R.id.tv_ws_exchange)
	TextView tv_ws_exchange;
	@Bind(R.id.tv_ws_experience)
	TextView tv_ws_experience;
	@Bind(R.id.tv_ws_subscribe)
	TextView tv_ws_subscribe;

	private OnTabSelectedListener tabSelectedListener;
	/**
	 * Sent as the projectNameUser parameter of every tracking event; it is null until
	 * setProjectName is called.
	 */
	private String projectName;

	public WeshareView(Context context) {
		super(context);
	}

	public WeshareView(Context context, AttributeSet attrs) { super(context, attrs); }

	@Override
	public void onCreateProxy() {
		setContentView(R.layout.weshare_activity);
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	@OnClick({ R.id.tv_ws_exchange, R.id.tv_ws_experience, R.id.tv_ws_subscribe })
	void OnClickItem(View view) {
		switch (view.getId()) {
		case R.id.tv_ws_exchange:
			selectTab(0);
			EventReporter.reportEventWithParam(context, TrackingIds.clickHuanButtonCount, "projectNameUser", projectName);
			break;
		case R.id.tv_ws_subscribe:
			selectTab(1);
			EventReporter.reportEventWithParam(context, TrackingIds.clickRenButtonCount, "projectNameUser", projectName);
			break;
		case R.id.tv_ws_experience:
			// Unlike the other two cases, the event is reported before selectTab, so the tab
			// listener runs after the report.
			EventReporter.reportEventWithParam(context, TrackingIds.clickTiButtonCount, "projectNameUser", projectName);
			selectTab(2);
			break;
		default:
			break;
		}
	}

	public int getCurrentTabIndex() {
		return currentTab;
	}

	public void selectTab(int index) {
		// The index is stored and passed on even when it is not 0, 1 or 2; in that case every tab
		// keeps the unselected color and _nor icon.
		currentTab = index;
		tv_ws_exchange.setTextColor(Color.parseColor("#666666"));
		tv_ws_experience.setTextColor(Color.parseColor("#666666"));
		tv_ws_subscribe.setTextColor(Color.parseColor("#666666"));
		tv_ws_exchange.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_weshare_exchange_nor), null, null);
		tv_ws_experience.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_weshare_exp_nor), null, null);
		tv_ws_subscribe.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_weshare_subscribe_nor), null, null);

		// Only the chosen tab is switched to the highlight color and its _pre icon, on top of the
		// reset above.
		switch (index) {
		case 0:
			tv_ws_exchange.setTextColor(Color.parseColor("#ffaa00"));
			tv_ws_exchange.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_weshare_exchange_pre), null, null);
			break;
		case 1:
			tv_ws_subscribe.setTextColor(Color.parseColor("#ffaa00"));
			tv_ws_subscribe.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_weshare_subscribe_pre), null, null);
			break;
		case 2:
			tv_ws_experience.setTextColor(Color.parseColor("#ffaa00"));
			tv_ws_experience.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_weshare_exp_pre), null, null);
			break;
		default:
			break;
		}

		// Fires on every call, including a reselect of the current tab.
		if (tabSelectedListener != null) {
			tabSelectedListener.onTabSelected(index);
		}
	}

	public void setOnTabSelectedListener(OnTabSelectedListener listener) {
		this.tabSelectedListener = listener;
	}

	public interface OnTabSelectedListener {
		public void onTabSelected(int index);
	}

}
