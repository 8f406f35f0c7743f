/*
 * Result list for a destination and/or keyword search. It reads the destination, stay dates and
 * keyword from the launch extras, requests results page by page and shows them in a
 * pull-to-refresh list. Each response is parsed into pageResult; then, on the UI thread,
 * updateLoadMoreState decides whether more pages can be pulled and showResults either appends to
 * or replaces the cards. A response whose two totals are both -1 is shown in a separate
 * recommendation list inside a scroll view instead. Tapping a card opens its detail with the same
 * stay dates.
 */
package com.mellevia.ws.schedule.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.widget.pull.XMoveListView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.adapter.CardWithDatesAdapter;
import com.mellevia.ws.model.CardEntity;
import com.mellevia.ws.model.PageEntity;
import com.mellevia.ws.model.schedule.DestEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.support.EventReporter;
import com.mellevia.ws.support.TrackingIds;
import com.mellevia.ws.view.LinearLayoutForListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 度假商品搜索结果列表
 */
public class SearchResultActivity extends WBaseActivity {


    @Bind(R.id.lv_search)
    XMoveListView lvSearchComm;//商品结果列表

    @Bind(R.id.tv_recommend)
    TextView recommendText;

    @Bind(R.id.lv_recommend_result)
    LinearLayoutForListView recommendListView;

    @Bind(R.id.sv_scrollView)
    ScrollView mScroll;

    @Bind(R.id.tv_holiday_search)
    TextView searchTextView;

    /**
     * One-based page counter shared by refresh, load-more and the failure rollback; page 1 is what
     * makes showResults clear earlier cards.
     */
    int pageNumber = 1;
    int pageSize = 10;
    CardWithDatesAdapter resultAdapter;

    PageEntity<CardEntity> pageResult;
    /**
     * The result adapter is built on this list, so it is edited in place and the adapter notified
     * rather than the list being replaced.
     */
    List<CardEntity> resultCards = new ArrayList<CardEntity>();
    DestEntity destination;
    String keyword;
    long checkInTime;
    long checkOutTime;

    @Override
    public void onCreateProxy(Bundle bundle) {
        setContentView(R.layout.activity_holiday_search_result);
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            destination = (DestEntity) arguments.getSerializable("param");
            checkInTime = arguments.getLong("IKEY_CHECK_IN_TIME", 0L);
            checkOutTime = arguments.getLong("IKEY_CHECK_OUT_TIME", 0L);
            keyword = arguments.getString(AppKeys.selfReference);
        }
        showLoading("正在加载");
        initList();
    }

    private void initList() {
        lvSearchComm.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(keyword)) {
            searchTextView.setText(keyword);
        }
        resultAdapter = new CardWithDatesAdapter(context, resultCards, checkInTime, checkOutTime);
        lvSearchComm.setAdapter(resultAdapter);
        lvSearchComm.setXListViewListener(new XMoveListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                requestResults(buildRequestUrl(pageNumber));
            }

            @Override
            public void onLoadMore() {
                // pageResult is set by this point, because pull loading stays disabled until
                // updateLoadMoreState enables it after a successful response.
                if (pageNumber <= pageResult.getTotalPage()) {
                    pageNumber++;
                    requestResults(buildRequestUrl(pageNumber));
                }
            }
        });
        lvSearchComm.setPullLoadEnable(false);
        showLoading();
        requestResults(buildRequestUrl(pageNumber));
    }

    private String buildRequestUrl(int pageNumber) {
        // A missing destination or keyword is sent as an empty string.
        return WeshareApiUrls.getHolidaySearchUrl(destination == null ? "" : destination.getId(), keyword == null ? "" : keyword, pageNumber, pageSize);
    }

    private void showResults() {
        if (pageResult != null && pageResult.getResult() != null && pageResult.getResult().size() > 0) {
            List<CardEntity> result = pageResult.getResult();
            // Both totals equal to -1 switch the page to the recommendation area. Any other
            // response goes to the main list, replacing the cards on page 1 and appending on later
            // pages.
            if (!(pageResult.getTotalResults() == -1 && pageResult.getTookInMillis() == -1)) {
                if (pageNumber == 1)
                    resultCards.clear();
                resultCards.addAll(pageResult.getResult());
                resultAdapter.notifyDataSetChanged();
            } else {
                lvSearchComm.setVisibility(View.GONE);
                mScroll.setVisibility(View.VISIBLE);

                resultCards.clear();
                resultCards.addAll(result);

                if (resultCards.size() > 0) {
                    recommendText.setVisibility(View.VISIBLE);
                    CardWithDatesAdapter recommnedAdapter = new CardWithDatesAdapter(context, resultCards, checkInTime, checkOutTime);
                    recommendListView.setAdapter(recommnedAdapter);
                }
            }

            // Item taps are wired only when cards exist and a destination was passed in; a
            // keyword-only search gets no item click handling from here.
            if (resultCards == null || resultCards.size() == 0 || destination == null) {
                return;
            }
            lvSearchComm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The list position is one higher than the card index, so position 1 opens
                    // resultCards[0].
                    CardEntity cardEntity = resultCards.get(position - 1);
                    openScheduleDetail(cardEntity.getId());
                }
            });
        } else {
            lvSearchComm.setVisibility(View.GONE);
            mScroll.setVisibility(View.VISIBLE);
        }
    }

    private void openScheduleDetail(String id) {
        //点击度假商品的统计
        EventReporter.reportEvent(context, TrackingIds.clickDujiaWuCount);
        Bundle arguments = new Bundle();
        arguments.putLong("IKEY_CHECK_IN_TIME", checkInTime);
        arguments.putLong("IKEY_CHECK_OUT_TIME", checkOutTime);
        arguments.putString("param", id);
        ActivityUtils.startNewActivity(context, ScheduleDetailActivity.class, arguments);
    }

    private void requestResults(String url) {
        requestManager.performRequest(Method.GET, url, new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // A parse failure leaves pageResult null; showResults then shows the scroll view,
                // and updateLoadMoreState does nothing.
                pageResult = GsonUtils.fromJson(response, new TypeToken<PageEntity<CardEntity>>() {
                }.getType());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        updateLoadMoreState();
                        showResults();
                    }
                });
            }

            @Override
            public void onFailure(int i, String s, ErrorInfo errorInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // Undoes the increment made by onLoadMore so the next pull asks for the
                        // same page again; page 1 is never lowered.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        if (lvSearchComm != null) {
                            lvSearchComm.stopLoadMore();
                            lvSearchComm.stopRefresh();
                        }
                    }
                });
            }
        });
    }

    private void updateLoadMoreState() {
        if (pageResult != null) {
            // For example, with 3 total pages, pages 1 and 2 enable pulling and page 3 disables
            // it; the load and refresh indicators are stopped either way.
            if (pageNumber >= pageResult.getTotalPage()) {
                lvSearchComm.setPullLoadEnable(false);
            } else {
                lvSearchComm.setPullLoadEnable(true);
            }
            lvSearchComm.stopLoadMore();
            lvSearchComm.stopRefresh();
        }
    }

    @OnClick({R.id.iv_head_left, R.id.tv_holiday_search})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.tv_holiday_search:
                // Opens the search guide without extras, so it starts with no keyword; this screen
                // stays open underneath.
                ActivityUtils.startNewActivity(context, SearchGuideActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading indicator still showing when the screen is destroyed.
        dismissLoading();
    }
}
