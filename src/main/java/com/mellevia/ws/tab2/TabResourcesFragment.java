/*
 * Shows four tabs that each swap a child fragment into fl_content, next to a side panel listing
 * cities that narrows every tab to the chosen city. onCreateViewProxy builds the four tab
 * fragments and shows the starting tab, and onResume or the city button fetch the city list until
 * an adapter exists. Toggling the panel animates mRlLayout's translationX between 0 and
 * panelWidth, and panelIdle and coverVisible, updated when each animation ends, block a new toggle
 * while one runs. Picking a city relabels the city button and passes the city's id to all four tab
 * fragments, and EventBus MessageEvents switch tabs too.
 */
package com.mellevia.ws.tab2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.TransferBaseFragment;
import com.mellevia.ws.city.adapter.CityTabAdapter;
import com.mellevia.ws.city.model.CityModel;
import com.mellevia.ws.holiday.controller.ResCouponFragment;
import com.mellevia.ws.holiday.controller.ResHotelFragment;
import com.mellevia.ws.holiday.controller.ResHouseGoodFragment;
import com.mellevia.ws.holiday.controller.ResHouseHotelFragment;
import com.mellevia.ws.model.MessageEvent;
import com.mellevia.ws.model.taowu.NewCityEntity;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.schedule.controller.SearchGuideActivity;
import com.mellevia.ws.tab.controller.TabBaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 度假
 */
public class TabResourcesFragment extends TabBaseFragment {

    /**
     * Fields filled by the view binder and nulled on unbind, which is why later code checks
     * mRlLayout, mLvCity and mViewCover for null.
     */
    @Bind(R.id.fl_content)
    FrameLayout fl_content;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.tv_recommend)
    TextView tvRecommend;
    @Bind(R.id.tv_hotel)
    TextView tvHotel;
    @Bind(R.id.tv_good_hotel)
    TextView tvGoodHotel;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.rl_layout)
    View mRlLayout;
    @Bind(R.id.lv_city_list)
    ListView mLvCity;
    @Bind(R.id.view_cover)
    View mViewCover;
    /**
     * Stays null until a load returns a non-null city list, and onResume and onClickCity use that
     * null to start loadCities again.
     */
    private CityTabAdapter cityAdapter;

    /**
     * A fragment's index here is the tab position that selectTab, onTabClick and MessageEvent.what
     * use, 0 to 3.
     */
    private List<TransferBaseFragment> tabFragments = new ArrayList<>(4);
    /**
     * After onCreateViewProxy, index 0 holds the placeholder entry and server cities follow from
     * index 1; loadCities keeps index 0 when it refreshes.
     */
    private List<CityModel> cityList = new ArrayList();
    private int resourceType = 0;

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_tab_resources);
        // Must be paired with the unregister in onDestroy; onMessageEvent can arrive as soon as
        // this returns.
        EventBus.getDefault().register(this);
        // The fragments must be in the list before selectTab(resourceType) below, which indexes it.
        tabFragments.add(new ResHotelFragment());
        tabFragments.add(new ResHouseHotelFragment());
        tabFragments.add(new ResHouseGoodFragment());
        tabFragments.add(new ResCouponFragment());
        selectTab(resourceType);
        // Read each time a panel animation starts, so it is set here, before any click can toggle
        // the panel.
        panelWidth = getResources().getDimensionPixelSize(R.dimen.city_width);
        // The placeholder sits first in the list; when picked, the city button shows its default
        // label instead of the placeholder's name.
        CityModel cityModel = new CityModel("", "全部", null, -1, false);
        cityList.add(cityModel);
    }


    @OnClick({R.id.tv_recommend, R.id.tv_hotel, R.id.tv_good_hotel, R.id.tv_coupon})
    void onTabClick(View view) {
        // Maps each tab view to its position; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_recommend:
                selectTab(0);
                break;
            case R.id.tv_hotel:
                selectTab(1);
                break;
            case R.id.tv_good_hotel:
                selectTab(2);
                break;
            case R.id.tv_coupon:
                selectTab(3);
                break;
        }
    }

    public void loadCities() {
        // Asks for page 1 with a page size of 1000 in one request; parsing runs in the callback,
        // and only the list and adapter work is moved to the UI thread.
        requestManager.performRequest(Method.POST, ApiUrls.getDestsListUrl(), "{\"pageSize\":\"1000\",\"pageNo\":\"1\"}", new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String responseString) {
                NewCityEntity result = GsonUtils.fromJson(responseString, NewCityEntity.class);
                if (result != null) {
                    final List<CityModel> cities = result.getResults();
                    // cityList and the adapter are only touched on the UI thread. Each successful
                    // load replaces the cities after the placeholder.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (cities != null) {
                                // Drops every server city but keeps the placeholder: [placeholder,
                                // A, B] with a response of [C] becomes [placeholder, C]. With only
                                // the placeholder present the sublist is empty and nothing is
                                // removed.
                                cityList.subList(1, cityList.size()).clear();
                                cityList.addAll(cities);
                                // A fresh adapter is built on each load, so any earlier selected
                                // position is not carried over.
                                cityAdapter = new CityTabAdapter(context, cityList);
                                mLvCity.setAdapter(cityAdapter);
                            }
                        }
                    });

                    // Runs for any parsed response, even when its city list is null, and resets
                    // every tab's selected id to an empty string.
                    for (TransferBaseFragment transferBaseFragment : tabFragments) {
                        transferBaseFragment.setSelectedId("");
                    }
                }
            }

            // A failed request leaves cityAdapter null, so the next onResume or city click tries
            // the load again.
            @Override
            public void onFailure(int i, String s, ErrorInfo errorInfo) {

            }
        });
    }


    @Override
    public void setSelectedId(String areaId) {

    }


    /** The tab shown first (0 to 3, see selectTab); set before the view is built. */
    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }


    @OnItemClick(R.id.lv_city_list)
    void onItemClickCity(final int position) {
        if (autoHideEnabled) {
            // Removes a pending hide so it cannot start a second animation over this one.
            handler.removeCallbacks(hideRunnable);
        }
        if (panelIdle) {
            if ("全部".equals(cityList.get(position).getName())) {
                tvCity.setText("城市");
            } else {
                tvCity.setText(cityList.get(position).getName());
            }

            cityAdapter.setSelectedPosition(position);
            cityAdapter.notifyDataSetInvalidated();
            // Held false until updateCoverState runs at the end of the animation.
            panelIdle = false;
            animatePanelIn(mRlLayout, new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Passing the current coverVisible makes updateCoverState flip it: true
                    // becomes false and hides the cover.
                    updateCoverState(coverVisible);
                }
            });
            if (mLvCity != null) {
                mLvCity.smoothScrollToPosition(position);
            }
            for (TransferBaseFragment transferBaseFragment : tabFragments) {
                // The position indexes cityList directly, the same list the adapter was built
                // from, so it selects the row that was tapped.
                transferBaseFragment.setSelectedId(cityList.get(position).getId());
            }
        }
    }

    @OnClick(R.id.tv_city)
    void onClickCity() {
        if (cityAdapter == null) {
            // loadCities is asynchronous, so the panel still moves now and the list fills in once
            // the response arrives.
            loadCities();
        }
        if (autoHideEnabled) {
            handler.removeCallbacks(hideRunnable);
        }
        if (panelIdle) {
            panelIdle = false;
            if (!coverVisible) {
                animatePanelOut(mRlLayout, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        updateCoverState(coverVisible);
                    }
                });
            } else {

                animatePanelIn(mRlLayout, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        updateCoverState(coverVisible);
                    }
                });

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load, and a retry after a failed one.
        if (cityAdapter == null) {
            loadCities();
        }
    }

    @OnClick({R.id.view_cover, R.id.tv_search})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.view_cover:
                onClickCity();
                break;
            case R.id.tv_search:
                ActivityUtils.startNewActivity(context, SearchGuideActivity.class);
                break;
        }
    }

    protected Handler handler = new Handler();
    /**
     * Horizontal distance of the panel slide in pixels, from R.dimen.city_width.
     */
    protected int panelWidth;
    /**
     * While true, city clicks remove any pending hideRunnable; it turns false after hideRunnable
     * has run once.
     */
    protected boolean autoHideEnabled = true;
    /**
     * 隐藏侧边栏
     */
    protected Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Slides the panel back to 0, flips the cover and then disables further removal of
            // this runnable.
            animatePanelIn(mRlLayout, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    updateCoverState(coverVisible);
                    autoHideEnabled = false;
                }
            });
        }
    };


    /**
     * Flips the cover by the argument, not by the field: false makes the cover visible and sets
     * coverVisible true, and true hides it and sets it false. The panel becomes idle only when
     * mViewCover exists; after unbind nothing changes and panelIdle stays false.
     */
    public void updateCoverState(boolean coverVisible) {
        if (mViewCover != null) {
            if (coverVisible == false) {
                this.mViewCover.setVisibility(View.VISIBLE);
                this.coverVisible = true;
            } else {
                this.mViewCover.setVisibility(View.GONE);
                this.coverVisible = false;
            }
            panelIdle = true;
        }
    }

    /**
     * True when no panel animation is running; set false just before each animation and back to
     * true only in updateCoverState.
     */
    protected boolean panelIdle = true;
    /**
     * Matches the cover's visibility, and whether the panel was last moved to panelWidth (true) or
     * to 0 (false).
     */
    protected boolean coverVisible = false;

    /**
     * Runs a 300 ms int animation from 0 to panelWidth and copies each frame's value into
     * mRlLayout's translationX; with panelWidth 240 the translation goes 0 to 240. The listener's
     * onAnimationEnd is how callers learn the slide is done.
     */
    public void animatePanelOut(final View view, final AnimatorListenerAdapter animatorListener) {
        Integer from = 0;
        Integer to = panelWidth;
        ObjectAnimator anim = ObjectAnimator.ofInt(view, "myTranslate",
                from, to).setDuration(300);
        anim.start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer animatedValue = (Integer) animation
                        .getAnimatedValue();
                if (animatedValue != null) {
                    // The translation is applied to mRlLayout, not to the view argument, which
                    // only serves as the animator's target.
                    if (mRlLayout != null) {
                        mRlLayout.setTranslationX(animatedValue);
                    }
                }
            }
        });
        if (animatorListener != null) {
            anim.addListener(animatorListener);
        }
    }

    /**
     * Mirror of animatePanelOut: 300 ms from panelWidth down to 0, so a panel at 240 returns to 0.
     */
    public void animatePanelIn(final View view, final AnimatorListenerAdapter animatorListener) {
        Integer from = panelWidth;
        Integer to = 0;
        ObjectAnimator anim = ObjectAnimator.ofInt(view, "myTranslate",
                from, to).setDuration(300);
        anim.start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer animatedValue = (Integer) animation
                        .getAnimatedValue();
                if (animatedValue != null) {
                    if (mRlLayout != null) {
                        mRlLayout.setTranslationX(animatedValue);
                    }
                }
            }
        });
        if (animatorListener != null) {
            anim.addListener(animatorListener);
        }
    }

    /**
     * Resets all four tabs to gray text, a white background and a bottom margin of h_5, shows
     * tabFragments.get(position) in fl_content, then styles the chosen tab with the main color,
     * ic_black_bg and no margin. A position outside 0 to 3 makes get throw before any tab is
     * styled.
     */
    public void selectTab(int position) {
        tvRecommend.setTextColor(getResources().getColor(R.color.gray_6));
        tvHotel.setTextColor(getResources().getColor(R.color.gray_6));
        tvGoodHotel.setTextColor(getResources().getColor(R.color.gray_6));
        tvCoupon.setTextColor(getResources().getColor(R.color.gray_6));

        LinearLayout.LayoutParams recommendParams = (LinearLayout.LayoutParams) tvRecommend.getLayoutParams();
        recommendParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.h_5));
        tvRecommend.setLayoutParams(recommendParams);
        LinearLayout.LayoutParams hotelParams = (LinearLayout.LayoutParams) tvHotel.getLayoutParams();
        hotelParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.h_5));
        tvHotel.setLayoutParams(hotelParams);
        LinearLayout.LayoutParams goodHotelParams = (LinearLayout.LayoutParams) tvGoodHotel.getLayoutParams();
        goodHotelParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.h_5));
        tvGoodHotel.setLayoutParams(goodHotelParams);
        LinearLayout.LayoutParams couponParams = (LinearLayout.LayoutParams) tvCoupon.getLayoutParams();
        couponParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.h_5));
        tvCoupon.setLayoutParams(couponParams);

        tvRecommend.setBackgroundColor(Color.WHITE);
        tvHotel.setBackgroundColor(Color.WHITE);
        tvGoodHotel.setBackgroundColor(Color.WHITE);
        tvCoupon.setBackgroundColor(Color.WHITE);
        // replace detaches the previous tab's fragment from fl_content, so one tab fragment is
        // attached at a time.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, tabFragments.get(position)).commit();

        // These are the same params objects set above, so zeroing the margin here affects only the
        // chosen tab.
        switch (position) {
            case 0:
                tvRecommend.setTextColor(getResources().getColor(R.color.main));
                tvRecommend.setBackgroundResource(R.mipmap.ic_black_bg);
                recommendParams.setMargins(0, 0, 0, 0);
                tvRecommend.setLayoutParams(recommendParams);
                break;
            case 1:
                tvHotel.setTextColor(getResources().getColor(R.color.main));
                tvHotel.setBackgroundResource(R.mipmap.ic_black_bg);
                hotelParams.setMargins(0, 0, 0, 0);
                tvHotel.setLayoutParams(hotelParams);
                break;
            case 2:
                tvGoodHotel.setTextColor(getResources().getColor(R.color.main));
                tvGoodHotel.setBackgroundResource(R.mipmap.ic_black_bg);
                goodHotelParams.setMargins(0, 0, 0, 0);
                tvGoodHotel.setLayoutParams(goodHotelParams);
                break;
            case 3:
                tvCoupon.setTextColor(getResources().getColor(R.color.main));
                tvCoupon.setBackgroundResource(R.mipmap.ic_black_bg);
                couponParams.setMargins(0, 0, 0, 0);
                tvCoupon.setLayoutParams(couponParams);
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests still in flight, such as a pending city load, before the fragment goes
        // away.
        if (requestManager != null) {
            requestManager.cancelAllRequest();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        selectTab(event.what);
    }

}
