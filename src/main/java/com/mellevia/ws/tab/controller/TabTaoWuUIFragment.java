/*
 * Abstract base for the holiday-home tab. It builds the page, finds the section views inside an
 * inflated header, and hands that header to the pull-to-refresh scroll view. Clicks go to the
 * subclass's onClick, and loading is left to the subclass's loadData. Pull-to-refresh hides the
 * search bar and calls loadData; stopRefreshDelayed then ends the refresh and shows the bar again.
 * getView looks up ids only inside the header view, not the content layout.
 */
package com.mellevia.ws.tab.controller;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;
import com.mellevia.ws.home.view.Kanner;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.view.ScrollHorizontalListView;
import com.mellevia.ws.widget.MyGridView;

public abstract class TabTaoWuUIFragment extends TabBaseFragment implements View.OnClickListener {

    @Bind(R.id.sv_home)
    XMoveScrollView mScrollView;
    @Bind(R.id.iv_feedback)
    ImageView iv_feedback;  
    @Bind(R.id.tv_search)
    TextView searchLayout;
    @Bind(R.id.ll_search_left)
    LinearLayout searchLeft;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;    

    MyGridView featureGrid;

    Kanner banner;
    ScrollHorizontalListView cityList;

    LinearLayout moreCityLayout;
    LinearLayout moreFeatureLayout;
    LinearLayoutForListView estateListView;
    
    TextView featureTitle;
    TextView featureSubTitle;
    TextView cityTitle;
    TextView citySubTitle;
    TextView holidayTitle;

    View headerView;
    /**
     * Created with the fragment, so its delayed tasks run on the looper of the thread that
     * constructed it.
     */
    Handler handler=new Handler();	
	
	@Override
	public void onCreateViewProxy(LayoutInflater inflater,
	        ViewGroup container, Bundle savedInstanceState) {

		setContentView(R.layout.tab_taowu_home_content);
		
        // Inflated with no parent. It must exist before the getView calls below, because getView
        // searches only this view.
        headerView =LayoutInflater.from(context).inflate(R.layout.tab_tao_wu_home_content, null);	
		
		featureGrid = (MyGridView) this.getView(R.id.mgv_feature);
		banner = (Kanner) this.getView(R.id.giv_image);
        cityList = (ScrollHorizontalListView) this.getView(R.id.scroll_city_view);
        moreCityLayout = (LinearLayout) this.getView(R.id.ll_more_city);
        moreFeatureLayout = (LinearLayout) this.getView(R.id.ll_more_feature);
        estateListView = (LinearLayoutForListView) this.getView(R.id.llfv_list);
        featureTitle = (TextView) this.getView(R.id.tv_feature_title);
        featureSubTitle = (TextView) this.getView(R.id.tv_feature_sub_title);
        cityTitle = (TextView) this.getView(R.id.tv_city_title);
        citySubTitle = (TextView) this.getView(R.id.tv_city_sub_title);
        holidayTitle =(TextView)this.getView(R.id.tv_holiday_home_title);
        
        // Load-more is disabled, so only onRefresh does work and onLoadMore stays empty.
        mScrollView.setPullLoadEnable(false) ;
        // The header carrying every section becomes the scroll view's content.
        mScrollView.setView(headerView);	
        
        moreFeatureLayout.setOnClickListener(this);
        moreCityLayout.setOnClickListener(this);
        iv_feedback.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        searchLeft.setOnClickListener(this);
        
        mScrollView.setIXScrollViewListener(new XMoveScrollView.IXScrollViewListener(){

			@Override
			public void onRefresh() {
				// The search bar stays hidden during a refresh until stopRefreshDelayed makes it
				// visible again.
				ll_search.setVisibility(View.GONE);
				loadData();
			}

			@Override
			public void onLoadMore() {
			}
        	
        });     
        
        mScrollView.setOnHeadChangeListener(new XMoveScrollView.OnHeadChangeListener() {
            @Override
            public void onChangeListener(float headHeight) {

            	// headHeight > 0 means the refresh header is pulled down, so the search bar is hidden.
            	if(headHeight > 0){
            		ll_search.setVisibility(View.GONE);
            	}
            	else{
            		ll_search.setVisibility(View.VISIBLE);
            	}            
            }
        });
	}
	
	// 延迟停止下拉刷新和上拉加载
	protected void stopRefreshDelayed() {
		// Runs 100 ms later. The null checks cover views that were unbound in the meantime, since
		// unbind sets these fields to null.
		handler.postDelayed(new Runnable(){

			@Override
			public void run() {
				if (mScrollView != null) {
					mScrollView.stopRefresh();
					mScrollView.stopLoadMore();
				}
				if (ll_search != null) {
					ll_search.setVisibility(View.VISIBLE);
				}
			}
		}, 100);
	}	
	
    protected abstract void loadData(); 
	
	@SuppressWarnings("unchecked")
	@Override
    public <T extends View> T getView(int resourcesId) {
        // Returns null for ids absent from the header. The cast is unchecked, so a wrong type only
        // fails where the caller uses the result.
        return (T) headerView.findViewById(resourcesId);
    } 
	
	/**
	 * This tab ignores selection extras.
	 */
	@Override
    public void setSelectedId(String extras) {
	}	
	
}
