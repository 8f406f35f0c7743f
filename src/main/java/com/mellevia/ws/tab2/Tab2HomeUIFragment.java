/*
 * Abstract home tab that builds a pull-to-refresh page out of two layouts. The fragment layout
 * holds the scroll view and search bar, which are filled through `@Bind`. A separate content
 * layout is inflated and placed inside that scroll view, and the overridden `getView` searches
 * only that content. A pull refresh hides the search bar, then calls the subclass's `loadData` and
 * refreshes the service phone. `stopRefreshDelayed` ends the refresh a second later and shows the
 * bar again. The click handler is left to the subclass, because this class implements
 * `View.OnClickListener` without defining `onClick`.
 */
package com.mellevia.ws.tab2;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.tool.LogManager;
import com.core.common.utils.PhoneUtils;
import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;
import com.mellevia.ws.home.view.Kanner;
import com.mellevia.ws.support.CustomerServicePhone;
import com.mellevia.ws.tab.controller.TabBaseFragment;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.widget.MyGridView;

public abstract class Tab2HomeUIFragment extends TabBaseFragment implements View.OnClickListener {


    /**
     * Root of the inflated content layout. Every `getView` lookup searches this tree, so it must
     * be set before any of those lookups run.
     */
    View contentView;

    /**
     * 首页banner图
     **/
    Kanner bannerKanner;

    /**
     * 值得预订 && 用户故事列表
     **/
    LinearLayoutForListView reserveList, storyList;

    /**
     * 更多入口 && 热门活动
     **/
    LinearLayout reserveMore, storyMore, destMore, hotActionLayout;

    /**
     * 邀请好友
     **/
    ImageView inviteOthersView, shareImage;

    /**
     * 支持分享平台
     **/
    LinearLayout sharePlatformLayout;

    /**
     * banner滚动控制器
     **/
    ViewPager scrollImagePager, hotPager;

    /**
     * 热门活动
     **/
    MyGridView hotActionGrid;
    RelativeLayout pagerContainer;
    ImageView yearCardMemberView, rightsMemberView;

    //专题区标题
    TextView platformTitle, actionTitle, actionSubTitle, destTitle, destSubTitle, reserveTitle, reserveSubTitle, storyTitle, storySubTitle;

    @Bind(R.id.iv_house_select)
    ImageView iv_house_select;
    @Bind(R.id.sv_home)
    XMoveScrollView mScrollView;
    @Bind(R.id.tv_search)
    TextView searchLayout;
    @Bind(R.id.ll_search_left)
    LinearLayout searchLeft;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;
    @Bind(R.id.iv_weshare)
    ImageView weshareView;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed it. Its
     * only use here is the delayed stop in `stopRefreshDelayed`.
     */
    Handler handler = new Handler();

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setContentView(R.layout.tab2_home_fragment);

        // Inflated with no parent, so this tree is not yet attached anywhere; `setView` later
        // places it inside the scroll view.
        contentView = LayoutInflater.from(context).inflate(R.layout.tab2_home_content, null);
        // These calls go to the `getView` override, so they find views in `contentView` rather
        // than in the fragment layout.
        bannerKanner = getView(R.id.giv_main);
        scrollImagePager = getView(R.id.vp_scroll_image);
        reserveList = getView(R.id.lv_value_reserve);
        storyList = getView(R.id.lv_user_story);

        reserveMore = getView(R.id.tv_reserve_more);
        inviteOthersView = getView(R.id.iv_invite_others);
        storyMore = getView(R.id.tv_story_more);
        sharePlatformLayout = getView(R.id.ll_share_platform);
        destMore = getView(R.id.tv_dest_more);
        hotActionLayout = getView(R.id.ll_hot_action);
        hotPager = getView(R.id.vp_hot_pager);
        hotActionGrid = getView(R.id.mgv_hot_action);
        pagerContainer = getView(R.id.rl_vp);

        yearCardMemberView = getView(R.id.iv_year_card_member);
        rightsMemberView = getView(R.id.iv_rights_member);


        platformTitle = getView(R.id.tv_platform_title);
        actionTitle = getView(R.id.tv_action_title);
        actionSubTitle = getView(R.id.tv_action_sub_title);
        destTitle = getView(R.id.tv_dest_title);
        destSubTitle = getView(R.id.tv_dest_sub_title);
        reserveTitle = getView(R.id.tv_reserve_title);
        reserveSubTitle = getView(R.id.tv_reserve_sub_title);
        storyTitle = getView(R.id.tv_story_title);
        storySubTitle = getView(R.id.tv_story_sub_title);

        // Every listener is this fragment, so all these clicks end up in the subclass's `onClick`,
        // which tells them apart by view.
        reserveMore.setOnClickListener(this);
        iv_house_select.setOnClickListener(this);


        inviteOthersView.setOnClickListener(this);


        storyMore.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        searchLeft.setOnClickListener(this);
        weshareView.setOnClickListener(this);
        sharePlatformLayout.setOnClickListener(this);
        destMore.setOnClickListener(this);
        hotActionLayout.setOnClickListener(this);
        yearCardMemberView.setOnClickListener(this);
        rightsMemberView.setOnClickListener(this);



        // Load-more is switched off and only pull-to-refresh is used, which is why `onLoadMore`
        // below is empty.
        mScrollView.setPullLoadEnable(false);
        //图片高度取自 img_height
        int imageHeight = (int) context.getResources().getDimension(R.dimen.img_height);

        // The banner fills the width and is exactly `img_height` tall, with no margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                imageHeight
        );
        params.setMargins(0, 0, 0, 0);
        bannerKanner.setLayoutParams(params);
        mScrollView.setView(contentView);
        mScrollView.setIXScrollViewListener(new XMoveScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                // The search bar is hidden while refreshing; `stopRefreshDelayed` shows it again.
                ll_search.setVisibility(View.GONE);
                loadData();
                // 加载服务电话
                CustomerServicePhone.fetchCustomerServicePhone(context);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Each pager is the screen width minus 24dp. For example, on a 1080-pixel screen where
        // 24dp is 72 pixels, the pager is 1008 pixels wide. Its height comes from a dimension
        // resource.
        RelativeLayout.LayoutParams scrollPagerParams = new RelativeLayout.LayoutParams(PhoneUtils.getScreenWidth(context) - PhoneUtils.dpToPx(context, 24), (int) getResources().getDimension(R.dimen.img_16_height));
        scrollImagePager.setLayoutParams(scrollPagerParams);
        // `ViewPager` page margins are in pixels, so adjacent pages are 8 pixels apart.
        scrollImagePager.setPageMargin(8);
        RelativeLayout.LayoutParams hotPagerParams = new RelativeLayout.LayoutParams(PhoneUtils.getScreenWidth(context) - PhoneUtils.dpToPx(context, 24), (int) getResources().getDimension(R.dimen.img_12_height));
        hotPager.setLayoutParams(hotPagerParams);
        hotPager.setPageMargin(8);

        mScrollView.setOnHeadChangeListener(new XMoveScrollView.OnHeadChangeListener() {
            @Override
            public void onChangeListener(float headHeight) {
                // A positive head height means the pull header is showing, so the search bar is
                // hidden; at zero it shows again.
                if (headHeight > 0) {
                    ll_search.setVisibility(View.GONE);
                } else {
                    ll_search.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Waits 1000 ms, then ends both refresh and load-more and shows the search bar. The null
     * checks let the task run without effect when unbinding has already cleared the fields during
     * the wait.
     */
    protected void stopRefreshDelayed() {
        handler.postDelayed(new Runnable() {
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
        }, 1000);
    }

    /**
     * Called on each pull refresh, after the search bar has been hidden.
     */
    protected abstract void loadData();

    /**
     * Unchecked cast: if the found view is not of the caller's type, the failure shows up at the
     * assignment. For an id outside `contentView`, `findViewById` returns null.
     */
    @Override
    public <T extends View> T getView(int viewId) {
        return (T) contentView.findViewById(viewId);
    }

    @Override
    public void setSelectedId(String extras) {
        // Only logs the extras; this class does nothing else with a selection.
        LogManager.i("extras=" + extras);

    }

}
