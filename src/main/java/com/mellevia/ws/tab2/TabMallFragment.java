/*
 * Shows the mall tab. Two pages, a tour mall home and a gift list, sit in a ViewPager under a
 * TabLayout, above a wallet strip with points and coupon counts and entries that open the login,
 * exchange-record, points and coupon screens. onCreateViewProxy builds the views and registers a
 * receiver that shows or hides the exchange-record entry on refresh and logout broadcasts. When
 * the user is logged in, onResume fetches the wallet and the coupon descriptions, and their
 * callbacks post to the UI thread to fill the strip and rebuild the coupon dialog. Each page
 * change is reported to analytics, and onDestroy unregisters the receiver and dismisses the
 * dialog.
 */
package com.mellevia.ws.tab2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.example.administrator.umenglibrary.third.analytics.AnalyticsHelper;
import com.mellevia.ws.R;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.adapter.TabAdapter;
import com.mellevia.ws.mall.controller.ExchangeRecordActivity;
import com.mellevia.ws.mall.controller.GiftFragment;
import com.mellevia.ws.mall.controller.MallHomeFragment;
import com.mellevia.ws.mall.controller.TourMallHomeFragment;
import com.mellevia.ws.mall.utils.CouponDescriptionLoader;
import com.mellevia.ws.mall.utils.SpannableTextHelper;
import com.mellevia.ws.mine.controller.CouponActivity;
import com.mellevia.ws.mine.controller.IntegralActivity;
import com.mellevia.ws.model.mall.CouponDescriptionEntity;
import com.mellevia.ws.model.mall.WalletEntity;
import com.mellevia.ws.model.schedule.DescType;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.schedule.view.ExhibitionDetailDialog;
import com.mellevia.ws.tab.controller.TabBaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabMallFragment extends TabBaseFragment {

    @Bind(R.id.tv_exchange_record)
    TextView exchangeRecordView;
    @Bind(R.id.tv_title)
    TextView titleView;

    @Bind(R.id.tl_tabs)
    TabLayout tabLayout;

    @Bind(R.id.vp_pager)
    ViewPager viewPager;

    @Bind(R.id.ll_wallet)
    LinearLayout walletLayout;

    /**
     * 积分
     */
    @Bind(R.id.tv_points)
    TextView pointView;

    /**
     * 优惠券
     */
    @Bind(R.id.tv_coupon)
    TextView couponView;

    @Bind(R.id.tv_login)
    TextView loginView;

    TabAdapter tabAdapter;
    /**
     * tabTitles and fragments are kept index-aligned and both are handed to TabAdapter, so title i
     * labels fragment i and onPageSelected can index tabTitles by position.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    MallHomeFragment homeFragment;
    GiftFragment giftFragment;
    AuthHttpRequest walletRequester;

    /**
     * Replaced on every coupon description load; onDestroy dismisses whichever instance is
     * current.
     */
    ExhibitionDetailDialog dialog;


    /**
     * 钱包对象
     */
    private WalletEntity walletEntity;


    /**
     * initViews reads the bound views, so it runs after setContentView. The receiver is registered
     * last because it writes to exchangeRecordView.
     */
    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.mall_home_activity);
        initViews();
        registerRefreshReceiver();
    }

    public void registerRefreshReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("AKEY_REFRESH");
        filter.addAction("AKEY_LOGOUT");
        // Registered on the application context and unregistered only in onDestroy. Any sender of
        // these two plain action strings toggles exchangeRecordView.
        context.getApplicationContext().registerReceiver(refreshReceiver, filter);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen fetches again. When logged out
        // no request is made and the strip keeps whatever it last showed.
        if (LoginState.isLoginSucceed(mPreferences)) {
            requestWallet();
            requestCouponDescription();
        }
    }

    private void initViews() {
        // Sets only the starting visibility; later login and logout changes arrive through
        // refreshReceiver.
        if (LoginState.isLoginSucceed(mPreferences)) {
            exchangeRecordView.setVisibility(View.VISIBLE);
        } else {
            exchangeRecordView.setVisibility(View.GONE);
        }
        // Created up front so onDestroy has a dialog to dismiss even if no coupon load ever
        // finishes.
        dialog = new ExhibitionDetailDialog(context);


        // Clearing before adding keeps both lists at exactly two entries if initViews runs again.
        tabTitles.clear();
        tabTitles.add("度假体验");
        tabTitles.add("超值好礼");

        for (String title : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }

        homeFragment = new TourMallHomeFragment();
        giftFragment = new GiftFragment();

        fragments.clear();
        fragments.add(homeFragment);
        fragments.add(giftFragment);

        // Uses the child fragment manager because the pages are nested inside this fragment.
        tabAdapter = new TabAdapter(getChildFragmentManager(), fragments, tabTitles);

        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(tabAdapter);
        // ViewPager does not call onPageSelected for the page shown at start, so the first tab is
        // tracked here by hand.
        trackPage(tabTitles.get(0));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int position) {

                trackPage(tabTitles.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Created at the end of initViews. requestWallet depends on onResume coming after
        // onCreateViewProxy, as the fragment lifecycle orders them.
        walletRequester = new AuthHttpRequest(context);
    }


    private void requestWallet() {
        // Failures stay silent: there is no toast, and onFailure leaves the strip unchanged.
        walletRequester.setShowErrorToast(false);
        walletRequester.performRequest(Method.GET, ApiUrls.getWalletUrl(),
                new RequestListener2() {
                    @Override
                    public void onSuccess(int code, String data) {
                        // A null titleView means unbind has already run, so the response is
                        // dropped instead of being written into views that are gone.
                        if (titleView == null) {
                            return;
                        }
                        walletEntity = GsonUtils.fromJson(data, WalletEntity.class);
                        // When parsing yields null, a fresh WalletEntity is used, so the strip
                        // still renders that entity's default values.
                        if (walletEntity == null) {
                            walletEntity = new WalletEntity();
                        }
                        // Posted through runOnUiThread so the text spans are set on the UI thread,
                        // whichever thread delivered the response.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showWalletInfo(walletEntity.getIntegral(), walletEntity.getCoupon());
                            }
                        });

                    }

                    @Override
                    public void onFailure(int code, String errorMessage, ErrorInfo info) {
                        //do nothing
                    }
                });
    }

    private void requestCouponDescription() {
        CouponDescriptionLoader.loadCoupons(context,
                ApiUrls.getDescriptionsUrl(DescType.COUPON),
                new CouponDescriptionLoader.CouponCallback() {
                    @Override
                    public void onCouponsLoaded(final List<CouponDescriptionEntity> couponDescriptionEntities) {

                        // Same guard as the wallet callback: couponView is null once the views are
                        // unbound.
                        if (couponView == null) {
                            return;
                        }
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showCouponDescription(couponDescriptionEntities);
                            }
                        });
                    }
                });
    }

    /**
     * Builds the coupon explanation dialog without showing it. Positions 0, 1 and 2 fill the
     * what-is, usage and how-to-get sections in that order; a null or missing entry leaves its
     * section as inflated.
     */
    private void showCouponDescription(List<CouponDescriptionEntity> list) {
        // A fresh dialog replaces the field on each load. On a null or empty list the method
        // returns before setContent, so the field then holds a titled dialog with no body.
        dialog = new ExhibitionDetailDialog(context);
        dialog.setTitle(R.string.coupon_describe);
        View v = LayoutInflater.from(context).inflate(R.layout.include_layout_describe, null);
        List<TextView> titleViews = Arrays.asList((TextView) v.findViewById(R.id.tv_what_is_title),
                (TextView) v.findViewById(R.id.tv_use_title), (TextView) v.findViewById(R.id.tv_how_to_get_title));
        List<TextView> contentViews = Arrays.asList((TextView) v.findViewById(R.id.tv_what_is_content),
                (TextView) v.findViewById(R.id.tv_use_content), (TextView) v.findViewById(R.id.tv_how_to_get_content));
        if (list == null || list.isEmpty()) {
            return;
        }
        // Stops at the shorter of the three sections and the list. With two entries only the
        // what-is and usage sections are filled; with four, the fourth is ignored.
        for (int i = 0; i < titleViews.size() && i < list.size(); i++) {
            CouponDescriptionEntity entity = list.get(i);
            if (entity != null) {
                titleViews.get(i).setText(entity.getTitle());
                contentViews.get(i).setText(entity.getDescription());
            }
        }
        dialog.setContent(v);
    }

    @OnClick({R.id.ll_points, R.id.ll_coupon, R.id.tv_exchange_record, R.id.tv_login,R.id.tv_task})
    void onClick(View v) {
        // ll_points and tv_task both open IntegralActivity. Any id not listed does nothing.
        switch (v.getId()) {
            case R.id.tv_login:
                ActivityUtils.startNewActivity(context, LoginActivity.class);
                break;
            case R.id.tv_exchange_record:
                ActivityUtils.startNewActivity(context, ExchangeRecordActivity.class);
                break;
            case R.id.ll_points:
                ActivityUtils.startNewActivity(context, IntegralActivity.class);
                break;
            case R.id.ll_coupon://优惠券
                ActivityUtils.startNewActivity(context, CouponActivity.class);
                break;
            case R.id.tv_task:
                ActivityUtils.startNewActivity(context, IntegralActivity.class);
                break;
        }
    }

    @Override
   public void setSelectedId(String id) {

   }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check, together with nulling the field, makes a second onDestroy skip
        // unregisterReceiver, which throws for a receiver that is not registered.
        if (refreshReceiver != null) {
            context.getApplicationContext().unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        dialog.dismiss();
        dialog = null;
    }
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Acts on the action alone; any other action that reaches it changes nothing.
            if ("AKEY_REFRESH".equals(action)) {
                exchangeRecordView.setVisibility(View.VISIBLE);
            } else if ("AKEY_LOGOUT".equals(action)){
                exchangeRecordView.setVisibility(View.GONE);
            }
        }
    };

    private void showWalletInfo(String integral, String coupon) {
        // Bounds run from index 2 to length minus 1. For integral "120" the text is "积分\n120分", 7
        // chars long, so the span is 2 to 6: the newline and digits, leaving the label and the
        // trailing unit uncoloured.
        String format = "积分\n" + integral + "分";
        SpannableTextHelper.setColorSpan(context, pointView, format, 2, format.length() - 1,
                R.color.mall_color);

        format = "优惠券\n" + coupon + "张";
        // Same shape with a three-char label. Coupon "5" gives "优惠券\n5张", 6 chars long, so the
        // bounds are 3 and 5.
        SpannableTextHelper.setColorSpan(context, couponView, format, 3, format.length() - 1,
                R.color.mall_color);
    }

    /**
     * Reports the shown shop tab, together with the login state, to analytics.
     *
     * @param title
     */
    private void trackPage(String title) {
        Map<String, String> map = new HashMap<String, String>();
        // Login here is judged by stored user info. For example, a logged-out user on the first
        // tab sends shopType "度假体验  未登录".
        if (LoginState.getUserInfo(context) != null) {
            map.put("shopType", title +"    "+LoginState.getKeyValue(mPreferences,context));
        } else {
            map.put("shopType", title + "  " + "未登录");
        }
        AnalyticsHelper.onEvent(context, TrackingIds.enterAmountShop, map);
    }
}
