/*
 * Shows a pull-to-refresh list of coupons and opens a coupon's detail page in a web view when its
 * row is tapped. onCreateViewProxy sets the layout, builds the scroll content in initView and
 * starts the first loadCoupons; pulling down calls loadCoupons again. The request callback parses
 * a page of ResCoupon and ends the refresh. Then, on the UI thread, it refills the shared coupons
 * list that CouponAdapter reads and refreshes the list view.
 */
package com.mellevia.ws.home.controller.v4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.widget.pull.XMoveScrollView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.holiday.adapter.CouponAdapter;
import com.mellevia.ws.model.PageEntity;
import com.mellevia.ws.model.ResCoupon;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.web.WebUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeCouponFragment extends AbsHomeFragment {

    @Bind(R.id.sv_scroll)
    XMoveScrollView scrollView;
    LinearLayoutForListView listView;
    CouponAdapter adapter;

    View contentView;
    private List<ResCoupon> coupons = new ArrayList<>();

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_home_coupon);
        initView();
        loadCoupons();
    }

    private void initView() {
        // Inflated with no parent; setView below places this content inside the scroll view.
        contentView = LayoutInflater.from(context).inflate(R.layout.fragment_home_coupon_content, null);
        listView = (LinearLayoutForListView) contentView.findViewById(R.id.llflv_list);

        scrollView.setHeader(XMoveScrollView.HEADER_ROTATE);
        // Only pull-to-refresh is used, so onLoadMore is left empty.
        scrollView.setPullLoadEnable(false);
        scrollView.setView(contentView);
        scrollView.setIXScrollViewListener(new XMoveScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                loadCoupons();
            }

            @Override
            public void onLoadMore() {
            }
        });
        bindScrollView(scrollView);

        // The adapter holds the same list object that loadCoupons clears and refills, so the list
        // must be changed in place, not replaced.
        adapter = new CouponAdapter(context, coupons);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new LinearLayoutForListView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                // The tapped position indexes coupons directly, which matches the adapter's rows
                // because both share one list.
                ResCoupon resCoupon = coupons.get(position);
                WebUtils.openWebView(context, ExchangeApiUrls.getCouponDetailsPageUrl(resCoupon.getBatchCode()));
            }
        });
    }

    private void loadCoupons() {
        requestManager.performRequest(Method.GET, ExchangeApiUrls.getEbkCouponInfoUrl("", "1"), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String response) {
                final PageEntity<ResCoupon> page = GsonUtils.fromJson(response, new TypeToken<PageEntity<ResCoupon>>() {
                }.getType());

                // Runs before the null check, so the refresh indicator stops even when parsing
                // yields null.
                stopRefreshing();

                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null page or null result keeps the coupons already shown; an empty
                        // result clears them.
                        if (null != page && null != page.getResult()) {
                            coupons.clear();
                            coupons.addAll(page.getResult());
                            listView.refresh();
                        }
                    }
                });

            }

            @Override
            public void onFailure(int statusCode, String errorMsg, ErrorInfo error) {
                stopRefreshing();
            }
        });
    }

    /**
     * Posts the stop to the UI thread, so request callbacks can call it; the scrollView null check
     * happens before posting.
     */
    private void stopRefreshing() {
        if (null != scrollView) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    scrollView.stopRefresh();
                }
            });
        }
    }


    @Override
    public void setSelectedId(String name) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any refresh animation still running when the fragment is destroyed.
        stopRefreshing();
    }
}
