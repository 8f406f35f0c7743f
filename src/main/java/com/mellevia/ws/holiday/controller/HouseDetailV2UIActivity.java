/*
 * Shared detail-screen UI that fades a header in as the two-page PageWrapper scrolls, swaps three
 * tab fragments inside one container, and shows a booking bar and a floating bar while tab 1 is
 * selected. onCreateProxy reads the id and the check-in and check-out times from the intent, then
 * installs the scroll listener. initFragments builds the fragments and the tab and page listeners,
 * and a caller must run it after detailId and isHotel are set. selectTab, the page listener and
 * the scroll listener all read currentTab. The page listener and onDestroy share one Handler that
 * holds a delayed reveal of the bars.
 */
package com.mellevia.ws.holiday.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.base.BaseFragment;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.core.common.utils.PhoneUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragmentActivity;
import com.mellevia.ws.chat.controller.LoginChatActivity;
import com.mellevia.ws.helper.ViewBinder;
import com.mellevia.ws.holiday.view.ItemSelectListener;
import com.mellevia.ws.holiday.view.PageFirst;
import com.mellevia.ws.holiday.view.PageWrapper;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.support.BitmapUtils;
import com.mellevia.ws.view.CusScrollView;
import com.mellevia.ws.view.FlowLayout;
import com.mellevia.ws.widget.WeshareView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情 UI抽离
 */
public abstract class HouseDetailV2UIActivity extends WBaseFragmentActivity {

    @Bind(R.id.fl_tag)
    FlowLayout mFlowTag; //标签
    @Bind(R.id.tab_layout)
    WeshareView tab_layout; // 置换/最新体验/预约
    @Bind(R.id.iv_house)
    ImageView mImageHouse; // 图片
    @Bind(R.id.iv_house_reflection)
    ImageView mImageHouseRef;
    @Bind(R.id.ll_house_info)
    LinearLayout ll_house_info;
    /**
     * The two-page container: its scroll offsets drive the header fade and its page changes drive
     * the bars.
     */
    @Bind(R.id.page_detail)
    PageWrapper mScrollView;
    @Bind(R.id.iv_back)
    ImageButton mBack;
    @Bind(R.id.iv_more)
    ImageView mMoreMenu;
    @Bind(R.id.view_head_bg)
    View mHeadBg;
    @Bind(R.id.view_head_line)
    View mHeadLine;
    @Bind(R.id.tv_title)
    TextView mHeadTitle;
    @Bind(R.id.ll_image)
    LinearLayout ll_image; // 包含图片+信息 布局
    @Bind(R.id.page_first)
    PageFirst page_first; // 第1个页面
    @Bind(R.id.ll_ws_subscribe)
    LinearLayout ll_ws_subscribe; // 预定布局
    @Bind(R.id.ll_float_parent)
    LinearLayout ll_float_parent; // 悬浮布局
    @Bind(R.id.tv_head_image_count)
    TextView mTvImageCount;
    @Bind(R.id.image_type)
    ImageView image_type;

    /**
     * currentTab holds the raw tab position passed to selectTab, so these constants are compared
     * against positions. Position 1 is the tab whose fragment sits at index 1, and any other
     * position keeps the bars hidden.
     */
    private static final int MODE_FLOATING = 1;
    private static final int MODE_STATIC = 2;

    FragmentManager fragmentManager;
    /**
     * initFragments fills this in a fixed order: 0 exchange, 1 subscribe (hotel or regular), 2
     * experience. Tab positions index straight into it.
     */
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    protected String detailId; // 详情id，通过跳转额外携带
    protected boolean isHotel = false; // 是否是ws酒店
    private FragmentTransaction fragmentTransaction;
    /**
     * Runs the 200 ms delayed reveal of the bars; its queue is cleared on each page change and in
     * onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * Starts at MODE_STATIC, so the scroll listener keeps the float bar alone until a tab is
     * chosen.
     */
    private int currentTab = MODE_STATIC;
    /**
     * Zero when the intent lacks the extra; passed unchanged to the exchange and experience
     * fragments.
     */
    private long checkInTime;
    private long checkOutTime;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.holiday_house_detail_activity);
        detailId = getIntent().getStringExtra("param");
        checkInTime = getIntent().getLongExtra("IKEY_CHECK_IN_TIME", 0);
        checkOutTime = getIntent().getLongExtra("IKEY_CHECK_OUT_TIME", 0);
        // An empty or missing id finishes the activity and skips initScrollBehavior, so no scroll
        // listener is installed.
        if (TextUtils.isEmpty(detailId)) {
            ToastUtils.show(context, "详情ID为空");
            finish();
        }else {
            initScrollBehavior();
        }
    }

    /**
     * 初始化ScrollView行为
     */
    void initScrollBehavior() {
        // The cast requires ll_house_info's parent to be a FrameLayout. Bottom gravity pins the
        // info block to the bottom of that parent.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ll_house_info.getLayoutParams();
        lp.gravity = Gravity.BOTTOM;
        ll_house_info.setLayoutParams(lp);
        // The header starts fully transparent so the content beneath shows through.
        setHeadAlpha(0F);
        // fadeDistance is the scroll offset over which the header goes from transparent to opaque.
        // It is the real screen height minus the head and bar heights, for example 1920 - 150 -
        // 110 = 1660 px.
        final int fadeDistance = (int) (PhoneUtils.getScreenRealHeight(context) - getResources().getDimension(R.dimen.holiday_house_detail_head_height) - getResources().getDimension(R.dimen.holiday_house_detail_bar_height));
        mScrollView.setOnScrollChangedListener(new CusScrollView.OnScrollChangedListener() {
            @Override
            public void onScroll(boolean isBottom, int l, int t, int oldl, int oldt) {
                // At the very top the icons revert to the light set and the header is hidden, but
                // ll_house_info's alpha and the float bar are left as they were.
                if (t == 0) {
                    // 栈顶
                    mBack.setImageResource(R.mipmap.ic_circle_back);
                    mMoreMenu.setImageResource(R.mipmap.ic_more_white);
                    setHeadAlpha(0F);
                } else {
                    if (currentTab == MODE_FLOATING) {
                        // The float bar appears later on the first page than elsewhere. With
                        // fadeDistance 1000 it appears at t 850 on the first page and at t 700
                        // otherwise.
                        if(t < (mScrollView.isFirstPageShown() ? (int) (fadeDistance*0.85) : (int) (fadeDistance*0.7))){
                            ll_float_parent.setVisibility(View.GONE);
                        } else {
                            ll_float_parent.setVisibility(View.VISIBLE);
                        }
                    }
                    // This reduces to t / fadeDistance. With fadeDistance 1000, t 500 gives 0.5. Any t above
                    // 980, including t past fadeDistance, is snapped to 1 on the next line.
                    float alpha = 1.0F - (fadeDistance - t) * 1.0F / fadeDistance;
                    if (alpha > 0.98) alpha = 1F;
                    setHeadAlpha(alpha);
                    // Once the header is at least 80% opaque, the dark icons and the divider line
                    // replace the light ones. For example, t 1400 with a fadeDistance of 1660
                    // gives alpha about 0.84.
                    if (alpha >= 0.8F) {
                        mBack.setImageResource(R.mipmap.ic_arrow_gray_back);
                        mMoreMenu.setImageResource(R.mipmap.ic_more_black);
                        mHeadLine.setVisibility(View.VISIBLE);
                    } else {
                        mBack.setImageResource(R.mipmap.ic_circle_back);
                        mMoreMenu.setImageResource(R.mipmap.ic_more_white);
                        mHeadLine.setVisibility(View.GONE);
                    }
                    // The info block fades opposite to the header: at alpha 1 it is invisible and
                    // at alpha 0 it is fully shown.
                    ll_house_info.setAlpha(1-alpha);
                }
            }
        });

    }

    /**
     * Fades the background, divider and title together so the header changes as one unit.
     */
    private void setHeadAlpha(float alpha) {
        mHeadBg.setAlpha(alpha);
        mHeadLine.setAlpha(alpha);
        mHeadTitle.setAlpha(alpha);
    }

    /**
     * Reads detailId, isHotel and the check times when called, so those must be set first. Only
     * the exchange and experience fragments receive the dates.
     */
    protected void initFragments() {
        WsExchangeFragment wsExchangeFragment = new WsExchangeFragment();
        WsExperienceFragment wsExperienceFragment = new WsExperienceFragment();
        wsExchangeFragment.setParam(detailId);
        wsExchangeFragment.setCheckDates(checkInTime,checkOutTime);
        wsExperienceFragment.setParam(detailId);
        wsExperienceFragment.setCheckDates(checkInTime,checkOutTime);

        fragments.add(wsExchangeFragment);
        // isHotel decides whether the hotel or the regular subscribe fragment fills index 1, the
        // middle tab.
        if (isHotel) {
            WsHotelSubscribeFragment wsHotelSubscribeFragment = new WsHotelSubscribeFragment();
            wsHotelSubscribeFragment.setParam(detailId);
            fragments.add(wsHotelSubscribeFragment);
        } else {
            WsSubscribeFragment wsSubscribeFragment = new WsSubscribeFragment();
            wsSubscribeFragment.setParam(detailId);
            fragments.add(wsSubscribeFragment);
        }
        fragments.add(wsExperienceFragment);
        // Tab clicks go straight to selectTab with the tab position, which doubles as the fragment
        // index.
        tab_layout.setOnTabSelectedListener(new WeshareView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                selectTab(position);
            }
        });

        fragmentManager = getSupportFragmentManager();
        // All three fragments are added to fl_second_page in one transaction, in reverse index
        // order, and none is hidden. They coexist until the first showFragment call hides all but
        // one.
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_second_page, fragments.get(2));
        fragmentTransaction.add(R.id.fl_second_page, fragments.get(1));
        fragmentTransaction.add(R.id.fl_second_page, fragments.get(0));
        fragmentTransaction.commit();

        mScrollView.setPageListener(new ItemSelectListener() {
            @Override
            public void onSelected(int index) {
                LogManager.i("切换页面 : " + index);
                // PAGE_FIRST is the first page: the booking and float bars are hidden there
                // regardless of the current tab.
                if (index == PageWrapper.PAGE_FIRST) {
                    // Cancels a pending 200 ms reveal so that leaving the second page quickly
                    // cannot show the bars on the first page.
                    handler.removeCallbacksAndMessages(null);
                    ll_ws_subscribe.setVisibility(View.GONE);
                    ll_float_parent.setVisibility(View.GONE);
                    setHeadAlpha(0F);
                    ll_house_info.setVisibility(View.VISIBLE);
                }else {
                    handler.removeCallbacksAndMessages(null);
                    if(currentTab == MODE_FLOATING){
                        // The reveal waits 200 ms after the page change. The null checks cover
                        // fields cleared by unbind before it runs.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(ll_ws_subscribe != null)
                                    ll_ws_subscribe.setVisibility(View.VISIBLE);
                                if(ll_float_parent !=null)
                                    ll_float_parent.setVisibility(View.VISIBLE);
                            }
                        }, 200);
                    }
                    // On any page other than PAGE_FIRST the header is fully opaque, and the info
                    // block is hidden but still takes up its space.
                    setHeadAlpha(1F);
                    ll_house_info.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Records the position in currentTab first, because the scroll and page listeners read it. If
     * the first page is showing, it moves to the second page so the chosen fragment is visible.
     */
    protected void selectTab(int position) {
        currentTab = position;
        showFragment(currentTab);
        if (mScrollView.isFirstPageShown() && mScrollView != null) {
            mScrollView.goToPage(PageWrapper.PAGE_SECOND);
        }
        // Position 1 shows both bars at once with no delay, unlike the page listener.
        if (position == MODE_FLOATING) {
            ll_ws_subscribe.setVisibility(View.VISIBLE);
            ll_float_parent.setVisibility(View.VISIBLE);
        } else {
            ll_ws_subscribe.setVisibility(View.GONE);
            ll_float_parent.setVisibility(View.GONE);
        }
    }

    /**
     * Shows fragments[index] and hides every other fragment in a single commit; for example, index
     * 1 hides 0 and 2. An index outside 0 to size-1 hides all of them. Needs fragmentManager,
     * which initFragments sets.
     */
    public void showFragment(int index) {
        fragmentTransaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (index == i) {
                fragmentTransaction.show(fragments.get(index));
            } else {
                fragmentTransaction.hide(fragments.get(i));
            }
        }
        fragmentTransaction.commit();
    }

    View createTabView(int imgId, String txt) {
        // Inflating with a null root drops the item root's layout parameters until the view is
        // added to a parent.
        View tabView = getLayoutInflater().inflate(R.layout.house_detail_tab_item, null, false);
        ImageView headerTab = (ImageView) tabView.findViewById(R.id.iv_tab_icon);
        headerTab.setImageResource(imgId);
        TextView headerTabText = (TextView) tabView.findViewById(R.id.iv_tab_text);
        headerTabText.setText(txt);
        return tabView;
    }

    /**
     * mImageHouse shows the house drawable as a placeholder until the image arrives; of the four
     * callbacks, only onLoadingComplete does anything.
     */
    protected void loadHouseImage(String coverPic) {
        ImageLoaderUtils.loadImage(coverPic,
                mImageHouse,
                R.drawable.house,
                true,
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        if (mImageHouse != null) {
                            // The reflection is built from the drawable now shown in mImageHouse,
                            // not from the bitmap the callback passes in. The null check covers a
                            // load that finishes after unbind has cleared the field.
                            bitmap = BitmapUtils.drawableToBitmap(mImageHouse.getDrawable());
                            bitmap = BitmapUtils.createReflectedImage(bitmap);
                            mImageHouseRef.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
    }

    protected void showTags(List<String> tags) {
        ViewBinder.addOvalTags(context, tags, mFlowTag);
    }

    @OnClick({R.id.iv_float_tel, R.id.iv_float_top})
    void onClickViewItem(View view) {
        // iv_float_tel opens chat when LoginState reports a successful login and the login screen
        // otherwise. iv_float_top returns the pager to its first page.
        switch (view.getId()) {
            case R.id.iv_float_tel:
                if (LoginState.isLoginSucceed(mPreferences))
                    startActivity(new Intent(context, LoginChatActivity.class));
                else
                    startActivity(new Intent(context, LoginActivity.class));
                break;
            case R.id.iv_float_top: //顶部
                mScrollView.scrollToPage(true, PageWrapper.PAGE_FIRST);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Clearing the handler queue stops the delayed bar reveal from running after destruction.
        // fragments is nulled, so no list method may be called on it afterwards.
        super.onDestroy();
        fragments.clear();
        fragments = null;
        handler.removeCallbacksAndMessages(null);
    }
}
