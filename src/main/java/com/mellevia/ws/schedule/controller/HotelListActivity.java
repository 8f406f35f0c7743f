/*
 * Loads a paged list of hotel or 民宿 entries for a search keyword, chosen by the IKEY_TYPE extra,
 * and shows it in the inherited pull-to-refresh list. Refresh resets pageNum to 1 and load-more
 * increments it; both call loadHotels. loadHotels sends the type, the page and the stored
 * longitude and latitude preferences, then parses a PageEntity into the hotels list shown through
 * HotelAdapter. There is no request counter: stale responses are filtered only by comparing the
 * requested page with the current pageNum. A failure lowers pageNum only while that page is still
 * the current one.
 */
package com.mellevia.ws.schedule.controller;

import android.os.Bundle;
import android.view.View;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ToastUtils;
import com.core.common.widget.pull.XMoveListView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.holiday.adapter.HotelAdapter;
import com.mellevia.ws.model.PageEntity;
import com.mellevia.ws.model.ResDetailInfo;
import com.mellevia.ws.request.ApiRequests;

import java.util.ArrayList;
import java.util.List;

public class HotelListActivity extends CommonListActivity {
    private String searchKeyword;
    private String queryType = "";
    private int pageNum = 1;
    //0：酒店数据，1：民宿数据
    private int hotelType = 0;

    private HotelAdapter adapter;

    private PageEntity<ResDetailInfo> hotelPage;
    private List<ResDetailInfo> hotels = new ArrayList<ResDetailInfo>();

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        super.onCreateProxy(savedInstanceState);
        // Defaults to 0, the hotel variant, when the extra is absent.
        hotelType = getIntent().getIntExtra("IKEY_TYPE", 0);
        searchKeyword = getIntent().getStringExtra("IKEY_SEARCH_KEYWORD");
        if (hotelType == 0) {
            setTitle(searchKeyword + " 酒店");
        } else {
            setTitle(searchKeyword + " 民宿");
        }

        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(new XMoveListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadHotels();
            }

            @Override
            public void onLoadMore() {
                // Nothing is requested when no page has loaded yet or the last page is already
                // shown; only the spinner is stopped.
                if (hotelPage == null || pageNum >= hotelPage.getTotalPage()) {
                    stopListRefresh();
                    return;
                }
                // The page number goes up before the request and is lowered again if the request
                // fails.
                pageNum++;
                loadHotels();
                // The footer spinner is stopped as soon as the request is issued, not when it
                // returns.
                stopListRefresh();
            }
        });

        loadHotels();
    }

    public int getDefaultCount() {
        return 0;
    }

    public void loadHotels() {
        // Only hotelType 1 maps to HOTAIL_ESTATE; every other value requests HOTEL.
        String type = hotelType == 1 ? "HOTAIL_ESTATE" : "HOTEL";
        // requestPage snapshots pageNum so the callbacks can tell whether the page number has
        // since dropped below it.
        final int requestPage = pageNum;
        // Longitude and latitude are read from preferences as stored strings and passed on
        // unchanged.
        requestManager.performRequest(Method.GET, ApiRequests.hotelList(queryType, searchKeyword, type, pageNum + "",mPreferences.getPrefString("longitude"),mPreferences.getPrefString("latitude")),
                new RequestListener2() {
                    @Override
                    public void onSuccess(int responseCode, String responseJson) {
                        if (mListView == null)
                            return;
                        // Only responses for pages above the current pageNum are dropped. Example:
                        // page 3 is in flight when a refresh resets pageNum to 1, so requestPage 3
                        // > 1 and the late page-3 rows are not appended.
                        if (requestPage > pageNum)
                            return;
                        hotelPage = GsonUtils.fromJson(responseJson,
                                new TypeToken<PageEntity<ResDetailInfo>>() {
                                }.getType());
                        if (hotelPage == null) {
                            ToastUtils.show(context, "数据返回异常");
                            return;
                        }
                        stopListRefresh();
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The check is repeated on the UI thread because pageNum may be
                                // lowered or reset between posting and running.
                                if (requestPage > pageNum)
                                    return;
                                // Example: requestPage 1 of totalPage 1 turns pull-to-load off;
                                // requestPage 1 of 4 keeps it on.
                                if (requestPage >= hotelPage.getTotalPage()) {
                                    mListView.setPullLoadEnable(false);
                                } else {
                                    mListView.setPullLoadEnable(true);
                                }
                                List<ResDetailInfo> list = hotelPage.getResult();
                                if (requestPage == 1) {
                                    hotels.clear();
                                }
                                if (list != null) {
                                    hotels.addAll(list);
                                }
                                // On page 1 a fresh adapter is built and set even if one already
                                // exists; later pages only notify the current adapter.
                                if (adapter == null || requestPage == 1) {
                                    adapter = new HotelAdapter(context,hotels);
                                    mListView.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                // hotels is never reassigned, so only its emptiness decides
                                // whether the empty view shows.
                                if (hotels == null || hotels.isEmpty()) {
                                    v_null.setVisibility(View.VISIBLE);
                                    return;
                                }else {
                                    v_null.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(int responseCode,
                                          String responseJson, ErrorInfo error) {
                        // Example: load-more raises pageNum from 2 to 3, and page 3 fails, so
                        // pageNum drops back to 2. If a refresh has already reset pageNum to 1,
                        // the old failure changes nothing.
                        if (requestPage == pageNum && pageNum > 1)
                            pageNum--;
                        stopListRefresh();
                    }
                });
    }

    /**
     * Posts to the UI thread so it can be called from request callbacks; it stops both the refresh
     * indicator and the load-more indicator.
     */
    private void stopListRefresh() {
        if (mListView != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopListRefresh();
    }
}
