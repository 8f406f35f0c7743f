/*
 * Shows a paged, pull-to-refresh list of coupons fetched for the current param, and opens a
 * coupon's detail web page when a row is tapped. Refresh resets page to 1 and load-more moves it
 * forward while pages remain; both go through loadCoupons. loadCoupons records the page it asked
 * for and ignores any reply whose page no longer matches the field. A first-page success replaces
 * the shared coupons list and later pages append to it. The adapter wraps that same list, so new
 * rows appear after notifyDataSetChanged.
 */
package com.mellevia.ws.holiday.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ToastUtils;
import com.core.common.widget.pull.XMoveListView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.TransferBaseFragment;
import com.mellevia.ws.holiday.adapter.CouponV2Adapter;
import com.mellevia.ws.model.PageEntity;
import com.mellevia.ws.model.ResCoupon;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.web.WebUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ResCouponFragment extends TransferBaseFragment {
    XMoveListView listView;
    View emptyView;

    /**
     * 1-based page of the latest request; refresh and setParam reset it to 1, and onFailure can
     * step it back by one.
     */
    private int page = 1;
    private String param;
    /**
     * Last parsed page response. It stays null until a load succeeds, which stops load-more from
     * moving forward before then.
     */
    private PageEntity<ResCoupon> pageEntity;

    private CouponV2Adapter adapter;
    /**
     * Backing list shared with the adapter. It is changed in place on the UI thread and never
     * reassigned, so the adapter keeps seeing it.
     */
    private List<ResCoupon> coupons = new ArrayList<>();

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_res_house);

        // autoLoad is cleared here; the first load is started explicitly at the end of this method
        // instead.
        autoLoad = false;

        listView = (XMoveListView) mView.findViewById(R.id.list_content);
        emptyView = mView.findViewById(R.id.v_null);

        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // list positions are offset by the pull-to-refresh header
                WebUtils.openWebView(context, ExchangeApiUrls.getCouponDetailsPageUrl(coupons.get(position - 1).getBatchCode()));
            }
        });

        listView.setXListViewListener(new XMoveListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                page = 1;
                loadCoupons();
            }

            @Override
            public void onLoadMore() {
                // Moves forward only when a page has loaded and more remain. With totalPage 3,
                // page 2 becomes 3 and loads, while page 3 just stops the footer spinner.
                if (pageEntity != null && page < pageEntity.getTotalPage()) {
                    page++;
                    loadCoupons();

                } else {
                    stopLoading();
                }
            }
        });

        loadCoupons();
    }

    public void loadCoupons() {
        // Captured so both callbacks can compare it against the field. If refresh resets page to 1
        // while page 2 is in flight, the page-2 reply sees 2 != 1 and is dropped.
        final int requestPage = page;
        requestManager.performRequest(Method.GET, ExchangeApiUrls.getEbkCouponInfoUrl(param, requestPage + ""), new RequestListener2() {
            @Override
            public void onSuccess(int requestCode, String content) {
                // A response that arrives before the list view exists, or after the page has
                // moved on, is dropped.
                if (listView != null && requestPage == page) {
                    Type type = new TypeToken<PageEntity<ResCoupon>>() {
                    }.getType();
                    final PageEntity<ResCoupon> entity = GsonUtils.fromJson(content, type);
                    // The runnable uses the final local entity, not the field, so it works on the
                    // page parsed here even if another reply replaces pageEntity first.
                    pageEntity = entity;
                    stopLoading();

                    if (pageEntity == null) {
                        ToastUtils.show(context, "数据返回异常");

                    } else {

                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Load-more is turned off on the last page: requestPage 3 of
                                // totalPage 3 disables it, and a totalPage of 0 disables it
                                // already on page 1.
                                if (requestPage >= entity.getTotalPage()) {
                                    listView.setPullLoadEnable(false);
                                } else {
                                    listView.setPullLoadEnable(true);
                                }

                                List<ResCoupon> list = entity.getResult();
                                // Page 1 replaces the list, so a refresh or a new param does not
                                // append to stale rows.
                                if (requestPage == 1) {
                                    coupons.clear();
                                }

                                if (list != null) {
                                    coupons.addAll(list);
                                }

                                // The adapter is built once over coupons; later loads only notify
                                // it because it reads the same list.
                                if (adapter == null) {
                                    adapter = new CouponV2Adapter(context, coupons);
                                    listView.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }

                                // The empty view follows the accumulated list, not just this
                                // page's result, so an empty later page keeps earlier rows
                                // visible.
                                if (coupons == null || coupons.isEmpty()) {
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

    /**
     * Ends both the refresh and load-more animations on the UI thread; nothing happens if the list
     * view was never created.
     */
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
        // Ends any running pull animation so the header and footer are not left in their loading
        // state.
        stopLoading();
    }

    @Override
    public void setParam(String param) {
        this.param = param;
        // Paging restarts for a new param. When isLoad is false nothing is fetched here, and the
        // stored param is used by the next load.
        this.page = 1;

        if (isLoad) {
            loadCoupons();
        }
    }
}
