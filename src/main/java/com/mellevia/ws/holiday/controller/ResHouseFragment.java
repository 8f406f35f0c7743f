/*
 * Shows a paged, pull-to-refresh list of hotel or estate listings for the current param. The
 * estate type sent to the server comes from getHouseType, which subclasses override. Refresh and
 * load-more adjust page and call loadItems, which remembers the page it requested and drops
 * replies for a page that is no longer current. Page 1 replaces the items list shared with the
 * adapter, later pages append to it, and load-more is disabled once the requested page reaches
 * totalPage.
 */
package com.mellevia.ws.holiday.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ToastUtils;
import com.core.common.widget.pull.XMoveListView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.TransferBaseFragment;
import com.mellevia.ws.holiday.adapter.HotelAdapter;
import com.mellevia.ws.model.PageEntity;
import com.mellevia.ws.model.ResDetailInfo;
import com.mellevia.ws.request.ExchangeApiUrls;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ResHouseFragment extends TransferBaseFragment {

    XMoveListView listView;
    View emptyView;

    private int page = 1;
    private String param;
    private PageEntity<ResDetailInfo> pageEntity;

    private HotelAdapter adapter;
    /**
     * Shared with HotelAdapter and changed only in place, so notifyDataSetChanged is enough after
     * each load.
     */
    private List<ResDetailInfo> items = new ArrayList<ResDetailInfo>();

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_res_house);

        listView = (XMoveListView) mView.findViewById(R.id.list_content);
        emptyView = mView.findViewById(R.id.v_null);

        autoLoad = false;

        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);

        listView.setXListViewListener(new XMoveListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                page = 1;
                loadItems();
            }

            @Override
            public void onLoadMore() {
                // Moves forward only after a successful load with pages left. With totalPage 2,
                // page 2 just stops the footer.
                if (pageEntity != null && page < pageEntity.getTotalPage()) {
                    page++;
                    loadItems();

                } else {
                    stopLoading();
                }
            }
        });

        loadItems();
    }

    public void loadItems() {
        // Only house type 1 selects HOTAIL_ESTATE; 0 or any other value selects HOTEL.
        String estateType = (getHouseType() == 1) ? "HOTAIL_ESTATE" : "HOTEL";

        // Snapshot of the page for this request. onSuccess and onFailure act only while it still
        // equals page, so a reply from before a refresh is ignored.
        final int requestPage = page;
        requestManager.performRequest(Method.GET, ExchangeApiUrls.getHotailEstateUrl(param, estateType, requestPage + ""), new RequestListener2() {
            @Override
            public void onSuccess(int requestCode, String content) {
                if (listView != null && requestPage == page) {
                    Type type = new TypeToken<PageEntity<ResDetailInfo>>() {
                    }.getType();
                    pageEntity = GsonUtils.fromJson(content, type);

                    // An unparsable or empty body gives null; the user sees a toast and the list
                    // keeps its current rows.
                    if (pageEntity == null) {
                        ToastUtils.show(context, "数据返回异常");
                        stopLoading();

                    } else {
                        stopLoading();

                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // With totalPage 4, pages 1 to 3 keep load-more on and page 4
                                // turns it off.
                                if (requestPage >= pageEntity.getTotalPage()) {
                                    listView.setPullLoadEnable(false);
                                } else {
                                    listView.setPullLoadEnable(true);
                                }

                                List<ResDetailInfo> list = pageEntity.getResult();

                                // A first-page reply clears earlier rows, so a refresh or a new
                                // param does not append duplicates.
                                if (requestPage == 1) {
                                    items.clear();
                                }

                                if (list != null) {
                                    items.addAll(list);
                                }

                                if (adapter == null) {
                                    adapter = new HotelAdapter(context, items);
                                    listView.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }

                                // Emptiness is judged on all accumulated items, so an empty later
                                // page leaves the empty view hidden.
                                if (items == null || items.isEmpty()) {
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, String content, ErrorInfo errorInfo) {
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (requestPage == page && page > 1) {
                    page--;
                }
                stopLoading();
            }
        });
    }

    private void stopLoading() {
        if (listView != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listView.stopRefresh();
                    listView.stopLoadMore();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLoading();
    }

    @Override
    public void setParam(String param) {
        this.param = param;
        // Resets paging so the next load starts at page 1; when isLoad is false nothing loads
        // here.
        this.page = 1;

        if (isLoad) {
            loadItems();
        }
    }

    /**
     * Returns 0, so this class requests HOTEL listings; a subclass returns 1 to request estates.
     */
    public int getHouseType() {
        return 0;
    }
}
