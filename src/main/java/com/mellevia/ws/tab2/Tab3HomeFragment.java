/*
 * Builds a scrolling home screen from one JSON home payload, parsed into a HomeV3, and fills its
 * banners, small cards, member buttons, a rolling text ticker, a ranking list, project cards and
 * story cards. onCreateViewProxy sets the layout, inflates the scroll content and finds its views,
 * installs the scroll listener, then starts the first load. Pull-to-refresh repeats the load. Each
 * successful response replaces homeData, and renderHomeData redraws from it on the UI thread,
 * while most click listeners read homeData only when tapped and so follow the newest data. A
 * scroll listener swaps the wide search bar for a compact left button once the page scrolls past a
 * third of the banner height.
 */
package com.mellevia.ws.tab2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragment;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.format.WebViewHelper;
import com.mellevia.ws.helper.StoryReader;
import com.mellevia.ws.home.adapter.RankingAdapter;
import com.mellevia.ws.home.controller.StoryListActivity;
import com.mellevia.ws.home.view.Kanner;
import com.mellevia.ws.holiday.controller.HouseDetailV3Activity;
import com.mellevia.ws.model.home.HomeV3;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.schedule.controller.SearchGuideActivity;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.HouseDetailLauncher;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.view.PairClickListener;
import com.mellevia.ws.view.VerticalTextview;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.widget.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the shared click listener for the four member buttons; every other view gets its own
 * anonymous listener.
 */
public class Tab3HomeFragment extends WBaseFragment implements View.OnClickListener {

    Kanner kanner;
    LinearLayoutForListView hotelList;

    LinearLayout projectContainer;
    ImageView yearCardView;
    ImageView huanyouCardView;
    ImageView textTagView;
    ImageView choicePicView;
    ImageView actionView;
    ImageView exchangeTripView;
    TextView countView;
    @Bind(R.id.ll_message)
    LinearLayout ll_message;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;

    TextView titleView;
    @Bind(R.id.iv_tel_service)
    ImageView mMessage;
    @Bind(R.id.sv_home)
    XMoveScrollView mScrollView;
    TextView descriptionView;
    TextView eyeCountView;
    TextView tagView;
    VerticalTextview rollTextView;
    /**
     * Inflated apart from the fragment layout and handed to mScrollView as its scrolling content,
     * so every view looked up through it lives inside the scroll view.
     */
    View contentView;
    @Bind(R.id.tv_search)
    TextView searchLayout;
    @Bind(R.id.ll_search_left)
    LinearLayout searchLeft;
    /**
     * Last parsed response, null until the first successful load. It is written on the request
     * callback and read on the UI thread by renderHomeData and by the click listeners.
     */
    private HomeV3 homeData;
    private ImageView logo1View;
    private ImageView logo2View;
    @Bind(R.id.iv_weshare)
    ImageView weshareView;
    private ImageView logo3View;
    private ImageView logo4View;
    private TextView mainTitle1;
    /**
     * Kept parallel with mainTitleViews and the four vip parents: slot i shows btnPics entry i,
     * and getButtonValue(i) gives that slot's link.
     */
    private List<ImageView> logoViews = new ArrayList<>(4);
    private TextView mainTitle2;
    private TextView mainTitle3;
    private TextView mainTitle4;
    private List<TextView> mainTitleViews = new ArrayList<>(4);
    private LinearLayout vipParent1;
    private LinearLayout vipParent2;
    private LinearLayout vipParent3;
    private LinearLayout vipParent4;
    /**
     * Member button data from the last render; while it is null, getButtonValue returns null.
     */
    private List<HomeV3.BtnpicBean> btnPics;

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order of these calls matters. The layout and its @Bind fields must be in place
        // before initContentView and initScrollListener use mScrollView, searchLeft and
        // ll_message, and the listeners exist before the first load can render.
        setContentView(R.layout.tab3_home_fragment);
        initContentView();
        initScrollListener();
        loadHomeData();
    }

    public void initContentView() {
        // Inflated with no parent; the view becomes the scroll view's content at setView below.
        contentView = LayoutInflater.from(context).inflate(R.layout.tab3_home_content, null);
        kanner = (Kanner) contentView.findViewById(R.id.giv_main);
        hotelList = (LinearLayoutForListView) contentView.findViewById(R.id.lv_hotel);
        projectContainer = (LinearLayout) contentView.findViewById(R.id.ll_container);

        yearCardView = (ImageView) contentView.findViewById(R.id.iv_year_card);
        huanyouCardView = (ImageView) contentView.findViewById(R.id.iv_huanyou_card);
        textTagView = (ImageView) contentView.findViewById(R.id.iv_text_tag);
        choicePicView = (ImageView) contentView.findViewById(R.id.iv_choicepic);
        actionView = (ImageView) contentView.findViewById(R.id.iv_action);
        exchangeTripView = (ImageView) contentView.findViewById(R.id.iv_exchange_trip);
        countView = (TextView) contentView.findViewById(R.id.tv_count);
        logo1View = (ImageView) contentView.findViewById(R.id.iv_logo1);
        logo2View = (ImageView) contentView.findViewById(R.id.iv_logo2);
        logo3View = (ImageView) contentView.findViewById(R.id.iv_logo3);
        logo4View = (ImageView) contentView.findViewById(R.id.iv_logo4);

        mainTitle1 = (TextView) contentView.findViewById(R.id.tv_main_title1);
        mainTitle2 = (TextView) contentView.findViewById(R.id.tv_main_title2);
        mainTitle3 = (TextView) contentView.findViewById(R.id.tv_main_title3);
        mainTitle4 = (TextView) contentView.findViewById(R.id.tv_main_title4);

        vipParent1 = (LinearLayout) contentView.findViewById(R.id.ll_vip_parent1);
        vipParent2 = (LinearLayout) contentView.findViewById(R.id.ll_vip_parent2);
        vipParent3 = (LinearLayout) contentView.findViewById(R.id.ll_vip_parent3);
        vipParent4 = (LinearLayout) contentView.findViewById(R.id.ll_vip_parent4);
        vipParent1.setOnClickListener(this);
        vipParent2.setOnClickListener(this);
        vipParent3.setOnClickListener(this);
        vipParent4.setOnClickListener(this);
        vipParent4.setOnClickListener(this);

        // Cleared first, so calling initContentView again leaves exactly four entries in each list
        // instead of eight.
        logoViews.clear();
        mainTitleViews.clear();
        logoViews.add(logo1View);
        logoViews.add(logo2View);
        logoViews.add(logo3View);
        logoViews.add(logo4View);

        mainTitleViews.add(mainTitle1);
        mainTitleViews.add(mainTitle2);
        mainTitleViews.add(mainTitle3);
        mainTitleViews.add(mainTitle4);

        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        descriptionView = (TextView) contentView.findViewById(R.id.tv_description);
        eyeCountView = (TextView) contentView.findViewById(R.id.tv_eye_count);
        tagView = (TextView) contentView.findViewById(R.id.tv_tag);
        // The compact left button and the wide search bar do the same thing: each reports the
        // search click and opens the search guide.
        searchLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportEvent(context, TrackingIds.clickSearchCount);
                ActivityUtils.startNewActivity(context, SearchGuideActivity.class);
            }
        });
        rollTextView = (VerticalTextview) contentView.findViewById(R.id.vertical_text);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportEvent(context, TrackingIds.clickSearchCount);
                ActivityUtils.startNewActivity(context, SearchGuideActivity.class);
            }
        });
        ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on every tap and toggled below mMessage, the icon inside
                // ll_message.
                MenuPopupWindow<String> drop = new MenuPopupWindow<>(context, new int[]{R.mipmap.pop_phone, R.mipmap.pop_custom_service});
                drop.toggleDropDown(mMessage);
            }
        });
        // Only pull-to-refresh is used; load-more is switched off, which is why onLoadMore is
        // empty.
        mScrollView.setPullLoadEnable(false);
        mScrollView.setView(contentView);
        mScrollView.setIXScrollViewListener(new XMoveScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                // The search and message overlay is hidden during a refresh, and the head-change
                // listener below shows it again once the header height is back at zero.
                ll_search.setVisibility(View.GONE);
                ll_message.setVisibility(View.GONE);
                //这里请求网络数据
                loadHomeData();
            }

            @Override
            public void onLoadMore() {

            }

        });
        mScrollView.setOnHeadChangeListener(new XMoveScrollView.OnHeadChangeListener() {
            @Override
            public void onChangeListener(float headHeight) {
                // A positive headHeight means the refresh header is pulled down, so the overlay would sit
                // on top of it.
                if (headHeight > 0) {
                    ll_search.setVisibility(View.GONE);
                    ll_message.setVisibility(View.GONE);
                } else {
                    ll_search.setVisibility(View.VISIBLE);
                    ll_message.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Called at creation and on each pull-to-refresh. Each success rewrites homeData and redraws
     * every section.
     */
    public void loadHomeData() {
        // The callbacks may arrive off the UI thread, so both paths post their view work through
        // runOnUiThread.
        requestManager.performRequest(Method.GET, ExchangeApiUrls.getIndexV4Url(), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String responseString) {
                // homeData is replaced before the post. If parsing yields null, renderHomeData
                // draws nothing and the old views stay as they were.
                homeData = GsonUtils.fromJson(responseString,HomeV3.class);
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The null check skips the update once mScrollView has been cleared, as
                        // unbind does, so a late response does not touch released views.
                        if(mScrollView != null){
                            mScrollView.stopRefresh();
                            renderHomeData();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, String responseString, ErrorInfo info) {
                // On failure only the refresh header is stopped; the previous homeData and the
                // views drawn from it are kept.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mScrollView != null) {
                            mScrollView.stopRefresh();
                        }
                    }
                });
            }
        });
    }


    /**
     * 控制上滑搜索框收缩
     */
    boolean searchCollapsed = true;
    /**
     * searchCollapsed true stands for the wide search bar state, with searchLeft hidden; false
     * stands for the compact state. It starts true because the page opens at the top.
     * searchLeftShown is set when a shrink starts and cleared when it ends, so the expand branch
     * can still run while a shrink is animating and searchLeft is not yet visible.
     */
    boolean searchLeftShown = true;
    private Animation titleAnimation;

    private void initScrollListener() {
        mScrollView.setOnScrollChangedListener(new XMoveScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(boolean isReachBottom, boolean isReachTop, int l, int t, int oldl, int oldt) {
                // The threshold is a third of the banner height, or 134 px if kanner is missing;
                // for example, a 600 px banner gives 200.
                int topHeight = kanner != null ? kanner.getHeight() / 3 : 134;
                // Both t and oldt must lie on the same side of the threshold, so the switch fires
                // on the scroll event after the crossing. Expand case: with topHeight 200, t 150
                // and oldt 180 in the compact state bring back the wide bar.
                if (t <= topHeight && oldt <= topHeight && !searchCollapsed) {// 第一张轮播图一般大于topHeight
                    if ((searchLeft.getVisibility() == View.VISIBLE || searchLeftShown)) {
                        searchCollapsed = true;
                        searchLeft.setVisibility(View.GONE);
                        ll_message.setVisibility(View.GONE);
                        // Both animations are loaded again on each switch. The wide bar, the share
                        // icon and the message area become visible and clickable only when
                        // titleAnimation ends.
                        titleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_launch_anim);
                        logoAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.weshare_alpha_anim2);
                        titleAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                searchLayout.setClickable(true);
                                weshareView.setClickable(true);
                                mMessage.setClickable(true);
                                searchLayout.setVisibility(View.VISIBLE);
                                weshareView.setVisibility(View.VISIBLE);
                                ll_message.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        searchLayout.startAnimation(titleAnimation);
                        weshareView.startAnimation(logoAnimation);
                    }
                } else if (t >= topHeight && oldt >= topHeight && searchCollapsed && searchLeft.getVisibility() == View.GONE) {
                    searchLeftShown = true;
                    searchCollapsed = false;
                    // INVISIBLE rather than GONE keeps the message area's space in the layout
                    // while the shrink plays.
                    ll_message.setVisibility(View.INVISIBLE);
                    titleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_constriction_anim);
                    logoAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.weshare_alpha_anim1);
                    // Fill-after holds the shrunk frame until onAnimationEnd swaps the wide bar
                    // for searchLeft.
                    titleAnimation.setFillAfter(true);
                    titleAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The held animation is cancelled, then the wide bar and share icon
                            // are hidden and made unclickable, so only searchLeft takes taps in
                            // the compact state.
                            titleAnimation.cancel();
                            searchLeft.setVisibility(View.VISIBLE);
                            searchLayout.setClickable(false);
                            searchLayout.setVisibility(View.GONE);
                            weshareView.setVisibility(View.INVISIBLE);
                            weshareView.setClickable(false);
                            mMessage.setClickable(false);
                            searchLeftShown = false;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    searchLayout.startAnimation(titleAnimation);
                    weshareView.startAnimation(logoAnimation);
                }
            }
        });

    }

    private Animation logoAnimation;

    /**
     * Redraws every section from homeData and changes nothing when homeData is null. Sections
     * whose data is missing are skipped or given empty lists, so one missing part does not stop
     * the others.
     */
    private void renderHomeData() {
        if (homeData != null) {
            // Set here rather than at init so the share icon only works once data exists; the
            // listener reads homeData at tap time.
            weshareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebUtils.openWebView(context, homeData.getWeshareH5Url());
                }
            });
            final List<HomeV3.BannersBean> banners = homeData.getBanners();
            List<String> bannerUrls = new ArrayList<>();
            if (banners != null) {
                for (HomeV3.BannersBean banner : banners) {
                    bannerUrls.add(banner.getImage());
                }
            }
            // An empty list is passed when banners is null. kanner receives only image URLs, and
            // the link URLs are read from banners on click.
            kanner.setImagesUrl(bannerUrls);

            kanner.bannerView.setPairClickListener(new PairClickListener() {
                @Override
                public void onPairClick(View v1, View v2, int position) {
                    try {
                        EventReporter.reportEvent(context, TrackingIds.clickBannerCount);
                        // position is treated as one-based: a tap reported as position 1 opens
                        // banners.get(0). Any failure, such as a null banners list or an
                        // out-of-range position, is caught and only printed.
                        WebViewHelper.openLink(banners.get(position-1).getUrl(), context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            try {
                // get(0) throws when smallBanner is null or empty. The catch turns that into a log
                // line and leaves yearCardView with no new image or listener.
                if (this.homeData.getSmallBanner().get(0) != null) {
                    ImageLoaderUtils.loadImage(homeData.getSmallBanner().get(0).getImgUrl(), yearCardView, R.drawable.house);
                    //海友年卡跳转
                    yearCardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Checked again at tap time because a later refresh may have replaced
                            // homeData.
                            if (homeData.getSmallBanner() != null && homeData.getSmallBanner().size() > 0 && homeData.getSmallBanner().get(0) != null) {
                                WebUtils.openWebView(context, homeData.getSmallBanner().get(0).getValue());
                                EventReporter.reportEvent(context, TrackingIds.learnYearlyCard);
                            } else {
                                LogManager.w("暂无数据");
                            }
                        }
                    });
                }
            } catch (Exception e) {
                LogManager.w("后台没有配置");
            }
            try {
                // Same pattern for the second small banner: a one-entry list throws here and skips
                // only this card.
                if (this.homeData.getSmallBanner().get(1) != null) {
                    ImageLoaderUtils.loadImage(homeData.getSmallBanner().get(1).getImgUrl(), huanyouCardView, R.drawable.house);
                    //环游年卡跳转
                    huanyouCardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (homeData.getSmallBanner() != null && homeData.getSmallBanner().size() > 1 && homeData.getSmallBanner().get(1) != null) {
                                WebUtils.openWebView(context, homeData.getSmallBanner().get(1).getValue());
                                EventReporter.reportEvent(context, TrackingIds.learnExchangeCard);
                            } else {
                                LogManager.w("暂无数据");
                            }
                        }
                    });
                }
            } catch (Exception e) {
                LogManager.w("后台没有配置");
            }
            btnPics = homeData.getBtnpic();
            if (btnPics != null) {
                // Stops at the shorter list. Six btnPics fill the four slots, while two btnPics
                // fill slots 0 and 1 and leave slots 2 and 3 showing whatever they had before.
                for (int i = 0; i < btnPics.size() && i < logoViews.size(); i++) {
                    HomeV3.BtnpicBean btnPic = btnPics.get(i);
                    ImageLoaderUtils.loadImage(btnPic.getImgUrl(), logoViews.get(i), R.drawable.house);
                    mainTitleViews.get(i).setText(btnPic.getRemark1());
                }
            }
            ImageLoaderUtils.loadImage(homeData.getRollpic(), textTagView, R.mipmap.ic_home_superise);
            final List<HomeV3.RollcontentBean> rollcontent = homeData.getRollcontent();
            List<String> textList = new ArrayList<>();
            if (rollcontent != null) {
                for (HomeV3.RollcontentBean rollItem : rollcontent) {
                    textList.add(rollItem.getRemark1());
                }
            }
            //设置滚动文字
            rollTextView.stopAutoScroll();//停止滚动
            rollTextView.setTextList(textList);
            rollTextView.setTextStillTime(5000);//设置停留时长间隔
            rollTextView.setAnimTime(500);//设置进入和退出的时间间隔
            rollTextView.setOnItemClickListener(new VerticalTextview.OnTextItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // A remark2 equal to "code", ignoring case, means value is a house id for the
                    // detail screen; anything else is opened as a web URL. rollcontent is the list
                    // captured at render time, so its indices match textList.
                    if("code".equalsIgnoreCase(rollcontent.get(position).getRemark2())){
                        HouseDetailLauncher.startDetail(context, rollcontent.get(position).getValue());
                    }else{
                        WebUtils.openWebView(context, rollcontent.get(position).getValue());
                    }
                    EventReporter.reportEvent(context, TrackingIds.surprise);
                }
            });
            rollTextView.startAutoScroll();//开启循环滚动
            final List<HomeV3.RankingListBean> rankingList = homeData.getRankingList();
            if (rankingList != null) {
                // A null rankingList leaves the previous adapter and listener in place.
                RankingAdapter rankingAdapter = new RankingAdapter(context, rankingList);
                hotelList.setAdapter(rankingAdapter);
                hotelList.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object tag, int position) {
                        // position indexes the rankingList captured at render, the same list the
                        // adapter was built from.
                        WebUtils.openWebView(context, rankingList.get(position).getValue());
                        EventReporter.reportEvent(context, TrackingIds.exchangeList);
                    }
                });
            }
            if (homeData.getChoicepic() != null) {
                countView.setText(NumberUtils.formatNumberString(homeData.getChoicepic().getReadCount()));
                ImageLoaderUtils.loadImage(homeData.getChoicepic().getImgUrl(), choicePicView, R.drawable.house);
                choicePicView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (homeData.getChoicepic() != null) {
                            WebUtils.openWebView(context, homeData.getChoicepic().getForwardUrl());
                            // Opening the story also raises its read count through StoryReader.
                            new StoryReader().increaseReadCount(context, homeData.getChoicepic().getStoryId());
                            EventReporter.reportEvent(context, TrackingIds.highplayStory);
                        } else {
                            LogManager.w("暂无数据");
                        }
                    }
                });
            }
            List<HomeV3.ChoiceProjectBean> additionalList = homeData.getChoiceProject();
            final LayoutInflater inflater = LayoutInflater.from(context);
            // Emptied first so repeated renders don't stack cards; the spacer after the loop is
            // rebuilt each time as well.
            projectContainer.removeAllViews();
            if (additionalList != null) {
                for (int i = 0; i < additionalList.size(); i++) {

                    View itemView = inflater.inflate(R.layout.item_hotel_horizontal, null);
                    projectContainer.addView(itemView);
                    ImageView hotelView = (ImageView) itemView.findViewById(R.id.iv_hotel_image);
                    TextView hotelTitleView = (TextView) itemView.findViewById(R.id.tv_hotel_title);
                    TextView hotelScoreView = (TextView) itemView.findViewById(R.id.tv_hotel_score);
                    TextView hotelRatedDegreeView = (TextView) itemView.findViewById(R.id.tv_hotel_rated);
                    TextView scoreTextView = (TextView) itemView.findViewById(R.id.tv_score_text);
                    TextView hotelConfortableView = (TextView) itemView.findViewById(R.id.tv_hotel_comfortable);
                    TextView hotelRMBView = (TextView) itemView.findViewById(R.id.tv_hotel_rmb);
                    TextView hotelUView = (TextView) itemView.findViewById(R.id.tv_hotel_u);
                    // Captured as final so each card's click listener opens its own project.
                    final HomeV3.ChoiceProjectBean bean = additionalList.get(i);
                    ImageLoaderUtils.loadImage(bean.getDefaultImage(), hotelView, R.drawable.house);
                    hotelTitleView.setText(bean.getName());
                    // The formatted score decides what shows. A formatted value of "0" or "" hides
                    // the score, its label and the rating text; anything else shows all three,
                    // using that formatted value.
                    if ("0".equals(NumberUtils.formatNumberString(bean.getCommentAverageScore())) || "".equals(NumberUtils.formatNumberString(bean.getCommentAverageScore()))) {
                        hotelScoreView.setVisibility(View.GONE);
                        scoreTextView.setVisibility(View.GONE);
                        hotelRatedDegreeView.setVisibility(View.GONE);
                    } else {
                        hotelScoreView.setVisibility(View.VISIBLE);
                        scoreTextView.setVisibility(View.VISIBLE);
                        hotelRatedDegreeView.setVisibility(View.VISIBLE);
                        hotelScoreView.setText(NumberUtils.formatNumberString(bean.getCommentAverageScore()));
                        hotelRatedDegreeView.setText(DisplayUtils.ratingLabelText(bean.getCommentAverageScore()));// 评分等级
                    }
                    hotelConfortableView.setText(bean.getHotelGrade());
                    // OR-ing in the strike-through flag keeps the paint's other flags. The yuan
                    // price shows struck through as ¥, the formatted price, then 起.
                    hotelRMBView.getPaint().setFlags(hotelRMBView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    hotelRMBView.setText("¥" + NumberUtils.formatNumberString(bean.getRmbBottomPrice()) + "起");
                    hotelUView.setText((NumberUtils.formatNumberString(bean.getCoinBottomPrice())));

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An empty or null id shows a toast instead of navigating; otherwise
                            // the id travels in the "param" extra to the house detail screen.
                            if (TextUtils.isEmpty(bean.getId())) {
                                ToastUtils.show(context, "id为空，无法跳转");
                            } else {
                                Intent intent = new Intent(context, HouseDetailV3Activity.class);
                                intent.putExtra("param", bean.getId());
                                startActivity(intent);
                                EventReporter.reportEvent(context, TrackingIds.relatedHotel);
                            }
                        }
                    });
                }
            }
            // A white square spacer, h_12 on each side, closes the row after the last card.
            View view = new View(context);
            view.setBackgroundColor(Color.WHITE);
            view.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.h_12), getResources().getDimensionPixelOffset(R.dimen.h_12)));
            projectContainer.addView(view);
            if (homeData.getAction() != null) {
                ImageLoaderUtils.loadImage(homeData.getAction().getImgUrl(), actionView, R.drawable.house);
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (homeData.getAction() != null) {
                            WebUtils.openWebView(context, homeData.getAction().getValue());
                            EventReporter.reportEvent(context, TrackingIds.crazyWeekend);
                        } else {
                            LogManager.w("暂无数据");
                        }
                    }
                });
            }
            if (homeData.getExchangeTrip() != null) {
                titleView.setText(homeData.getExchangeTrip().getName());
                descriptionView.setText(homeData.getExchangeTrip().getSummary());
                eyeCountView.setText(NumberUtils.formatNumberString(homeData.getExchangeTrip().getReadCount()));
                // The tag view shows only when the exchange trip carries a non-empty tag string;
                // otherwise it is removed from the layout.
                if (!TextUtils.isEmpty(homeData.getExchangeTrip().getExchangeTrip())) {
                    tagView.setVisibility(View.VISIBLE);
                    tagView.setText(homeData.getExchangeTrip().getExchangeTrip());
                } else {
                    tagView.setVisibility(View.GONE);
                }
                ImageLoaderUtils.loadImage(homeData.getExchangeTrip().getImgUrl(), exchangeTripView, R.drawable.house);
                exchangeTripView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (homeData.getExchangeTrip() != null) {
                            WebUtils.openWebView(context, homeData.getExchangeTrip().getForwardUrl());
                            new StoryReader().increaseReadCount(context, homeData.getExchangeTrip().getStoryId());
                            EventReporter.reportEvent(context, TrackingIds.playStrategy);
                        } else {
                            LogManager.w("暂无数据");
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns the link of member button num, or null when btnPics is still null or has no entry at
     * num. For example, with two entries, getButtonValue(2) catches the index error and returns
     * null.
     */
    String getButtonValue(int num) {
        try {
            return btnPics.get(num).getValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    @Override
    public void onDestroy() {
        // Stops the ticker's auto scroll so it does not keep cycling after the fragment is
        // destroyed.
        super.onDestroy();
        if(rollTextView != null){
            rollTextView.stopAutoScroll();//停止滚动
        }
    }
    @Override
    public void onClick(View v) {
        // url stays empty only in the fourth case, which ignores it and opens the story list. The
        // first three cases pass getButtonValue's result, possibly null, to
        // WebViewHelper.openLink.
        String url = "";
        switch (v.getId()) {
            case R.id.ll_vip_parent1:
                url = getButtonValue(0);
                EventReporter.reportEvent(context, TrackingIds.memberTier01);
                break;
            case R.id.ll_vip_parent2:
                url = getButtonValue(1);
                EventReporter.reportEvent(context, TrackingIds.memberTier02);
                break;
            case R.id.ll_vip_parent3:
                url = getButtonValue(2);
                EventReporter.reportEvent(context, TrackingIds.memberTier03);
                break;
            case R.id.ll_vip_parent4:
                EventReporter.reportEvent(context, TrackingIds.memberTier04);
                break;
        }
        if (v.getId() == R.id.ll_vip_parent4) {
            ActivityUtils.startNewActivity(context, StoryListActivity.class);
        } else {
            WebViewHelper.openLink(url, context);
        }
    }
}
