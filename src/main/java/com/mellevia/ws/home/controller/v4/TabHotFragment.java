/*
 * Shows the home "hot" tab: it wraps the fragment layout in a pull-to-refresh scroll view, fetches
 * the hot data from the home hot URL, parses it into HomeV4Hot and fills the cards, lists and
 * story block from it. On creation the fixed titles and "more" links are set, a loading state is
 * shown and the request starts. A successful parse is posted to the UI thread and becomes hotData
 * before bindHotData runs. The refresh header switches between the rotate and banner types
 * depending on whether the response has banners, and pulling the banner header opens the banner's
 * link instead of reloading. Delayed header switches share one Handler, and every path that
 * schedules one removes all pending callbacks first, so only the newest switch runs.
 */
package com.mellevia.ws.home.controller.v4;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.core.common.tool.ToastUtils;
import com.core.common.view.ScaleImageView;
import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.home.adapter.HotItemAdapter;
import com.mellevia.ws.home.adapter.RankingAdapter;
import com.mellevia.ws.home.adapter.RecommendAdapter;
import com.mellevia.ws.home.adapter.StoryAdapter;
import com.mellevia.ws.home.adapter.WeekPrivilegeAdapter;
import com.mellevia.ws.home.controller.StoryListActivity;
import com.mellevia.ws.mall.controller.TeHuiDetailActivity;
import com.mellevia.ws.model.home.HomeV4Hot;
import com.mellevia.ws.request.ApiRequests;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.support.ImageDisplayHelper;
import com.mellevia.ws.view.ImageCardView;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.view.ScrollHorizontalListView;
import com.mellevia.ws.web.WebUtils;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.List;

public class TabHotFragment extends AbsHomeFragment {
    /**
     * Passed to setHeaderHeight each time the header is switched to the banner type, both after a
     * load and after a banner pull.
     */
    public static final int headerHeight = 300;
    @Bind(R.id.card_current_hot)
    ImageCardView card_current_hot;
    @Bind(R.id.card_week)
    ImageCardView card_week;
    @Bind(R.id.card_news)
    ImageCardView card_news;
    @Bind(R.id.card_hot_list)
    ImageCardView card_hot_list;
    @Bind(R.id.list_subject)
    LinearLayoutForListView subject;
    @Bind(R.id.list_member)
    LinearLayoutForListView list_member;

    @Bind(R.id.image_big)
    ScaleImageView image_big;
    @Bind(R.id.image_user)
    SelectableRoundedImageView image_user;
    @Bind(R.id.tv_u_name_date)
    TextView tv_u_name_date;
    @Bind(R.id.tv_member_more)
    TextView tv_member_more;
    @Bind(R.id.tv_story_title)
    TextView tv_story_title;
    @Bind(R.id.tv_story_sub_title)
    TextView tv_story_sub_title;
    @Bind(R.id.tv_story_count)
    TextView tv_story_count;
    @Bind(R.id.tv_zhuanti_more)
    TextView tv_more;
    @Bind(R.id.ll_first_story)
    LinearLayout ll_first_story;

    View contentView;
    XMoveScrollView scrollView;
    /**
     * The most recent successful parse. The item click listeners read their lists from this field
     * at click time, so a position always indexes into the latest load's lists.
     */
    private HomeV4Hot hotData;
    /**
     * The first banner of the last response that had any banners. onRefresh creates an empty
     * instance when none has arrived, and still opens that instance's forward URL.
     */
    private HomeV4Hot.RefreshBananerList refreshBanner;
    /**
     * Carries the 450 ms delayed header switches. The code always calls
     * removeCallbacksAndMessages(null) before posting, so an older pending switch never overrides
     * a newer one.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initScrollView wraps contentView, so setContentView has to run first. initCards only
        // sets titles and "more" links, and the adapters and item clicks come later from
        // bindHotData.
        contentView = setContentView(R.layout.fragment_tab_hot);
        initScrollView(inflater);
        initCards();
        showLoading();
        loadHotData();
    }

    /**
     * Called on first creation, on a pull while the header is of the rotate type, and from
     * onRefresh2, so each refresh refetches the whole tab.
     */
    private void loadHotData() {
        // Both callbacks call dismissLoading and stop the refresh spinner. Binding is posted to
        // the UI thread because it touches views.
        requestManager.performRequest(Method.GET, ApiRequests.getHomeHotUrl(), new RequestListener2() {
            @Override
            public void onSuccess(int i, String response) {
                dismissLoading();
                // If parsing yields null, hotData keeps the previous load and the previous screen
                // stays as it was.
                final HomeV4Hot parsed = GsonUtils.fromJson(response, HomeV4Hot.class);
                // The spinner is stopped before the null check, so a response that fails to parse
                // still ends the refresh.
                stopRefreshing();
                if (parsed == null) return;
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hotData = parsed;
                        bindHotData();
                    }
                });
            }

            @Override
            public void onFailure(int i, String s, ErrorInfo errorInfo) {
                dismissLoading();
                stopRefreshing();
            }
        });
    }


    private void initScrollView(LayoutInflater inflater) {
        // The scroll view is inflated with no parent and hosts contentView. The scroll view, not
        // contentView, is stored in mView and passed to bindScrollView.
        scrollView = (XMoveScrollView) inflater.inflate(R.layout.scroll_view_parent, null);
        // HEADER_ROTATE is the plain refresh header, HEADER_BANNER shows the banner image
        scrollView.setHeader(XMoveScrollView.HEADER_ROTATE);
        scrollView.setView(contentView);
        mView = scrollView;
        // Only pull-down refresh is on, so the empty onLoadMore is not expected to matter.
        scrollView.setPullRefreshEnable(true);
        scrollView.setPullLoadEnable(false);
        scrollView.setIXScrollViewListener(new XMoveScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                // pulling down the banner header opens the banner's link instead of reloading
                if (scrollView.getHeaderType() == XMoveScrollView.HEADER_BANNER) {
                    // No request is made on this path, so the spinner is stopped at once.
                    stopRefreshing();
                    if (refreshBanner == null) refreshBanner = new HomeV4Hot.RefreshBananerList();
                    WebUtils.openWebView(context, refreshBanner.getForwardUrl());
                    // Dropping pending callbacks first means this re-show replaces any switch
                    // bindHotData queued. With an empty image URL, nothing is rescheduled.
                    handler.removeCallbacksAndMessages(null);
                    if (!TextUtils.isEmpty(refreshBanner.getImgUrl())) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.setHeader(XMoveScrollView.HEADER_BANNER);
                                scrollView.setHeaderHeight(headerHeight);
                                ImageDisplayHelper.displayImageInView(context, refreshBanner.getImgUrl(), scrollView.getHeaderImageView(), R.mipmap.house, true, null);
                            }
                        }, 450);
                    }
                } else loadHotData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // This second refresh callback reloads whatever the header type is.
        scrollView.setIXScrollViewListener2(new XMoveScrollView.IXScrollViewListener2() {
            @Override
            public void onRefresh2() {
                loadHotData();
            }
        });

        bindScrollView(scrollView);
    }

    @Override
    public void setSelectedId(String html) {

    }

    private void initCards() {
        // These titles and links are fixed at creation; only the adapters and item clicks depend
        // on the response. card_current_hot and card_week get no "more" link here.
        card_current_hot.setTitle("当季热门", "福利、活动大集结");
        card_week.setTitle("每周特惠", "超值折扣房源限量放送");
        card_news.setTitle("最新上线", "网罗各地精品房源 每周更新");
        card_news.setShowMore(true);
        card_news.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each "more" URL appends a page path to the H5 base URL. card_hot_list and
                // tv_more open the same page and differ only in the type query, rank versus play.
                WebUtils.openWebView(context, ApiRequests.getH5BaseUrl() + "/h5/new_online.html");
            }
        });

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebUtils.openWebView(context, ApiRequests.getH5BaseUrl() + "/h5/current_hot.html?type=play");
            }
        });

        card_hot_list.setTitle("热门榜单", "为您盘点各类热卖好去处");
        card_hot_list.setShowMore(true);
        card_hot_list.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebUtils.openWebView(context, ApiRequests.getH5BaseUrl() + "/h5/current_hot.html?type=rank");
            }
        });

        tv_member_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking event is reported before StoryListActivity starts.
                EventReporter.reportEvent(context, TrackingIds.storyMore);
                ActivityUtils.startNewActivity(context, StoryListActivity.class);
            }
        });
    }

    /**
     * Rebuilds the data-driven parts of the screen from hotData. It returns early when no data has
     * been parsed yet, or when the views are unbound and card_current_hot is null.
     */
    private void bindHotData() {
        if (hotData == null || card_current_hot == null) return;
        List<HomeV4Hot.RefreshBananerList> list = hotData.getRefreshBananerList();
        if (list == null || list.isEmpty()) {
            // With no banners, the header is switched back to rotate after 450 ms, but only if it
            // isn't rotate already.
            if (scrollView.getHeaderType() != XMoveScrollView.HEADER_ROTATE) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.setHeader(XMoveScrollView.HEADER_ROTATE);
                    }
                }, 450);
            }
        } else {
            // Only the first banner is used, and any further entries are ignored.
            refreshBanner = list.get(0);
            // preload the banner image
            ImageDisplayHelper.displayImageInView(context, refreshBanner.getImgUrl(), new ImageView(context), R.mipmap.house, true, null);
            handler.removeCallbacksAndMessages(null);
            // With an empty image URL, no switch is scheduled. The pending ones were already
            // removed, so the header keeps its current type.
            if (!TextUtils.isEmpty(refreshBanner.getImgUrl())) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The type and height are set only when the header changes to the banner
                        // type, but the image is reloaded on every load.
                        if (scrollView.getHeaderType() != XMoveScrollView.HEADER_BANNER) {
                            scrollView.setHeader(XMoveScrollView.HEADER_BANNER);
                            scrollView.setHeaderHeight(headerHeight);
                        }
                        ImageDisplayHelper.displayImageInView(context, refreshBanner.getImgUrl(), scrollView.getHeaderImageView(), R.mipmap.house, true, null);
                    }
                }, 450);
            }
        }

        onStringSelected(hotData.getWeshareH5Url());

        // Each load creates new adapters. The listeners below fetch the clicked item from hotData
        // by position rather than using the data argument.
        card_current_hot.setAdapter(new HotItemAdapter(context, hotData.getCurrentHotList()));
        card_current_hot.setOnItemClickListener(new ScrollHorizontalListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                EventReporter.reportEvent(context, TrackingIds.currentHotItem);
                WebUtils.openWebView(context, hotData.getCurrentHotList().get(position).getForwardUrl());
            }
        });

        card_week.setAdapter(new WeekPrivilegeAdapter(context, hotData.getWeekPrivilegeList()));
        card_week.setOnItemClickListener(new ScrollHorizontalListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // A week item with an empty id shows a toast and goes nowhere. Otherwise the id
                // goes to TeHuiDetailActivity as the "param" extra, and the event is reported
                // after the start.
                HomeV4Hot.WeekPrivilegeListBean bean = hotData.getWeekPrivilegeList().get(position);
                if (TextUtils.isEmpty(bean.getId())) {
                    ToastUtils.show(context, "id为空，无法跳转");
                    return;
                }
                Intent intent = new Intent(context, TeHuiDetailActivity.class);
                intent.putExtra("param", bean.getId());
                context.startActivity(intent);
                EventReporter.reportEvent(context, TrackingIds.weekPrivilegeItem);
            }
        });

        card_news.setAdapter(new HotItemAdapter(context, hotData.getNewOnlineList()));
        card_news.setOnItemClickListener(new ScrollHorizontalListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                WebUtils.openWebView(context, hotData.getNewOnlineList().get(position).getForwardUrl());
            }
        });

        subject.setAdapter(new RecommendAdapter(context, hotData.getRecommendList()));
        subject.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                WebUtils.openWebView(context, hotData.getRecommendList().get(position).getForwardUrl());
            }
        });

        card_hot_list.setAdapter(new RankingAdapter(context, hotData.getRankingList()));
        card_hot_list.setOnItemClickListener(new ScrollHorizontalListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Ranking items open their value field as the URL, unlike the other cards, which
                // use the forward URL.
                WebUtils.openWebView(context, hotData.getRankingList().get(position).getValue());
            }
        });

        final List<HomeV4Hot.StoryListBean> storyList = hotData.getStoryList();
        if (storyList != null) {
            if (!storyList.isEmpty()) {
                // The first story fills the large block: its image, avatar, name and date on two
                // lines, title, summary, formatted read count, and a click through to its forward
                // URL.
                final HomeV4Hot.StoryListBean story = storyList.get(0);
                ImageLoaderUtils.loadImage(story.getImgUrl(), image_big, R.mipmap.house);
                ImageLoaderUtils.loadImage(story.getHeadImg(), image_user, R.mipmap.house);
                tv_u_name_date.setText(DisplayUtils.nullToEmpty(story.getNickName()) + "\n" + DisplayUtils.nullToEmpty(story.getUploadDate()));
                tv_story_title.setText(DisplayUtils.nullToEmpty(story.getName()));
                tv_story_sub_title.setText(DisplayUtils.nullToEmpty(story.getSummary()));
                tv_story_count.setText(NumberUtils.formatNumberString(story.getReadCount()));
                ll_first_story.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebUtils.openWebView(context, story.getForwardUrl());
                    }
                });
            }

            // the first story is shown on its own, the rest go into the list
            if (storyList.size() > 1) {
                // Removing the first item changes the list held inside hotData. The listener uses
                // the same shortened list, so its positions match the adapter's: with 4 stories,
                // position 0 is the original second story.
                storyList.remove(0);
                list_member.setAdapter(new StoryAdapter(context, storyList));
                list_member.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object data, int position) {
                        WebUtils.openWebView(context, storyList.get(position).getForwardUrl());
                    }
                });
            }
        }


    }

    /**
     * Does nothing before scrollView exists. The stop is posted to the UI thread so the request
     * callbacks can call this method directly.
     */
    private void stopRefreshing() {
        if (scrollView != null)
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    scrollView.stopRefresh();
                }
            });
    }
}
