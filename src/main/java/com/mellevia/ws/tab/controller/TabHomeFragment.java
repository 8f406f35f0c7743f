/*
 * Shows the home tab. It first replays the home JSON cached in preferences, then fetches fresh
 * JSON from the index endpoint, caches it, parses it into a HomeEntity and posts
 * updateHomeRunnable to the handler, which binds banners, four feature tiles, a horizontal city
 * list and a mixed resort-and-story list. Taps on cities and feature tiles become AKEY_CHANGE_TAB
 * broadcasts carrying a tab index and an extra, while banners, resorts, stories and header buttons
 * open activities. A receiver for AKEY_COLLECT either redraws the resort list or requests the data
 * again. A scroll listener shrinks the header into a left search icon while the page moves.
 */
package com.mellevia.ws.tab.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;
import com.mellevia.ws.city.controller.SearchActivity;
import com.mellevia.ws.city.model.CityModel;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.support.ImageDisplayHelper;
import com.mellevia.ws.home.adapter.CityHorizontalAdapter;
import com.mellevia.ws.home.adapter.HomeListAdapter;
import com.mellevia.ws.home.controller.CustomerStoryActivity;
import com.mellevia.ws.home.controller.HouseDetailActivity;
import com.mellevia.ws.model.home.HomeModel.BannersEntity;
import com.mellevia.ws.home.model.FeaturesEntity;
import com.mellevia.ws.home.model.HomeEntity;
import com.mellevia.ws.home.model.ResortAndStorysEntity;
import com.mellevia.ws.home.model.ResortsEntity;
import com.mellevia.ws.home.model.StoryEntity;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.controller.MessageActivity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.view.ScrollHorizontalListView;
import com.mellevia.ws.view.PairClickListener;
import com.mellevia.ws.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class TabHomeFragment extends TabHomeUIFragment {

    /**
     * Created in initData before the first request; requestHomeData dereferences it, so
     * pull-to-refresh and collect broadcasts depend on initData having run first.
     */
    private AuthHttpRequest requestManager;
    /**
     * Replaced by each cache load and each successful response, and read by updateHomeRunnable
     * when the handler runs it, so the runnable binds whichever payload was assigned last.
     */
    private HomeEntity homeEntity;
    private List<BannersEntity> banners;
    /**
     * Stays null until a non-empty feature list has been bound; onClick checks for null before
     * reading a position from it.
     */
    private List<FeaturesEntity> features;
    private List<CityModel> cities;
    private List<ResortAndStorysEntity> resortAndStories;

    private CityHorizontalAdapter cityAdapter;
    private HomeListAdapter resortStoryAdapter;
    private Animation scaleAnimation;

    /**
     * Set during view creation so the onResume that follows creation skips the resort-list
     * refresh; every later resume performs it.
     */
    private boolean firstResume = false;

    /**
     * Posted after each cache load and each successful response; it stops the pull-to-refresh
     * indicator before binding anything.
     */
    private Runnable updateHomeRunnable = new Runnable() {

        @Override
        public void run() {
            finishRefresh();
            banners = homeEntity.getBanners();
            cities = homeEntity.getScenics();
            // These fields are reassigned even when null; the banner and city taps read the list
            // their bind showed. features is replaced only with a list that is shown, because
            // onClick reads it.
            resortAndStories = homeEntity.getResortAndStorys();

            // A section is bound only when its list has entries; a null or empty list leaves that
            // section showing what the previous bind put there.
            if (banners != null && !banners.isEmpty()) {
                bindBanners();
            }
            if (homeEntity.getFeatures() != null && !homeEntity.getFeatures().isEmpty()) {
                features = homeEntity.getFeatures();
                bindFeatures();
            }
            if (cities != null && !cities.isEmpty()) {
                bindScenics();
            }
            if (resortAndStories != null && !resortAndStories.isEmpty()) {
                bindResortAndStories();
            }
        }
    };

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewProxy(inflater, container, savedInstanceState);
        firstResume = true;
        // initData runs after super has inflated the content and looked up the views, because the
        // binds and the scroll listener use those fields.
        initData();
        // Registered on the host activity; onDestroy unregisters it from the same activity, so the
        // two calls must stay paired.
        registerCollectReceiver();
    }

    /**
     * Only the AKEY_COLLECT action is delivered; collectReceiver decides between a redraw and a
     * reload.
     */
    public void registerCollectReceiver() {
        IntentFilter filter = new IntentFilter("AKEY_COLLECT");
        getActivity().registerReceiver(collectReceiver, filter);
    }

    /**
     * The request starts before the cache is read. If its answer arrives later, the cached payload
     * is bound first and then overwritten through the same runnable.
     */
    public void initData() {
        requestManager = new AuthHttpRequest(context);
        requestHomeData();
        initScrollListener();
        // With no cached JSON, nothing is posted here and the sections stay empty until the
        // request succeeds.
        String homeJson = mPreferences.getPrefString("PKEY_HOME_OBJECT");

        // show the cached home data until the request returns
        if (homeJson != null) {
            homeEntity = GsonUtils.fromJson(homeJson, HomeEntity.class);
            handler.post(updateHomeRunnable);
        }
    }

    /**
     * Also triggered by pull-to-refresh and by collect broadcasts without the redraw flag. On
     * success the raw body is stored under PKEY_HOME_OBJECT before parsing, so the next launch can
     * start from it, and the refresh time is saved after the bind is posted. On failure only the
     * indicator is stopped, and the content already on screen stays.
     */
    @Override
    protected void requestHomeData(){
        // Start time for the elapsed-milliseconds value logged on success.
        final long startTime = System.currentTimeMillis();
        requestManager.performRequest(Method.GET, ApiUrls.getAppIndexUrl(), new RequestListener2() {
            @Override
            public void onSuccess(int responseCode, String data) {
                LogManager.e("t = " + (System.currentTimeMillis() - startTime));
                mPreferences.setPrefString("PKEY_HOME_OBJECT", data);
                homeEntity = GsonUtils.fromJson(data, HomeEntity.class);
                handler.post(updateHomeRunnable);
                mPreferences.setPrefLong("PKEY_REFRESH_TIME", System.currentTimeMillis());
            }

            @Override
            public void onFailure(int errorCode, String reason, ErrorInfo errorInfo) {
                finishRefresh();
            }
        });
    }

    /**
     * Reused by every bind: it is cleared and refilled in banner order, so gallery position i
     * shows the image of banner i.
     */
    private List<String> bannerUrls = new ArrayList<String>();
    /**
     * Collects one image URL per banner for the gallery and also passes each image to displayImage
     * with the house placeholder. A tap opens that banner's link in WebViewActivity under the key
     * param; a banner with a null link does nothing.
     */
    public void bindBanners() {
        bannerUrls.clear();
        for (BannersEntity bannersEntity : banners) {
            bannerUrls.add(bannersEntity.getImage());
            ImageDisplayHelper.displayImage(context, bannersEntity.getImage(),R.drawable.house);
        }

        // Captures the list bound now, so a later reassignment of banners, even to null, does not
        // change what a tap on this gallery reads.
        final List<BannersEntity> shownBanners = banners;
        bannerGallery.setShowPoint(true);
        bannerGallery.setImageUrl(bannerUrls);
        bannerGallery.setOnItemClickListener(new PairClickListener() {

            @Override
            public void onPairClick(View v, View view, int index) {
                if (shownBanners.get(index).getUrl() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("param", shownBanners.get(index).getUrl());
                    ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
                }

            }
        });
    }

    /**
     * Fills the four fixed tiles from positions 0 to 3 of features, in lake, hot spring, forest
     * and tropical order, so the list needs at least four entries. onClick reads the same
     * positions. Null display names become empty text, and each logo loads with the house
     * placeholder.
     */
    public void bindFeatures() {

        lakeText.setText(DisplayUtils.nullToEmpty(features.get(0).getDisplayName()));
        hotSpringText.setText(DisplayUtils.nullToEmpty(features.get(1).getDisplayName()));
        forestText.setText(DisplayUtils.nullToEmpty(features.get(2).getDisplayName()));
        tropicalText.setText(DisplayUtils.nullToEmpty(features.get(3).getDisplayName()));
        ImageLoaderUtils.loadImage(features.get(0).getLogo(), lakeImage, R.drawable.house, true);
        ImageLoaderUtils.loadImage(features.get(1).getLogo(), hotSpringImage, R.drawable.house, true);
        ImageLoaderUtils.loadImage(features.get(2).getLogo(), forestImage, R.drawable.house, true);
        ImageLoaderUtils.loadImage(features.get(3).getLogo(), tropicalImage, R.drawable.house, true);
    }

    /**
     * Builds a new adapter on every bind instead of updating the old one; the null check lets it
     * be called directly without the caller's guard.
     */
    public void bindScenics() {
        if (cities != null) {
            final List<CityModel> shownCities = cities;
            cityAdapter = new CityHorizontalAdapter(getActivity(), cities);
            cityList.setAdapter(cityAdapter);
            cityList.setOnItemClickListener(new ScrollHorizontalListView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object object, int index) {
                    // Asks the host to switch to tab 1 with the tapped city's id, read from the
                    // list this bind showed.
                    Intent intent = new Intent("AKEY_CHANGE_TAB");
                    intent.putExtra("IKEY_TAB_INDEX", 1);
                    intent.putExtra("IKEY_TAB_EXTRAS", shownCities.get(index).getId());
                    context.sendBroadcast(intent);
                }
            });
        }
    }

    /**
     * Flattened rows for resortList: for each group, its resorts in order, then its story. For
     * example, two groups with 2 and 1 resorts give resort, resort, story, resort, story, which is
     * five rows.
     */
    private List<Object> resortStoryItems = new ArrayList<Object>();
    public void bindResortAndStories() {
        resortStoryItems.clear();
        for (ResortAndStorysEntity resAndStoEntity: resortAndStories) {
            // getResorts must be non-null for every group, because the loop iterates it directly.
            for (ResortsEntity resortsEntity:resAndStoEntity.getResorts()) {
                resortStoryItems.add(resortsEntity);
            }
            resortStoryItems.add(resAndStoEntity.getStory());
        }
        // The new adapter wraps the shared resortStoryItems list, which the next bind clears and
        // refills.
        resortStoryAdapter = new HomeListAdapter(getActivity(),resortStoryItems);
        resortList.setAdapter(resortStoryAdapter);
        resortList.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {

            @Override
            public void onItemClick(View view, Object object, int index) {
                Bundle bundle = new Bundle();
                // Rows are told apart by runtime type because the flat list mixes both kinds. A
                // story opens CustomerStoryActivity and a resort opens HouseDetailActivity, each
                // with its id under param; any other object does nothing.
                if (object instanceof StoryEntity) {
                    bundle.putString("param", ((StoryEntity) object).getId());
                    ActivityUtils.startNewActivity(context, CustomerStoryActivity.class, bundle);
                } else if (object instanceof ResortsEntity) {
                    bundle.putString("param", ((ResortsEntity) object).getId());
                    ActivityUtils.startNewActivity(context, HouseDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * With AKEY_REFRSH_UI true it only redraws resortList from its current items. When the extra
     * is false or absent it reloads all home data from the server.
     */
    BroadcastReceiver collectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("AKEY_COLLECT".equals(intent.getAction())) {
                if (intent.getBooleanExtra("AKEY_REFRSH_UI", false)) {
                    if (resortList != null) {
                        resortList.refresh();
                    }
                } else {
                    requestHomeData();
                }
            }
        }
    };

    /**
     * Arms the shrink animation. A shrink clears it and an expand sets it again, so a shrink can
     * start at most once between two expands.
     */
    boolean searchAnimEnabled = true;
    public void initScrollListener() {

        // collapses the head bar into the left search icon while scrolling and expands it again when scrolling stops
        mScrollView.setOnScrollChangedListener(new XMoveScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(boolean isScrolling, boolean isRefresh, int dx, int dy, int xSpeed, int ySpeed) {
                // Only reports with isScrolling false are handled. dy equal to 0 or ySpeed equal
                // to 0 counts as stopped and expands the header; any other pair shrinks it. For
                // example, dy 12 with ySpeed 0 expands, and dy 12 with ySpeed 5 shrinks.
                if (!isScrolling) {
                    if (dy == 0 || (dy != 0 && ySpeed == 0)) {
                        // Also expands while a shrink is still running, so a scroll that stops
                        // partway through the shrink still restores the header.
                        if (searchLeft.getVisibility() == View.VISIBLE || isScrollAnimating) {
                            searchAnimEnabled = true;
                            // The left icon is hidden before the animation starts; the header
                            // controls become clickable again only in onAnimationEnd.
                            searchLeft.setVisibility(View.GONE);
                            scaleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_launch_anim);
                            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    searchLayout.setClickable(true);
                                    messageLayout.setClickable(true);
                                    understandView.setClickable(true);
                                    headView.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            headView.startAnimation(scaleAnimation);
                        }
                    } else {
                        // Shrinks only when armed and when the header is fully shown, which means
                        // the left icon is gone.
                        if (searchAnimEnabled && searchLeft.getVisibility() == View.GONE) {
                            isScrollAnimating = true;
                            searchAnimEnabled = false;
                            scaleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_constriction_anim);
                            // Keeps the shrunken last frame on screen until onAnimationEnd hides
                            // the header; without it the view would return to full size when the
                            // animation ends.
                            scaleAnimation.setFillAfter(true);
                            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // Cancels the held animation and swaps the header for the left
                                    // search icon. The hidden header's controls are disabled, and
                                    // isScrollAnimating is cleared last.
                                    scaleAnimation.cancel();
                                    searchLeft.setVisibility(View.VISIBLE);
                                    searchLayout.setClickable(false);
                                    messageLayout.setClickable(false);
                                    understandView.setClickable(false);
                                    headView.setVisibility(View.GONE);
                                    isScrollAnimating = false;
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            headView.startAnimation(scaleAnimation);
                        }
                    }
                }
            }
        });
    }

    /**
     * Both search views open SearchActivity. Each feature tile sends AKEY_CHANGE_TAB with tab 2
     * and the feature value at that tile's position, and nothing is sent while features is null.
     * The message button opens MessageActivity when the login state says logged in, and
     * LoginActivity otherwise.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent("AKEY_CHANGE_TAB");
        switch (v.getId()) {
            case R.id.ll_search :
                ActivityUtils.startNewActivity(context, SearchActivity.class);
                break;
            case R.id.iv_search_left :
                ActivityUtils.startNewActivity(context, SearchActivity.class);
                break;
            case R.id.ll_lake :
                if (features != null) {
                    intent.putExtra("IKEY_TAB_INDEX", 2);
                    intent.putExtra("IKEY_TAB_EXTRAS", features.get(0).getFeature());
                    context.sendBroadcast(intent);
                }
                break;
            case R.id.ll_hot_spring :
                if (features != null) {
                    intent.putExtra("IKEY_TAB_INDEX", 2);
                    intent.putExtra("IKEY_TAB_EXTRAS", features.get(1).getFeature());
                    context.sendBroadcast(intent);
                }
                break;
            case R.id.ll_forest :
                if (features != null) {
                    intent.putExtra("IKEY_TAB_INDEX", 2);
                    intent.putExtra("IKEY_TAB_EXTRAS", features.get(2).getFeature());
                    context.sendBroadcast(intent);
                }
                break;
            case R.id.ll_tropical :
                if (features != null) {
                    intent.putExtra("IKEY_TAB_INDEX", 2);
                    intent.putExtra("IKEY_TAB_EXTRAS", features.get(3).getFeature());
                    context.sendBroadcast(intent);
                }
                break;
            case R.id.tv_understand:
                // Opens the about page in WebViewActivity, with a fixed title passed under the
                // title flag key.
                Bundle bundle = new Bundle();
                bundle.putString("param", ApiUrls.getAboutPageUrl());
                bundle.putString("IKEY_TO_WEBVIEW_ACTIVITY_TITLE_FLAG", "了解Acmestay");
                ActivityUtils.startNewActivity(context, WebViewActivity.class,bundle);
                break;
            case R.id.head_message:
                if (LoginState.isLoginSucceed(mPreferences)) {
                    ActivityUtils.startNewActivity(context, MessageActivity.class);
                } else {
                    ActivityUtils.startNewActivity(context, LoginActivity.class);
                }
                break;
        }
    }

    /**
     * The first resume after creation is skipped because the data binds draw the list then. Later
     * resumes redraw resortList once an adapter has been set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else {
            if (resortList != null && resortStoryAdapter != null) {
                resortList.refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreateViewProxy.
        getActivity().unregisterReceiver(collectReceiver);
    }

    /**
     * True from the start of a shrink until its onAnimationEnd runs; the expand branch in the
     * scroll listener checks it.
     */
    boolean isScrollAnimating = false;
}
