/*
 * Fetches the holiday-home index with an authenticated GET, parses it with Gson, and fills four
 * header sections on the UI thread: banner images, a combined feature/type grid, a horizontal city
 * list and an estate list. onCreateViewProxy calls the superclass first so the views exist, then
 * creates the requester, attaches the scroll listener and starts the first load. Pull-to-refresh
 * in the superclass calls loadData again. Each section loader reads the shared homeData field, so
 * it runs only after a non-null parse. A scroll listener shrinks the search box into a left-side
 * button once the page scrolls past a third of the banner height, and restores it when the page
 * scrolls back.
 */
package com.mellevia.ws.tab.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;
import com.mellevia.ws.format.WebViewHelper;
import com.mellevia.ws.support.ImageDisplayHelper;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.controller.FeedbackActivity;
import com.mellevia.ws.model.CardEntity;
import com.mellevia.ws.model.taowu.FeatureOrTypeEntity;
import com.mellevia.ws.model.taowu.NewTaoWuEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.schedule.controller.SearchGuideActivity;
import com.mellevia.ws.taowu.adapter.DestSettingAdapter;
import com.mellevia.ws.taowu.adapter.FeatureOrTypeAdapter;
import com.mellevia.ws.taowu.adapter.HolidayHouseAdapter;
import com.mellevia.ws.taowu.controller.TaoWuCityActivity;
import com.mellevia.ws.taowu.controller.TaoWuFeatureTypeActivity;
import com.mellevia.ws.view.PairClickListener;
import com.mellevia.ws.view.ScrollHorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class TabTaoWuFragment extends TabTaoWuUIFragment {
	
    /**
     * Replaced on every collapse or expand; when the collapse callback fires, it cancels whatever
     * animation this field then holds.
     */
    private Animation searchAnimation;
    /**
     * Image URLs in banner order, cleared and refilled on each banner load and handed to the
     * banner as one list.
     */
    private List<String> bannerUrls = new ArrayList<String>();
    /**
     * Backing list for the grid: features first, flagged with isFeature, then project types. The
     * click handler indexes it by grid position, so the order must match the adapter's.
     */
    private List<FeatureOrTypeEntity> featureAndTypes = new ArrayList<FeatureOrTypeEntity>();	//组合查询--feature & type

	/**
	 * Last parsed response. The loaders dereference it without a null check, so they are only
	 * called from behind the null check in loadData.
	 */
	NewTaoWuEntity homeData;
	List<NewTaoWuEntity.BannerEntity> banners;	
	List<NewTaoWuEntity.DestSettingEntity> destSettings;
	DestSettingAdapter cityAdapter;
	FeatureOrTypeAdapter featureAdapter;
	List<FeatureOrTypeEntity> featureList;	
	List<FeatureOrTypeEntity> projectTypeList;	
	List<CardEntity> estateList;	
    HolidayHouseAdapter estateAdapter;

    /**
     * True while the full search box is the shown state. It becomes false when the shrink starts
     * and true when the expand starts.
     */
    boolean searchCollapsed = true;
    /**
     * True from the start of a shrink animation until its end callback, so an expand can still run
     * before searchLeft becomes visible. It starts true.
     */
    boolean searchLeftPending = true;
    AuthHttpRequest requester;	
	
    @Override
    public void onCreateViewProxy(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateViewProxy(layoutInflater, viewGroup, bundle);
        // The requester must exist before loadData below uses it.
        requester = new AuthHttpRequest(context);
        setupScrollListener();
        loadData();
    }

    @Override
    protected void loadData() {
    	
    	// Serves both the first load and pull-to-refresh. Both outcomes call stopRefreshDelayed,
    	// so the refresh header always closes.
    	requester.performRequest(
    			Method.GET, 
    			ApiUrls.getTaoHolidayIndexUrl(), 
    			new RequestListener2(){

        		@Override
        		public void onSuccess(int statusCode, String content) {
        			
        			// Only parsing happens here; views are touched only inside the Runnable posted
        			// to the UI thread.
        			homeData = GsonUtils.fromJson(content, NewTaoWuEntity.class);
        			
        			context.runOnUiThread(new Runnable() {

        			@Override
        			public void run() {

            			stopRefreshDelayed();
                    	  	
            			// On a null parse the refresh still stops, but every section keeps its
            			// previous content.
            			if(homeData!=null) {
            				loadBanners();
                            loadFeatures();
                            loadCities();
                            loadEstates();                			
                		}        			
        			}
        			});        			
        		}

        		@Override
        		public void onFailure(int statusCode,
        				String hintMessage, ErrorInfo error) {
        			stopRefreshDelayed();
        		}
		});
    }
    
    public void loadBanners() {
        List<NewTaoWuEntity.BannerEntity> newBanners = homeData.getBanners();
        // A missing banner list leaves the previous images and click mapping in place.
        if (newBanners == null) {
            return;
        }
        banners = newBanners;
        bannerUrls.clear();
        for (NewTaoWuEntity.BannerEntity entity : banners) {
            bannerUrls.add(entity.getImage());
            ImageDisplayHelper.displayImage(context, entity.getImage(), R.drawable.house);
        }
        banner.setImagesUrl(bannerUrls);
        banner.bannerView.setPairClickListener(new PairClickListener() {
            @Override
            public void onPairClick(View v1, View v2, int position) {
                // The banner's click position is treated as one-based: position 1 opens
                // banners.get(0). The listener reads the field, so after a reload it follows the
                // new list.
                WebViewHelper.openLink(banners.get(position - 1).getUrl(), context);
            }
        });    	
    }
    
    public void loadFeatures() {
        featureList = homeData.getLableInfoList();
        projectTypeList = homeData.getProjectTypeList();
        // Returns only when both lists are missing. Either one alone still rebuilds the grid.
        if (featureList == null && projectTypeList == null) {
            return;
        }
        featureAndTypes.clear();
        if (featureList != null) {
            for (FeatureOrTypeEntity entity : featureList) {
                // Only features are flagged here. The click handler uses the flag to choose the
                // feature or type tab.
                entity.setIsFeature(true);
            }
            featureAndTypes.addAll(featureList);
        }
        if (projectTypeList != null) {
            featureAndTypes.addAll(projectTypeList);
        }
        // A new adapter is built on each load over the same shared list that the click handler
        // reads.
        featureAdapter = new FeatureOrTypeAdapter(context, featureAndTypes);
        featureGrid.setAdapter(featureAdapter);
        featureGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                Bundle options = new Bundle();
                // Example: with 3 features and 2 types, position 3 is the first type, so it opens
                // with IKEY_TYPE and that entry's project type name.
                if (featureAndTypes.get(position).isFeature()) {
                    options.putString("IKEY_TAB_TYPE", "IKEY_FEATURE");
                    options.putString("param", featureAndTypes.get(position).getLableName());
                    ActivityUtils.startNewActivity(context, TaoWuFeatureTypeActivity.class, options);
                } else {
                    options.putString("IKEY_TAB_TYPE", "IKEY_TYPE");
                    options.putString("param", featureAndTypes.get(position).getProjectTypeName());
                    ActivityUtils.startNewActivity(context, TaoWuFeatureTypeActivity.class, options);
                }
            }
        });    	
    }
    
    public void loadCities() {
        List<NewTaoWuEntity.DestSettingEntity> newDestSettings = homeData.getAppDestSettingList();
        if (newDestSettings == null) {
            return;
        }
        destSettings = newDestSettings;
        cityAdapter = new DestSettingAdapter(context, destSettings);
        cityList.setAdapter(cityAdapter);
        cityList.setOnItemClickListener(new ScrollHorizontalListView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                Bundle options = new Bundle();
                // An entry without a destination still opens the city screen, just without a
                // "param" value.
                if (destSettings.get(position).getDest() != null) {
                    options.putString("param", destSettings.get(position).getDest().getName());
                }
                ActivityUtils.startNewActivity(context, TaoWuCityActivity.class, options);
            }
        });        
    }
    
    public void loadEstates() {
        estateList = homeData.getHotailEstateList();
        // A missing estate list keeps the previous adapter.
        if (estateList == null) {
            return;
        }
        estateAdapter = new HolidayHouseAdapter(context, estateList);
        estateListView.setAdapter(estateAdapter);
    }    
    
    @Override
    public void onClick(View v) {
        Bundle options = new Bundle();
        switch (v.getId()) {
            // The "more" links open their screens without a preselected value.
            case R.id.ll_more_feature:
                options.putString("IKEY_TAB_TYPE", "IKEY_FEATURE");
                ActivityUtils.startNewActivity(context, TaoWuFeatureTypeActivity.class, options);
                break;
            case R.id.ll_more_city:
                ActivityUtils.startNewActivity(context, TaoWuCityActivity.class);
                break;
            case R.id.iv_feedback:
                // Logged-out users go to LoginActivity with the FeedbackActivity class in the
                // bundle instead of opening feedback.
                if(LoginState.isLoginSucceed(mPreferences)){
                    ActivityUtils.startNewActivity(context, FeedbackActivity.class);
                }
                else{
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IKEY_ORDER_LOGIN_CLASS", FeedbackActivity.class);
                    ActivityUtils.startNewActivity(context, LoginActivity.class,bundle);          
              }
                break;
            // The full search box and the collapsed left button report the same event and open the
            // same screen.
            case R.id.tv_search:
            case R.id.ll_search_left:
                EventReporter.reportEvent(context, TrackingIds.clickSearchCount);
                ActivityUtils.startNewActivity(context, SearchGuideActivity.class);
                break;
            default:
                break;
        }
    }
    
    private void setupScrollListener(){

        mScrollView.setOnScrollChangedListener(new XMoveScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(boolean clampedX, boolean clampedY, int l, int t, int oldl, int oldt) {
                // The threshold falls back to 134 px when there is no banner; otherwise it is a
                // third of the banner height, so a 600 px banner gives 200.
                int bannerHeight = 134;
                if (banner != null) {
                    bannerHeight = banner.getHeight() / 3;
                }
                // Both the new and old offsets must lie on the same side of the threshold, so one
                // scroll event that straddles it changes nothing. Expanding also requires a shrink
                // to have started.
                if (t <= bannerHeight && oldt <= bannerHeight && !searchCollapsed) {
                    // searchLeftPending allows the expand even while the shrink animation is still
                    // running and searchLeft has not yet been shown.
                    if (searchLeft.getVisibility() == View.VISIBLE || searchLeftPending) {
                        // back above the threshold: expand the search box again
                        searchCollapsed = true;
                        // The left button hides at once; the full box becomes visible and
                        // clickable only when the expand animation ends.
                        searchLeft.setVisibility(View.GONE);
                        searchAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.tao_wu_scale_launch_anim);
                        searchAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) { }
                            @Override
                            public void onAnimationRepeat(Animation animation) { }
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Restores the tap target that the shrink callback disabled.
                                searchLayout.setClickable(true);
                                searchLayout.setVisibility(View.VISIBLE);
                            }
                        });
                        searchLayout.startAnimation(searchAnimation);
                    }
                } else if (t >= bannerHeight && oldt >= bannerHeight && searchCollapsed
                        && searchLeft.getVisibility() == View.GONE) {
                    // scrolled past the threshold: shrink the search box into the left button
                    searchLeftPending = true;
                    searchCollapsed = false;
                    searchAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.tao_wu_scale_constriction_anim);
                    // Fill-after keeps the shrunk frame on screen until the end callback hides the
                    // layout.
                    searchAnimation.setFillAfter(true);
                    searchAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) { }
                        @Override
                        public void onAnimationRepeat(Animation animation) {}
                        @Override
                        public void onAnimationEnd(Animation animation) {
                        	// Cancelling, then showing searchLeft and hiding a non-clickable
                        	// searchLayout, swaps the two controls so taps cannot reach the hidden
                        	// box.
                        	searchAnimation.cancel();                                
                        	searchLeft.setVisibility(View.VISIBLE);                                
                        	searchLayout.setClickable(false);
                            searchLayout.setVisibility(View.GONE);
                            // Cleared last, so from here on the expand branch depends only on
                            // searchLeft being visible.
                            searchLeftPending = false;
                        }
                    });
                    searchLayout.startAnimation(searchAnimation);
                }
            }
        });
    	
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner cycling once the fragment is destroyed. The null check covers a
        // fragment destroyed before its views were set up.
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

}
