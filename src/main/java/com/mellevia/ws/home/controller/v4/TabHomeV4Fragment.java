/*
 * Hosts the home screen: a fixed four-tab strip over a ViewPager of child fragments, with a header
 * row that collapses when a child list scrolls down. Each child gets this fragment as its scroll
 * listener, so its scrolling reaches dispatchScroll and then toggleHeader. toggleHeader animates
 * the header's height and alpha together and flips headExpanded once the end value is reached.
 * image_more appears as the header shrinks, and tapping it expands the header again. The first tab
 * also reports a URL, which the iv_weshare click opens.
 */
package com.mellevia.ws.home.controller.v4;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.mellevia.ws.R;
import com.mellevia.ws.chat.controller.LoginChatActivity;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.CustomerServicePhone;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mall.adapter.TabAdapter;
import com.mellevia.ws.schedule.controller.SearchGuideActivity;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.widget.CallDialogHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TabHomeV4Fragment extends AbsHomeFragment implements HomeScrollListener {

    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.tab_container)
    ViewPager mTabContainer;
    @Bind(R.id.ll_head)
    LinearLayout ll_head;
    @Bind(R.id.image_more)
    ImageView image_more;
    private TabAdapter adapter;
    /**
     * Set only by the first tab's callback; until that fires it stays null, and the iv_weshare
     * click logs a warning instead of opening a page.
     */
    private String mAboutWeshareUrl;

    //head 是否展开
    private boolean headExpanded = true;
    //头部收缩是否播放动画
    private boolean animating = false;
    /**
     * Full header height in pixels, captured on the first non-zero pre-draw measurement and then
     * kept; both animation directions run between zero and this value.
     */
    private int headHeight;

    public TabHomeV4Fragment() {
    }

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must be set before setupTabs, because that method uses the bound views.
        setContentView(R.layout.fragment_tab_home_v4);
        setupTabs();
    }

    //头部高度不超过此值时显示更多按钮
    private int collapseThreshold;

    private void setupTabs() {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        List<String> titles = new ArrayList<>();
        titles.add("精彩热门");
        titles.add("资源交换区");
        titles.add("特惠专区");
        titles.add(" 代金券 ");
        // Fragment order must match the titles and both position switches below: 0 hot, 1
        // resource, 2 package, 3 coupon.
        List<Fragment> fragments = new ArrayList<>();
        TabHotFragment tabhot = new TabHotFragment();
        // Registering this fragment as scroll listener is what lets scrolling in a child collapse
        // the header.
        tabhot.setOnScrollListener(this);
        tabhot.setOnStringSelectedListener(new OnStringSelectedListener() {
            @Override
            public void onStringSelected(String url) {
                mAboutWeshareUrl = url;
            }
        });
        fragments.add(tabhot);
        ResourceFragment resource = new ResourceFragment();
        resource.setOnScrollListener(this);
        fragments.add(resource);
        PackageFragment tabpackage = new PackageFragment();
        tabpackage.setOnScrollListener(this);
        fragments.add(tabpackage);

        HomeCouponFragment tabcoupon = new HomeCouponFragment();
        tabcoupon.setOnScrollListener(this);
        fragments.add(tabcoupon);
        // The child fragment manager nests the pages under this fragment.
        adapter = new TabAdapter(getChildFragmentManager(), fragments, titles);

        mTabContainer.setAdapter(adapter);
        mTabContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        EventReporter.reportEvent(context, TrackingIds.homeTabHot);
                        break;
                    case 1:
                        EventReporter.reportEvent(context, TrackingIds.homeTabResource);
                        break;
                    case 2:
                        EventReporter.reportEvent(context, TrackingIds.homeTabPackage);
                        break;
                    case 3:
                        EventReporter.reportEvent(context, TrackingIds.homeTabCoupon);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // setupWithViewPager creates the tabs from the adapter titles, so spreadTabStrip must come
        // after it or the strip would have no children to stretch.
        mTabLayout.setupWithViewPager(mTabContainer);
        spreadTabStrip();

        ll_head.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Only the first non-zero measurement is kept; later draws during a collapse
                // measure smaller heights, and storing those would shrink the expand target.
                if (headHeight == 0) headHeight = ll_head.getMeasuredHeight();
                return true;
            }
        });

        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The pager is moved to the tapped tab here directly, in the same listener that
                // reports the tab event.
                mTabContainer.setCurrentItem(position);
                switch (position) {
                    case 0:
                        EventReporter.reportEvent(context, TrackingIds.homeTabHot);
                        break;
                    case 1:
                        EventReporter.reportEvent(context, TrackingIds.homeTabResource);
                        break;
                    case 2:
                        EventReporter.reportEvent(context, TrackingIds.homeTabPackage);
                        break;
                    case 3:
                        EventReporter.reportEvent(context, TrackingIds.homeTabCoupon);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 通过反射拿到mTabStrip成员，将所有的tab均分。
     */
    private void spreadTabStrip() {
        // Reads the TabLayout's private mTabStrip by name; if the field is not found, the stack
        // trace is printed and the tabs keep their default widths.
        Field field = null;
        try {
            field = mTabLayout.getClass().getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (field != null) {
            field.setAccessible(true);
            try {
                LinearLayout layout = (LinearLayout) field.get(mTabLayout);
                int childCount = layout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = layout.getChildAt(i);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                    // Weight 1 with width 0 gives each tab an equal share of the strip width,
                    // minus 8 px of margin on each side.
                    layoutParams.weight = 1;
                    layoutParams.width = 0;
                    layoutParams.leftMargin = 8;
                    layoutParams.rightMargin = 8;
                    child.setLayoutParams(layoutParams);
                    child.invalidate();
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.image_more, R.id.iv_weshare, R.id.image_tel, R.id.tv_search, R.id.iv_message})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.image_more:
                // The more button only expands; if the header is already expanded, the tap does
                // nothing.
                if (!headExpanded) toggleHeader();
                break;
            case R.id.iv_message:
                EventReporter.reportEvent(context, TrackingIds.homeMessage);
                // When not logged in, the login screen opens instead, with LoginChatActivity
                // passed in the bundle under IKEY_ORDER_LOGIN_CLASS.
                if (LoginState.isLoginSucceed(context)) {
                    ActivityUtils.startNewActivity(context, LoginChatActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IKEY_ORDER_LOGIN_CLASS", LoginChatActivity.class);
                    ActivityUtils.startNewActivity(context, LoginActivity.class, bundle);
                }
                break;
            case R.id.iv_weshare:
                EventReporter.reportEvent(context, TrackingIds.homeWeshare);
                if (!TextUtils.isEmpty(mAboutWeshareUrl)) {
                    WebUtils.openWebView(context, mAboutWeshareUrl);
                } else
                    LogManager.w("mAboutWeshareUrl is Null");
                break;
            case R.id.image_tel:
                EventReporter.reportEvent(context, TrackingIds.homeTel);
                new CallDialogHelper(context).showCallDialog(CustomerServicePhone.getCustomerServicePhone(context));
                break;
            case R.id.tv_search:
                EventReporter.reportEvent(context, TrackingIds.clickSearchCount);
                ActivityUtils.startNewActivity(context, SearchGuideActivity.class);
                break;
        }
    }

    @Override
    public void dispatchScroll(int dx, int dy) {
        // A dy of zero or less is ignored, so scrolling back up never expands the header; only the
        // more button does that.
        if (dy < 1) return;
        if (ll_head.getVisibility() == View.VISIBLE && headExpanded) {
            toggleHeader();
        }
    }

    /**
     * The animating flag and synchronized drop any toggle that arrives while an animation runs, so
     * a burst of scroll events starts only one collapse.
     */
    private synchronized void toggleHeader() {
        if (animating) return;
        animating = true;
        // The threshold is the h_30 dimension in pixels, read again on each toggle.
        collapseThreshold = getResources().getDimensionPixelOffset(R.dimen.h_30);
        ValueAnimator head_anim;
        ObjectAnimator alpha_anim;
        if (headExpanded) {
            head_anim = ValueAnimator.ofInt(headHeight, 0);
            alpha_anim = ObjectAnimator.ofFloat(ll_head, "alpha", 1.f, 0.f);
        } else {
            head_anim = ValueAnimator.ofInt(0, headHeight);
            alpha_anim = ObjectAnimator.ofFloat(ll_head, "alpha", 0.f, 1.f);
        }
        head_anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int toHeight = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = ll_head.getLayoutParams();
                params.height = toHeight;
                ll_head.requestLayout();
                // headExpanded keeps the direction chosen at start until the end value arrives, so
                // it picks the branch on every frame. For example, with a 300 px header and a 90
                // px threshold, image_more stays gone from 300 down to 91 and shows from 90 to 0.
                // At 0, headExpanded becomes false.
                if (headExpanded) {
                    if (toHeight <= collapseThreshold) image_more.setVisibility(View.VISIBLE);
                    else image_more.setVisibility(View.GONE);
                    if (toHeight == 0) {
                        headExpanded = false;
                        animating = false;
                    }
                } else {
                    // While expanding, image_more is hidden once the height passes the threshold;
                    // this branch never makes it visible.
                    if (toHeight > collapseThreshold) image_more.setVisibility(View.GONE);
                    // The flag flips only when the animated value equals headHeight exactly, which
                    // happens on the final frame of the animation.
                    if (toHeight == headHeight) {
                        headExpanded = true;
                        animating = false;
                    }
                }
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(head_anim, alpha_anim);
        // The 220 ms duration applies to both the height and alpha animators, so they finish
        // together.
        animatorSet.setDuration(220);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clears animating when the whole set ends, in addition to the last height frame,
                // so the next toggle can run.
                animating = false;
            }
        });
        animatorSet.start();
    }

    /**
     * Left empty; the URL this fragment uses arrives through the first tab's
     * OnStringSelectedListener instead.
     */
    @Override
    public void onWeshareUrlChanged(String url) {

    }

    @Override
    public void setSelectedId(String data) {

    }

}
