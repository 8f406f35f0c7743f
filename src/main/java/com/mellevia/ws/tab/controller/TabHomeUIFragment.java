/*
 * Builds the home tab's views. It sets the frame layout, inflates a separate content layout, looks
 * up each section's views inside that content, and hands the content to the pull-to-refresh scroll
 * view. The header and feature-tile views use this fragment as their click listener, and pulling
 * down calls requestHomeData, which a subclass supplies. finishRefresh stops the indicators after
 * a short delay, and the shared handler is where subclasses post UI work.
 */
package com.mellevia.ws.tab.controller;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.tool.LogManager;
import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;
import com.mellevia.ws.home.view.HomeGalleryImage;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.view.ScrollHorizontalListView;
import com.mellevia.ws.widget.SelectableRoundedImageView;

public abstract class TabHomeUIFragment extends TabBaseFragment implements View.OnClickListener {
	
	/**
	 * These two fields are filled through the Bind annotation; all the others are looked up in
	 * onCreateViewProxy through getView.
	 */
	@Bind(R.id.sv_home) XMoveScrollView mScrollView;
	@Bind(R.id.iv_search_left) ImageView searchLeft;
	
	LinearLayout headView;
	ImageView understandView;
	LinearLayout searchLayout;
	FrameLayout messageLayout;

	HomeGalleryImage bannerGallery;
	ScrollHorizontalListView cityList;
	LinearLayoutForListView resortList;

	TextView lakeText;
	TextView hotSpringText;
	TextView forestText;
	TextView tropicalText;
	SelectableRoundedImageView lakeImage;
	SelectableRoundedImageView hotSpringImage;
	SelectableRoundedImageView forestImage;
	SelectableRoundedImageView tropicalImage;
	LinearLayout lakeLayout;
	LinearLayout hotSpringLayout;
	LinearLayout forestLayout;
	LinearLayout tropicalLayout;
	
	/**
	 * Inflated without a parent and then given to the scroll view. getView searches only inside
	 * it, so it must be inflated before any lookup.
	 */
	View contentView;

	/**
	 * Created with the looper of the thread that constructs the fragment, and posted runnables run
	 * on that thread.
	 */
	Handler handler = new Handler();

	@Override
	public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setContentView(R.layout.tab_home_fragment);
		contentView =  LayoutInflater.from(context).inflate(R.layout.tab_home_content, null);
		
		headView = getView(R.id.ll_head_view);
		understandView = getView(R.id.tv_understand);
		searchLayout = getView(R.id.ll_search);
		messageLayout = getView(R.id.head_message);

		bannerGallery = getView(R.id.giv_image);
		cityList = getView(R.id.scroll_city_view);
		resortList = getView(R.id.ll_list);

		lakeText = getView(R.id.tv_lake);
		hotSpringText = getView(R.id.tv_hot_spring);
		forestText = getView(R.id.tv_forest);
		tropicalText = getView(R.id.tv_tropical);
		lakeImage = getView(R.id.sriv_lake);
		hotSpringImage = getView(R.id.sriv_hot_spring);
		forestImage = getView(R.id.sriv_forest);
		tropicalImage = getView(R.id.sriv_tropical);
		lakeLayout = getView(R.id.ll_lake);
		hotSpringLayout = getView(R.id.ll_hot_spring);
		forestLayout = getView(R.id.ll_forest);
		tropicalLayout = getView(R.id.ll_tropical);
		
		// Load-more is switched off, which matches the empty onLoadMore below; only
		// pull-to-refresh is used.
		mScrollView.setPullLoadEnable(false);
		mScrollView.setView(contentView);
		
		lakeImage.setOval(true);
		hotSpringImage.setOval(true);
		forestImage.setOval(true);
		tropicalImage.setOval(true);
		
		
		searchLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		searchLeft.setOnClickListener(this);
		understandView.setOnClickListener(this);
		lakeLayout.setOnClickListener(this);
		hotSpringLayout.setOnClickListener(this);
		forestLayout.setOnClickListener(this);
		tropicalLayout.setOnClickListener(this);
		  mScrollView.setIXScrollViewListener(new XMoveScrollView.IXScrollViewListener() {
			    @Override
			    public void onRefresh() {
			     requestHomeData();
			    }

			    @Override
			    public void onLoadMore() {
			    }
			  });
	}

	/**
	 * Stops both the refresh and load-more indicators 100 ms after the call, not at once.
	 * Subclasses call it on both success and failure.
	 */
	protected void finishRefresh() {
		 handler.postDelayed(new Runnable() {
		      
		      @Override
		      public void run() {
		       mScrollView.stopRefresh();
		       mScrollView.stopLoadMore();
		      }
		     }, 100);
	}
	
	protected abstract void requestHomeData();

	 /**
	  * Searches contentView instead of the base lookup, so views inside the scrolled content are
	  * found. The unchecked cast fails at the caller's assignment if the id belongs to a view of
	  * another type.
	  */
	 @SuppressWarnings("unchecked")
	 @Override
		public <T extends View> T getView(int id) {
			  return (T)contentView.findViewById(id);
		 }

	/**
	 * Only logs the extras passed in when this tab is selected.
	 */
	@Override
	public void setSelectedId(String extras) {
		LogManager.i("extras=" + extras);
	}
}
