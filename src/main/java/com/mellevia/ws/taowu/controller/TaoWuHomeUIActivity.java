/*
 * Abstract base activity for a pull-to-refresh home screen. onCreateProxy sets a layout holding an
 * XMoveScrollView and inflates a separate content layout, which it hands to that scroll view. The
 * overridden getView resolves the feature, banner and city widgets from that content layout. The
 * activity registers itself as the click listener for the back, feedback and two "more" views. A
 * pull-to-refresh calls the subclass's refreshData, and the refresh indicator stays up until
 * stopRefreshDelayed runs.
 */
package com.mellevia.ws.taowu.controller;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.home.view.Kanner;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.view.ScrollHorizontalListView;
import com.mellevia.ws.widget.MyGridView;

public abstract class TaoWuHomeUIActivity extends
		WBaseActivity implements View.OnClickListener {

	/**
	 * These three fields come from the activity's own layout through the generated binder.
	 * onCreateProxy uses them right after setContentView, so they must already be bound by then.
	 */
	@Bind(R.id.sv_home)
	XMoveScrollView mScrollView;
	@Bind(R.id.iv_feedback)
	ImageView iv_feedback;

	@Bind(R.id.iv_head_left)
	ImageView backView;

	/**
	 * Inflated with no parent, so the root's layout_ attributes are not applied at inflation time.
	 */
	View contentView;
	MyGridView featureGrid;
	Kanner banner;
	ScrollHorizontalListView cityListView;
	LinearLayout moreFeatureLayout, moreCityLayout;
	LinearLayoutForListView featureListView;

	@Override
	public void onCreateProxy(Bundle savedInstanceState) {

		setContentView(R.layout.taowu_home_content);
		contentView = LayoutInflater.from(context).inflate(
				R.layout.tao_wu_home_content, null);

		// These lookups go through the getView override, so they only work after contentView is
		// inflated on the line above.
		featureGrid = (MyGridView) getView(R.id.mgv_feature);
		banner = (Kanner) getView(R.id.giv_image);
		cityListView = (ScrollHorizontalListView) getView(R.id.scroll_city_view);
		moreFeatureLayout = (LinearLayout) getView(R.id.ll_more_feature);
		moreCityLayout = (LinearLayout) getView(R.id.ll_more_city);
		featureListView = (LinearLayoutForListView) getView(R.id.llfv_list);

		// Load-more is switched off, which matches the empty onLoadMore below.
		mScrollView.setPullLoadEnable(false);
		mScrollView.setView(contentView);
		backView.setOnClickListener(this);
		moreFeatureLayout.setOnClickListener(this);
		moreCityLayout.setOnClickListener(this);
		iv_feedback.setOnClickListener(this);
		mScrollView
				.setIXScrollViewListener(new XMoveScrollView.IXScrollViewListener() {
					@Override
					public void onRefresh() {
						refreshData();
					}

					@Override
					public void onLoadMore() {
					}
				});

	}

	/**
	 * Created during construction on the activity's thread, so posted runnables run on that
	 * thread's Looper.
	 */
	Handler handler = new Handler();

	/**
	 * Stops both the refresh and the load-more indicators after 100 ms. The null check covers a
	 * run that lands after the binder's unbind has cleared mScrollView.
	 */
	protected void stopRefreshDelayed() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mScrollView != null) {
					mScrollView.stopRefresh();
					mScrollView.stopLoadMore();
				}
			}
		}, 100);
	}

	// Looks views up in the inflated content layout, not in the activity's own layout.
	@Override
	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int id) {
		// Throws if called before onCreateProxy inflates contentView. It returns null for an id
		// absent from the content layout. Because the cast is unchecked, a wrong type fails only
		// at the caller's assignment.
		return (T) contentView.findViewById(id);
	}

	/**
	 * Runs on each pull-to-refresh. Nothing here ends the refresh except stopRefreshDelayed.
	 */
	protected abstract void refreshData();


}
