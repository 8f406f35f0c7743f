/*
 * Loads a paged coupon list for a search keyword and shows it in the inherited pull-to-refresh
 * list; tapping a row opens that coupon's detail page in a web view. Pull-to-refresh resets
 * pageNum to 1 and load-more advances it, and both paths end in loadCoupons. loadCoupons parses a
 * PageEntity and replaces or appends rows in the shared coupons list, which feeds a single
 * CouponAdapter. requestSeq tags each request so that only the newest response or failure is
 * applied. The loading flag blocks load-more while a request is outstanding, and a failed later
 * page rolls pageNum back so the next load-more retries it.
 */
package com.mellevia.ws.schedule.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ToastUtils;
import com.core.common.widget.pull.XMoveListView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.holiday.adapter.CouponAdapter;
import com.mellevia.ws.model.PageEntity;
import com.mellevia.ws.model.ResCoupon;
import com.mellevia.ws.request.ApiRequests;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.web.WebUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponListActivity extends CommonListActivity {
    private CouponAdapter adapter;
    private String searchKeyword;
    private String queryType = "";
    /**
     * 1-based index of the page being or last requested; onRefresh resets it to 1 and onLoadMore
     * increments it.
     */
    private int pageNum = 1;
    /**
     * Incremented on every loadCoupons call. A callback whose captured seq differs from it belongs
     * to a superseded request and is dropped.
     */
    private int requestSeq;
    /**
     * True while the newest request is outstanding. Only onLoadMore checks it, so a refresh can
     * still start a request that supersedes one in flight.
     */
    private boolean loading;
    /**
     * Last parsed page, used for getTotalPage. It is null before the first success or after an
     * unparsable response, and while it is null onLoadMore refuses to load.
     */
    private PageEntity<ResCoupon> couponPage;
    /**
     * The adapter holds this same list instance, so the list is cleared and appended in place
     * rather than reassigned.
     */
    private List<ResCoupon> coupons = new ArrayList<ResCoupon>();

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        super.onCreateProxy(savedInstanceState);
        searchKeyword = getIntent().getStringExtra("IKEY_SEARCH_KEYWORD");
        // A missing extra gives a null keyword, which string concatenation shows as "null" in the
        // title.
        setTitle(searchKeyword + " 优惠券");

        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is shifted down by one before indexing coupons, so a position of 0
                // would give index -1 and throw.
                ResCoupon resCoupon = coupons.get(position - 1);
                String couponDetailUrl = ExchangeApiUrls.getCouponDetailsPageUrl(resCoupon.getBatchCode());
                WebUtils.openWebView(context, couponDetailUrl);
            }
        });
        mListView.setXListViewListener(new XMoveListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadCoupons();

            }

            @Override
            public void onLoadMore() {
                // Nothing is requested when no page has loaded yet or the last page is already
                // shown; the footer spinner is simply closed. Example: with totalPage 3 and
                // pageNum 3 the method stops here.
                if (couponPage == null || pageNum >= couponPage.getTotalPage()) {
                    stopListRefresh();
                    return;
                }
                // While a request is pending, the spinner is left running for that response to
                // stop.
                if (loading) {
                    return;
                }
                // The page number goes up before the request and is rolled back if the request
                // fails.
                pageNum++;
                loadCoupons();
                // The footer spinner is stopped right after the request is issued, not when the
                // response arrives.
                stopListRefresh();
            }
        });

        loadCoupons();
    }

    public void loadCoupons() {
        // seq and requestPage are captured because requestSeq and pageNum may change before the
        // callback runs.
        final int seq = ++requestSeq;
        final int requestPage = pageNum;
        loading = true;
        requestManager.performRequest(Method.GET,
                ApiRequests.couponList(queryType, searchKeyword , pageNum + ""),
                new RequestListener2() {
                    @Override
                    public void onSuccess(int responseCode, String responseJson) {
                        if (mListView == null) {
                            return;
                        }
                        // Example: two quick refreshes produce seq 4 and then seq 5. When the
                        // response for 4 arrives, requestSeq is already 5, so that response is
                        // ignored and loading stays true until 5 answers.
                        if (seq != requestSeq) {
                            return;
                        }
                        loading = false;
                        couponPage = GsonUtils.fromJson(responseJson,
                                new TypeToken<PageEntity<ResCoupon>>() {
                                }.getType());
                        stopListRefresh();
                        // On an unparsable response the rows already shown are kept, and
                        // couponPage stays null until a later request parses.
                        if (couponPage == null) {
                            ToastUtils.show(context, "数据返回异常");
                            return;
                        }
                        // Adapter and view changes are posted with runOnUiThread, because Android
                        // only allows view updates on the main thread.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Example: requestPage 2 of totalPage 2 turns pull-to-load off,
                                // while requestPage 1 of 3 keeps it on.
                                if (requestPage >= couponPage.getTotalPage()){
                                    mListView.setPullLoadEnable(false);
                                } else {
                                    mListView.setPullLoadEnable(true);
                                }

                                List<ResCoupon> list = couponPage.getResult();
                                //刷新或重新加载
                                if (requestPage == 1) {
                                    // Page 1 replaces all rows and later pages append, so a
                                    // refresh never duplicates items.
                                    coupons.clear();
                                }
                                if (list != null) {
                                    coupons.addAll(list);
                                }
                                // The adapter is created on the first successful response and then
                                // reused. Because it holds the same list, notifyDataSetChanged is
                                // enough after that.
                                if (adapter == null) {
                                    adapter = new CouponAdapter(context, coupons);
                                    mListView.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }

                                // coupons is never reassigned, so whether it is empty alone
                                // decides if the empty view shows.
                                if (coupons == null || coupons.isEmpty()) {
                                    v_null.setVisibility(View.VISIBLE);
                                } else {
                                    v_null.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(int responseCode,
                                          String responseJson, ErrorInfo error) {
                        if (seq != requestSeq) {
                            return;
                        }
                        loading = false;
                        // Example: load-more raises pageNum from 2 to 3, and page 3 fails, so
                        // pageNum returns to 2 and the next load-more asks for page 3 again. A
                        // failed page 1 leaves pageNum at 1.
                        if (requestPage > 1) {
                            pageNum = requestPage - 1;
                        }
                        stopListRefresh();
                    }
                });
    }

    /**
     * Runs through runOnUiThread so that request callbacks can call it. It stops both the header
     * refresh indicator and the footer load-more indicator.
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
        // Stops any indicator still running when the screen is torn down.
        stopListRefresh();
    }
}
