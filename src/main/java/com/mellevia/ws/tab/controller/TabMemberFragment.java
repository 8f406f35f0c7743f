/*
 * Builds the member tab from one GET to the customer center URL, whose response is parsed into
 * MemberCenterEntity. The result is fanned out to the header icon cards, a text ticker, a
 * hot-activity gallery and grid, two horizontal hotel lists and a story card; most sections are
 * hidden when their list is null or empty. The header greeting, badges and purchase button text
 * come separately from the logged-in user's info. That info is refreshed on resume, after each
 * load and on an AKEY_REFRESH broadcast, and the same refresh sets isRightsExchangeMember, which
 * the fee button reads. Four list fields are created once in initAdapters and afterwards only
 * refilled in place, so initAdapters must run before the first response arrives.
 */
package com.mellevia.ws.tab.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragment;
import com.mellevia.ws.helper.StoryReader;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.chat.controller.LoginChatActivity;
import com.mellevia.ws.support.HouseDetailLauncher;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.holiday.controller.HouseDetailV3Activity;
import com.mellevia.ws.holiday.controller.WsHotelSubscribeActivity;
import com.mellevia.ws.holiday.controller.WsSubscribeActivity;
import com.mellevia.ws.home.controller.NowHotActivity;
import com.mellevia.ws.home.controller.StoryListActivity;
import com.mellevia.ws.login.controller.LoginActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.adapter.MemberPreferenceAdapter;
import com.mellevia.ws.mine.adapter.HotSaleAdapter;
import com.mellevia.ws.mine.adapter.MemberOnlyAdapter;
import com.mellevia.ws.mine.controller.ActivatedActivity;
import com.mellevia.ws.mine.controller.BecomeRightsExchangeMemberActivity;
import com.mellevia.ws.mine.controller.BuyTravelMoneyActivity;
import com.mellevia.ws.mine.controller.ExchangeTourCardActivity;
import com.mellevia.ws.mine.controller.PurchaseTourCardActivity;
import com.mellevia.ws.mine.model.UserInfo;
import com.mellevia.ws.mine.view.MemberRightsDialog;
import com.mellevia.ws.model.mine.MemberCenterEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.taowu.controller.TaoWuHomeActivity;
import com.mellevia.ws.vacation.controller.ActiveGuideActivity;
import com.mellevia.ws.view.PairClickListener;
import com.mellevia.ws.view.ScrollHorizontalListView;
import com.mellevia.ws.view.VerticalTextview;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.web.WebViewActivity;
import com.mellevia.ws.widget.GalleryImage;
import com.mellevia.ws.widget.MyGridView;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员
 */
public class TabMemberFragment extends WBaseFragment {

    @Bind(R.id.gi_member_only)
    GalleryImage giMemberOnly;
    /**
     * Content layout returned by setContentView. It is placed inside scrollView rather than used
     * as the fragment's root.
     */
    View contentView;
    /**
     * Pull-to-refresh wrapper inflated from tab_member_fragment_ui. It becomes mView, and
     * stopScrollRefresh skips its call while this is still null.
     */
    XMoveScrollView scrollView;
    @Bind(R.id.iv_title_head)
    SelectableRoundedImageView ivTitleHead;
    @Bind(R.id.tv_head_user)
    TextView tvHeadUser;
    @Bind(R.id.iv_rights_member)
    ImageView ivTourCard;
    @Bind(R.id.iv_tour_card)
    ImageView ivRightsMember;
    @Bind(R.id.iv_enterprise)
    ImageView ivEnterprise;
    @Bind(R.id.ll_head_images)
    LinearLayout llHeadImages;
    @Bind(R.id.btn_one_key_purchase)
    TextView btnOneKeyPurchase;
    @Bind(R.id.vtv_auto_scroll_message)
    VerticalTextview vtvAutoScrollMessage;
    @Bind(R.id.iv_tour_card_member)
    ImageView ivTourCardMember;
    @Bind(R.id.iv_rights_exchange_member)
    ImageView ivRightsExchangeMember;
    @Bind(R.id.iv_bar_scroll_left)
    ImageView ivBarScrollLeft;

    @Bind(R.id.vp_hot_sale)
    ScrollHorizontalListView vpHotSale;

    @Bind(R.id.ll_auto_scroll_bar)
    LinearLayout llAutoScrollBar;


    @Bind(R.id.ll_only_member_activities)
    LinearLayout llOnlyMemberActivities;
    @Bind(R.id.mgv_hot_action)
    MyGridView mgvHotAction;
    @Bind(R.id.ll_member_cheap_area)
    LinearLayout llMemberCheapArea;
    @Bind(R.id.vp_member_cheap_area)
    ScrollHorizontalListView vpMemberCheapArea;
    @Bind(R.id.ll_worth_rights_hotsale)
    LinearLayout llWorthRightsHotsale;
    @Bind(R.id.ll_tour_circle)
    LinearLayout llTourCircle;
    @Bind(R.id.ll_play_story)
    LinearLayout llPlayStory;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_description)
    TextView tv_description;
    @Bind(R.id.tv_eye_count)
    TextView tv_eye_count;
    @Bind(R.id.tv_tag)
    TextView tv_tag;
    @Bind(R.id.iv_exchange_trip)
    ImageView iv_exchange_trip;


    /**
     * 是否权益兑换会员
     */
    private boolean isRightsExchangeMember;

    /**
     * Feeds vpHotSale from rightSells; bindRightSellList attaches it on every load that has data.
     */
    private HotSaleAdapter rightSellAdapter;

    /**
     * Feeds mgvHotAction from hotActivityTypes. updateLists calls notifyDataSetChanged on it after
     * refilling that list.
     */
    private MemberOnlyAdapter hotActivityTypeAdapter;

    /**
     * Feeds vpMemberCheapArea from discountAreaLists; bindDiscountAreaList attaches it whenever
     * the response has entries.
     */
    private MemberPreferenceAdapter discountAreaAdapter;

    /**
     * The order is needed. initAdapters must come before loadMemberCenter because every bind and
     * update step calls clear on the lists it creates. initScrollView must set up scrollView
     * before a response can ask stopScrollRefresh to stop it.
     */
    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {

        showLoading();
        initAdapters();
        registerRefreshReceiver();

        initScrollView(inflater);

        loadMemberCenter(true);
    }

    /**
     * The content layout is inflated into the pull-to-refresh wrapper, and the wrapper, not the
     * content, is stored as mView. Only pull-down refresh is enabled, so onLoadMore is never
     * triggered by this screen.
     */
    private void initScrollView(LayoutInflater inflater) {
        // Inflated without a parent, so this view is not attached to the container passed to
        // onCreateViewProxy.
        scrollView = (XMoveScrollView) inflater.inflate(R.layout.tab_member_fragment_ui, null);
        contentView = setContentView(R.layout.tab_member_fragment);
        mView = scrollView;
        scrollView.setView(contentView);
        scrollView.setPullRefreshEnable(true);
        scrollView.setPullLoadEnable(false);
        //设置监听器
        scrollView.setIXScrollViewListener(new XMoveScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the whole payload. Both callbacks of loadMemberCenter end the
                // refresh through stopScrollRefresh.
                loadMemberCenter(false);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // This call already reads giMemberOnly, so the layout's views have to be bound by the time
        // setContentView returns.
        giMemberOnly.setViewHeight(R.dimen.member_5_2);
    }

    /**
     * The same four list objects are kept for the fragment's lifetime. They are refilled with
     * clear and addAll and never reassigned, so the references handed to the adapters here stay
     * the ones that later updates write into.
     */
    private void initAdapters() {
        discountAreaLists = new ArrayList<>();
        discountAreaAdapter = new MemberPreferenceAdapter(context, discountAreaLists);

        rightSells = new ArrayList<>();
        rightSellAdapter = new HotSaleAdapter(context, rightSells);

        hotActivityTypes = new ArrayList<>();
        hotActivities = new ArrayList<>();
        hotActivityTypeAdapter = new MemberOnlyAdapter(context, hotActivityTypes);
    }

    /**
     * Sends the request without a body. Both callbacks dismiss the loading dialog and stop the
     * pull indicator first, so these are ended before any parsing or binding runs.
     */
    private void loadMemberCenter(boolean isLoading) {
        requestManager.performRequest(Method.GET, WeshareApiUrls.getCustomerCenterUrl(),
                new RequestListener2() {
                    @Override
                    public void onSuccess(int statusCode, String responseString) {
                        dismissLoading();
                        stopScrollRefresh();
                        // entity can be null; each of the three steps below checks for that before
                        // touching its fields.
                        MemberCenterEntity entity = GsonUtils.fromJson(responseString, MemberCenterEntity.class);

                        // The three steps post their UI work in this order. bindMemberCenter
                        // attaches adapters and click listeners, updateLists then refills the
                        // shared lists and refreshes the views, and bindExchangeTrip fills the
                        // story card.
                        bindMemberCenter(entity);
                        updateLists(entity);
                        bindExchangeTrip(entity);

                    }

                    @Override
                    public void onFailure(int statusCode, String responseString, ErrorInfo error) {
                        // On failure only the indicators are stopped. Content and lists from an
                        // earlier load stay as they were.
                        dismissLoading();
                        stopScrollRefresh();


                    }
                });
    }

    /**
     * Fills the story card from getExchangeTrip. It does nothing when the entity or the trip is
     * null, so the card keeps its earlier text; updateStoryEntry is what hides the story rows in
     * that case.
     */
    private void bindExchangeTrip(final MemberCenterEntity centerEntity) {
        if (centerEntity == null || centerEntity.getExchangeTrip() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_title.setText(centerEntity.getExchangeTrip().getName());
                tv_description.setText(centerEntity.getExchangeTrip().getSummary());
                // The read count goes through NumberUtils.formatNumberString instead of being
                // shown raw.
                tv_eye_count.setText(NumberUtils.formatNumberString(centerEntity.getExchangeTrip().getReadCount()));
                // TextUtils.isEmpty is true for both null and an empty string, so either one hides
                // the tag instead of showing a blank label.
                if (!TextUtils.isEmpty(centerEntity.getExchangeTrip().getExchangeTrip())) {
                    tv_tag.setVisibility(View.VISIBLE);
                    tv_tag.setText(centerEntity.getExchangeTrip().getExchangeTrip());
                } else {
                    tv_tag.setVisibility(View.GONE);
                }
                ImageLoaderUtils.loadImage(centerEntity.getExchangeTrip().getImgUrl(), iv_exchange_trip, R.drawable.house);

                // The listener is replaced on every load and captures that load's centerEntity. A
                // tap therefore opens the latest trip's forwardUrl, increases that story's read
                // count and reports one event.
                iv_exchange_trip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        WebUtils.openWebView(context, centerEntity.getExchangeTrip().getForwardUrl());
                        new StoryReader().increaseReadCount(context, centerEntity.getExchangeTrip().getStoryId());
                        EventReporter.reportEvent(context, TrackingIds.playStrategy);
                    }
                });
            }
        });
    }

    /**
     * Runs the whole section binding inside one UI-thread runnable. The null check sits inside the
     * runnable, so a null entity still posts an empty task.
     */
    private void bindMemberCenter(final MemberCenterEntity centerEntity) {


        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (centerEntity != null) {

                    List<MemberCenterEntity.IconList> iconList = centerEntity.getIconList();
                    if (iconList != null) {
                        // Each icon is loaded in its own try block. With a one-element iconList,
                        // get(1) throws IndexOutOfBoundsException and that exception is swallowed,
                        // so ivTourCardMember is loaded and ivRightsExchangeMember keeps its
                        // current image. An empty list fails both.
                        try {
                            ImageLoaderUtils.loadImage(iconList.get(0).getImgUrl(), ivTourCardMember, R.mipmap.card_weshare_tourcard);
                        } catch (Exception e) {

                        }
                        try {
                            ImageLoaderUtils.loadImage(iconList.get(1).getImgUrl(), ivRightsExchangeMember, R.mipmap.card_rights_exchange);
                        } catch (Exception e) {

                        }
                    }

                    // Each bind step below gets its list straight from the entity and handles a
                    // null or empty list itself, by hiding its section and returning.
                    final List<MemberCenterEntity.RollPicListBean> rollPicListBeans = centerEntity.getRollPicList();
                    bindRollPics(rollPicListBeans);
                    final List<MemberCenterEntity.HotActivityListBean> hotActivityLists = centerEntity.getHotActivityList();
                    final List<MemberCenterEntity.HotActivityTypeListBean> hotActivityTypeListBeans = centerEntity.getHotActivityTypeList();
                    bindHotActivities(hotActivityTypeListBeans, hotActivityLists);

                    final List<MemberCenterEntity.DiscountAreaHotailEstateListBean> discountAreaHotailEstateLists = centerEntity.getDiscountAreaHotailEstateList();
                    bindDiscountAreaList(discountAreaHotailEstateLists);

                    final List<MemberCenterEntity.RightSellHotailEstateListBean> rightSellHotailEstateLists = centerEntity.getRightSellHotailEstateList();

                    bindRightSellList(rightSellHotailEstateLists);
                    MemberCenterEntity.ExchangeTripBean exchangeTripBean = centerEntity.getExchangeTrip();
                    updateStoryEntry(exchangeTripBean);
                }
            }
        });

    }

    /**
     * Runs after bindMemberCenter and is the step that makes the adapters show new data. Unlike
     * the bind methods, it also empties a list when the response has none.
     */
    private void updateLists(final MemberCenterEntity result) {
        if (result != null) {
            // Called before the UI runnable is built; refreshUserState posts its own runnable for
            // the header.
            refreshUserState();
            final List<MemberCenterEntity.HotActivityListBean> hotActivityLists = result.getHotActivityList();
            final List<MemberCenterEntity.HotActivityTypeListBean> hotActivityTypeListBeans = result.getHotActivityTypeList();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    List<String> picUrls = new ArrayList<>();
                    // Lists are cleared unconditionally. For example, if an earlier load returned
                    // five activity types and a refresh returns hotActivityTypeList as null,
                    // bindHotActivities returns early, but this step drops hotActivityTypes to
                    // zero and notifies the grid adapter.
                    hotActivities.clear();
                    if (hotActivityLists != null) {

                        hotActivities.addAll(hotActivityLists);
                        for (int i = 0; i < hotActivityLists.size(); i++) {
                            picUrls.add(hotActivityLists.get(i).getPicUrl());
                        }
                    }
                    hotActivityTypes.clear();
                    if (hotActivityTypeListBeans != null) {
                        hotActivityTypes.addAll(hotActivityTypeListBeans);
                    }
                    discountAreaLists.clear();
                    if (result.getDiscountAreaHotailEstateList() != null) {
                        discountAreaLists.addAll(result.getDiscountAreaHotailEstateList());
                    }
                    rightSells.clear();
                    if (result.getRightSellHotailEstateList() != null) {
                        rightSells.addAll(result.getRightSellHotailEstateList());
                    }
                    // Called even when picUrls is empty, so the gallery is always given the list
                    // from this response.
                    giMemberOnly.setImageUrl(picUrls);
                    hotActivityTypeAdapter.notifyDataSetChanged();

                    // The two horizontal lists are refreshed rather than notified, because their
                    // adapters were set by bindDiscountAreaList and bindRightSellList.
                    vpMemberCheapArea.refresh();
                    vpHotSale.refresh();
                }
            });
        }
    }

    /**
     * The story header row and the story card are shown or hidden together. The memberStory event
     * is reported on every load that includes a trip, refreshes included.
     */
    private void updateStoryEntry(MemberCenterEntity.ExchangeTripBean exchangeTripBean) {
        if (exchangeTripBean == null) {
            llTourCircle.setVisibility(View.GONE);
            llPlayStory.setVisibility(View.GONE);
        } else {
            llTourCircle.setVisibility(View.VISIBLE);
            llPlayStory.setVisibility(View.VISIBLE);
            EventReporter.reportEvent(context, TrackingIds.memberStory);
        }
    }

    /**
     * Stops the pull indicator on the UI thread; it is called from both request callbacks.
     */
    private void stopScrollRefresh() {
        if (scrollView != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    scrollView.stopRefresh();
                }
            });
        }
    }

    /**
     * With a null or empty list, both the header row and the list are hidden and no adapter or
     * listener is set. Otherwise rightSells is refilled and the adapter and item listener are
     * attached again.
     */
    private void bindRightSellList(final List<MemberCenterEntity.RightSellHotailEstateListBean> rightSellHotailEstateLists) {
        if (rightSellHotailEstateLists == null || rightSellHotailEstateLists.size() == 0) {
            llWorthRightsHotsale.setVisibility(View.GONE);
            vpHotSale.setVisibility(View.GONE);
            return;
        }
        rightSells.clear();
        rightSells.addAll(rightSellHotailEstateLists);
        vpHotSale.setAdapter(rightSellAdapter);
        vpHotSale.setOnItemClickListener(new ScrollHorizontalListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                EventReporter.reportEvent(context, TrackingIds.houseCard);
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("param", rightSellHotailEstateLists.get(position).getId());
                    bundle.putString("IKEY_TITLE", rightSellHotailEstateLists.get(position)
                            .getName());
                    // The holiday type is compared ignoring case: "HOTAIL_ESTATE" opens
                    // WsSubscribeActivity, and any other value, including null, opens
                    // WsHotelSubscribeActivity. Both screens get the item id as "param" and its
                    // name as "IKEY_TITLE".
                    if ("HOTAIL_ESTATE".equalsIgnoreCase(rightSellHotailEstateLists
                            .get(position).getHolidayType())) {
                        // 度假详情
                        ActivityUtils.startNewActivity(context, WsSubscribeActivity.class, bundle);
                    } else {
                        // 酒店详情
                        ActivityUtils.startNewActivity(context, WsHotelSubscribeActivity.class,
                                bundle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Same pattern as bindRightSellList for the discount area: an empty or null list hides the row
     * and the list, and otherwise the adapter and item listener are attached.
     */
    private void bindDiscountAreaList(final List<MemberCenterEntity.DiscountAreaHotailEstateListBean> discountAreaHotailEstateLists) {
        if (discountAreaHotailEstateLists == null || discountAreaHotailEstateLists.size() == 0) {
            llMemberCheapArea.setVisibility(View.GONE);
            vpMemberCheapArea.setVisibility(View.GONE);
            return;
        }
        discountAreaLists.clear();
        discountAreaLists.addAll(discountAreaHotailEstateLists);
        vpMemberCheapArea.setAdapter(discountAreaAdapter);
        vpMemberCheapArea.setOnItemClickListener(new ScrollHorizontalListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                EventReporter.reportEvent(context, TrackingIds.memberHotel);
                try {
                    Bundle bundle = new Bundle();
                    // Unlike the right-sell click, this one reads the discountAreaLists field,
                    // which updateLists refills, so the opened detail always follows the latest
                    // data.
                    bundle.putString("param", discountAreaLists.get(position).getId());
                    ActivityUtils.startNewActivity(context, HouseDetailV3Activity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Shared between the bind methods, updateLists and the click listeners. They are null until
     * initAdapters runs.
     */
    private List<MemberCenterEntity.DiscountAreaHotailEstateListBean> discountAreaLists;
    private List<MemberCenterEntity.RightSellHotailEstateListBean> rightSells;
    private List<MemberCenterEntity.HotActivityListBean> hotActivities;
    private List<MemberCenterEntity.HotActivityTypeListBean> hotActivityTypes;

    /**
     * Hides the gallery, its header row and the grid unless both lists are non-null and non-empty.
     * A response with activities but no types therefore hides all three.
     */
    private void bindHotActivities(final List<MemberCenterEntity.HotActivityTypeListBean> hotActivityTypes, List<MemberCenterEntity.HotActivityListBean> hotActivities) {
        if (hotActivities == null || hotActivityTypes == null || hotActivities.size() == 0 || hotActivityTypes.size() == 0) {
            giMemberOnly.setVisibility(View.GONE);
            llOnlyMemberActivities.setVisibility(View.GONE);
            mgvHotAction.setVisibility(View.GONE);
            return;
        }
        // The parameters shadow the fields, so this. selects the shared lists; the click listeners
        // below read those fields by position.
        this.hotActivityTypes.clear();
        this.hotActivityTypes.addAll(hotActivityTypes);
        this.hotActivities.clear();
        this.hotActivities.addAll(hotActivities);
        giMemberOnly.setOnItemClickListener(new PairClickListener() {
            @Override
            public void onPairClick(View v, View v2, int position) {

                EventReporter.reportEvent(context, TrackingIds.monday);
                Bundle bundle = new Bundle();
                // The gallery position indexes hotActivities, the same list whose picUrl values
                // are handed to setImageUrl below in the same order.
                bundle.putString("param", TabMemberFragment.this.hotActivities.get(position).getUrl());
                ActivityUtils.startNewActivity(context, WebViewActivity.class, bundle);
            }
        });
        //设置有小点
        giMemberOnly.setShowPoint(true);
        List<String> picUrls = new ArrayList<String>();
        for (int i = 0; i < hotActivities.size(); i++) {
            picUrls.add(hotActivities.get(i).getPicUrl());
        }
        giMemberOnly.setImageUrl(picUrls);
        mgvHotAction.setAdapter(hotActivityTypeAdapter);
        mgvHotAction.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only grid positions 0 to 3 report a weekdays event; taps on later positions
                // still open NowHotActivity with that type's id.
                if (position < 4 && position >= 0) {
                    EventReporter.reportEvent(context, TrackingIds.weekdays[position]);
                }
                Bundle bundle = new Bundle();
                bundle.putString("param", String.valueOf(TabMemberFragment.this.hotActivityTypes.get(position).getId()));
                ActivityUtils.startNewActivity(context, NowHotActivity.class, bundle);
            }
        });
    }


    /**
     * Builds the ticker from remark1 of each item. An empty or null list hides the whole ticker
     * bar, and auto-scroll is left as it was.
     */
    private void bindRollPics(final List<MemberCenterEntity.RollPicListBean> rollPicListBeans) {
        if (rollPicListBeans == null || rollPicListBeans.size() == 0) {
            llAutoScrollBar.setVisibility(View.GONE);
            return;
        }
        List<String> tickerTexts = new ArrayList<String>();
        for (int i = 0; i < rollPicListBeans.size(); i++) {
            tickerTexts.add(rollPicListBeans.get(i).getRemark1());
        }
        try {
            // The bar's left image comes only from the first item; the list is non-empty here, and
            // any exception from loading it is swallowed.
            ImageLoaderUtils.loadImage(rollPicListBeans.get(0).getImgUrl(), ivBarScrollLeft, R.mipmap.bar_zixun_guangchang);
        } catch (Exception e) {

        }
        // Scrolling is stopped before the new text list is set and restarted at the end, once the
        // timings and the click listener are in place.
        vtvAutoScrollMessage.stopAutoScroll();
        vtvAutoScrollMessage.setTextList(tickerTexts);
        vtvAutoScrollMessage.setTextStillTime(5000);
        vtvAutoScrollMessage.setAnimTime(500);
        vtvAutoScrollMessage.setOnItemClickListener(new VerticalTextview.OnTextItemClickListener() {
            @Override
            public void onItemClick(int index) {
                EventReporter.reportEvent(context, TrackingIds.news);
                // index follows tickerTexts order, which matches rollPicListBeans one to one.
                MemberCenterEntity.RollPicListBean rollPicListBean = rollPicListBeans.get(index);
                if (rollPicListBean != null) {
                    String type = rollPicListBean.getRemark2();
                    String url = rollPicListBean.getValue();
                    // remark2 selects the target: "code", compared ignoring case, treats value as
                    // a house code for HouseDetailLauncher; anything else, including null, opens
                    // value as a web page.
                    if ("code".equalsIgnoreCase(type)) {
                        HouseDetailLauncher.startDetail(context, url);
                    } else {
                        WebUtils.openWebView(context, url);
                    }
                }
            }
        });
        vtvAutoScrollMessage.startAutoScroll();
    }

    /**
     * Receives the taps of all sixteen ids that the ViewBinder wires to onClick. The switch picks
     * the action by id, and an id not listed in the switch does nothing.
     */
    @OnClick({R.id.tv_purchase_tour_coin, R.id.tv_exchange, R.id.fl_head_image, R.id.btn_one_key_purchase,
            R.id.btn_one_key_active, R.id.member_rights_explanation, R.id.tv_store_vacation_rights, R.id.tv_offer_membership_fee,
            R.id.tv_invite_friend, R.id.tv_answer_question, R.id.tv_mine_customer_service, R.id.tv_company_member,
            R.id.ll_only_member_activities, R.id.ll_member_cheap_area, R.id.ll_worth_rights_hotsale, R.id.ll_tour_circle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_only_member_activities:
                EventReporter.reportEvent(context, TrackingIds.activityMore);
                ActivityUtils.startNewActivity(context, NowHotActivity.class);
                break;
            case R.id.ll_worth_rights_hotsale:
                EventReporter.reportEvent(context, TrackingIds.cardMore);
                ActivityUtils.startNewActivity(context, TaoWuHomeActivity.class);
                break;
            case R.id.ll_member_cheap_area:
                EventReporter.reportEvent(context, TrackingIds.hotelMore);
                // Asks the host to switch tabs through an "AKEY_CHANGE_TAB" broadcast with index 1
                // instead of starting an activity.
                Intent intent = new Intent("AKEY_CHANGE_TAB");
                intent.putExtra("IKEY_TAB_INDEX", 1);
                getActivity().sendBroadcast(intent);

                break;
            case R.id.ll_tour_circle:
                EventReporter.reportEvent(context, TrackingIds.storyMore);
                ActivityUtils.startNewActivity(context, StoryListActivity.class);
                break;
            case R.id.tv_purchase_tour_coin:
                EventReporter.reportEvent(context, TrackingIds.buyExchangeCoins);
                startActivityOrLogin(BuyTravelMoneyActivity.class);
                break;
            case R.id.tv_exchange:
                ActivityUtils.startNewActivity(context, ExchangeTourCardActivity.class);
                break;
            case R.id.fl_head_image:
                // Login is checked here with the context; a logged-in user gets a tab change
                // broadcast with index 4, and anyone else is sent to login.
                if (LoginState.isLoginSucceed(context)) {
                    Intent broadIntent = new Intent("AKEY_CHANGE_TAB");
                    broadIntent.putExtra("IKEY_TAB_INDEX", 4);
                    getActivity().sendBroadcast(broadIntent);
                } else {
                    LoginState.goToLogin(context);
                }
                break;
            case R.id.btn_one_key_purchase:
                EventReporter.reportEvent(context, TrackingIds.becomeYearlyMember);
                startActivityOrLogin(PurchaseTourCardActivity.class);
                break;
            case R.id.btn_one_key_active:
                EventReporter.reportEvent(context, TrackingIds.becomeExchangeMember);
                Bundle bundle = new Bundle();
                bundle.putString("param", "1");
                ActivityUtils.startNewActivity(context, ActiveGuideActivity.class, bundle);
                break;
            case R.id.member_rights_explanation:
                EventReporter.reportEvent(context, TrackingIds.privilegeMore);
                MemberRightsDialog memberRightsDialog = new MemberRightsDialog(context);
                memberRightsDialog.show();
                break;
            case R.id.tv_store_vacation_rights:
                EventReporter.reportEvent(context, TrackingIds.storeRights);
                startActivityOrLogin(ActivatedActivity.class);
                break;
            case R.id.tv_offer_membership_fee:
                EventReporter.reportEvent(context, TrackingIds.payFee);
                // A logged-in rights-exchange member opens BecomeRightsExchangeMemberActivity; any
                // other logged-in user gets the activation guide with param "1".
                // isRightsExchangeMember is only as current as the last refreshUserState or
                // showLoggedOutState.
                if (LoginState.isLoginSucceed(context)) {
                    if (isRightsExchangeMember) {
                        ActivityUtils.startNewActivity(context, BecomeRightsExchangeMemberActivity.class);
                    } else {
                        Bundle guideBundle = new Bundle();
                        guideBundle.putString("param", "1");
                        startActivityWithBundleOrLogin(ActiveGuideActivity.class, guideBundle);
                    }
                } else {
                    LoginState.goToLogin(context);
                }
                break;
            case R.id.tv_invite_friend:
                // Hands the preferences and the invite page URL to LoginState.goInviteFriendHtml;
                // no event is reported for this tap.
                LoginState.goInviteFriendHtml(mPreferences, context, WeshareApiUrls.getInviteFriendPageUrl());
                break;
            case R.id.tv_answer_question:
                WebUtils.openWebView(context, WeshareApiUrls.getAnswerDoubtPageUrl());
                break;
            case R.id.tv_mine_customer_service:
                EventReporter.reportEvent(context, TrackingIds.communicate);
                startActivityOrLogin(LoginChatActivity.class);
                break;
            // Opens the same guide as btn_one_key_active, but with param "2" instead of "1", and
            // without a login check.
            case R.id.tv_company_member:
                Bundle enterpriseBundle = new Bundle();
                enterpriseBundle.putString("param", "2");
                ActivityUtils.startNewActivity(context, ActiveGuideActivity.class, enterpriseBundle);
                break;
        }
    }

    /**
     * Login is read from mPreferences. When the user is not logged in, LoginActivity is opened
     * instead, with the intended class under "IKEY_ORDER_LOGIN_CLASS".
     */
    private void startActivityOrLogin(Class clz) {
        if (LoginState.isLoginSucceed(mPreferences)) {
            ActivityUtils.startNewActivity(context, clz);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("IKEY_ORDER_LOGIN_CLASS", clz);
            ActivityUtils.startNewActivity(context, LoginActivity.class, bundle);
        }
    }

    /**
     * Same as startActivityOrLogin, but it keeps the extras: logged in, cls opens with bundle;
     * otherwise LoginActivity gets both the class and the original bundle under "IKEY_BUNDLE".
     */
    private void startActivityWithBundleOrLogin(Class<?> cls, Bundle bundle) {
        if (LoginState.isLoginSucceed(mPreferences)) {
            ActivityUtils.startNewActivity(context, cls, bundle);
        } else {
            Bundle loginBundle = new Bundle();
            loginBundle.putSerializable("IKEY_ORDER_LOGIN_CLASS", cls);
            loginBundle.putParcelable("IKEY_BUNDLE", bundle);
            ActivityUtils.startNewActivity(context, LoginActivity.class, loginBundle);
        }
    }

    /**
     * Runs on every return to the tab, so the header follows logins and logouts made on other
     * screens without a network reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (LoginState.isLoginSucceed(mPreferences)) {
            refreshUserState();
        } else {
            showLoggedOutState();
        }
    }

    /**
     * Resets the header to the non-member look: tips text, badge row hidden, button text "购买", and
     * isRightsExchangeMember false so the fee button takes the guide path.
     */
    private void showLoggedOutState() {
        tvHeadUser.setText(getResources().getText(R.string.member_title_tips));
        llHeadImages.setVisibility(View.GONE);
        // refreshUserState also calls this method for a logged-in user with no membership. This
        // check keeps the avatar that refreshUserState just loaded, and only a logged-out user
        // gets the default head.
        if (!LoginState.isLoginSucceed(mPreferences)) {
            ivTitleHead.setImageResource(R.mipmap.member_default_head);
        }
        btnOneKeyPurchase.setText("购买");
        isRightsExchangeMember = false;
    }

    /**
     * Reads the stored user info, not the network payload. The three membership flags are written
     * to preferences at once, and the views are updated on the UI thread.
     */
    private void refreshUserState() {
        final UserInfo userInfo = LoginState.getUserInfo(context);
        // With no stored user info, nothing changes: neither the member header nor the logged-out
        // header is applied.
        if (userInfo != null) {
            LogManager.i("image : " + userInfo);
            final boolean isEnterprise = userInfo.isEnterpriseRightMenber();
            mPreferences.setPrefBoolean("PKEY_IS_ENTERPRISE", isEnterprise);
            isRightsExchangeMember = userInfo.isPersonRightMenber();
            mPreferences.setPrefBoolean("PKEY_IS_RIGHTS_EXCHANGE", isRightsExchangeMember);
            final boolean isYearCard = userInfo.isYearCardMenber();
            mPreferences.setPrefBoolean("PKEY_IS_YEAR_CARD", isYearCard);

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImageLoaderUtils.loadImage(userInfo.getHeadImgUrl(), ivTitleHead, R.mipmap.member_default_head, true);
                    // One flag is enough for the member header. With all three false, the header
                    // falls back to showLoggedOutState, and the avatar loaded just above stays
                    // because the user is logged in.
                    if (isEnterprise || isRightsExchangeMember || isYearCard) {
                        tvHeadUser.setText("尊贵的会员，您好");
                        llHeadImages.setVisibility(View.VISIBLE);
                        ivTourCard.setImageResource(isYearCard ? R.mipmap.ic_rights_exchange_light :
                                R.mipmap.ic_rights_exchange_dark);
                        ivRightsMember.setImageResource(isRightsExchangeMember ? R.mipmap.ic_tour_card_light :
                                R.mipmap.ic_tour_card_dark);
                        ivEnterprise.setImageResource(isEnterprise ? R.mipmap.ic_member_enterprise_light :
                                R.mipmap.ic_member_enterprise_dark);
                        // The purchase button reads "续费" only for year-card holders; the other
                        // members see "购买".
                        btnOneKeyPurchase.setText(isYearCard ? "续费" : "购买");
                    } else {
                        showLoggedOutState();
                    }
                }
            });
        }
    }

    /**
     * Created once with the fragment and registered only for the AKEY_REFRESH action. It only
     * re-renders the header from stored user info and does not reload the payload.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 收到广播，刷新界面
            if ("AKEY_REFRESH".equals(intent.getAction())) {
                // refreshUserState still posts its view updates through runOnUiThread.
                refreshUserState();
            }
        }
    };

    /**
     * Registered on the host activity from onCreateViewProxy and removed in onDestroyView (the tab
     * host destroys and recreates the view on each tab switch). Each registration needs exactly
     * that one unregister.
     */
    public void registerRefreshReceiver() {
        getActivity().registerReceiver(refreshReceiver, new IntentFilter("AKEY_REFRESH"));
    }

    /**
     * Unregisters before super.onDestroyView. unregisterReceiver throws if the receiver is not
     * registered, so every view this fragment creates needs a matching registerRefreshReceiver
     * call.
     */
    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(refreshReceiver);
        super.onDestroyView();
    }

    /**
     * Stops the ticker animation when the fragment is destroyed. The null check covers a field the
     * binder's unbind has cleared or that was never bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vtvAutoScrollMessage != null) {
            vtvAutoScrollMessage.stopAutoScroll();
        }
    }

}
