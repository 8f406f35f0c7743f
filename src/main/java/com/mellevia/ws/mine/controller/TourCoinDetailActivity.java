/*
 * Shows the user's tour coin balance and a paged list of tour coin log records, with
 * pull-to-refresh and load-more. onCreateProxy sets the layout, setupViews wires the list and
 * starts the balance request, and loadTourCoinList then fetches the current page. A parsed page
 * goes to showTourCoinList, which replaces the rows for page 1 and appends them otherwise, and to
 * updateLoadState, which turns load-more on only while more pages remain. The list listener and
 * the request callbacks share page and pageBeforeRefresh, and a failed request rolls page back so
 * it names the last page actually shown.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.login.model.LoginState;
import com.mellevia.ws.mine.adapter.TourCoinDetailAdapter;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.mine.TourCoinEntity;
import com.mellevia.ws.model.mine.TourCoinListEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.support.JsonUtils;
import com.mellevia.ws.support.RequestSigner;
import com.mellevia.ws.widget.HeadView;

import java.util.ArrayList;
import java.util.List;

public class TourCoinDetailActivity extends WBaseActivity {


    @Bind(R.id.lv_tourcoin_detail)
    XMoveListView lv_tourcoin_detail;
    @Bind(R.id.tv_total)
    TextView tv_total;
    @Bind(R.id.hv_head)
    HeadView headView;
    /**
     * Last parsed response. onLoadMore reads its page count, which is safe because load-more stays
     * disabled until a successful parse has set this field.
     */
    private TourCoinListEntity listEntity;
    /**
     * 1-based page of the current request, sent as the "page" parameter.
     */
    private int page = 1;
    /**
     * Page reached before a pull-to-refresh reset page to 1, kept so a failed refresh can restore
     * it.
     */
    private int pageBeforeRefresh = 1;
    private int pageSize = 20;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tour_coin_detail);
        setupViews();
        loadTourCoinList();
    }

    private void setupViews() {
        // The balance request runs alongside the list request and updates only tv_total.
        loadTourCoinTotal();
        // Either callback of loadTourCoinList dismisses this loading state.
        showLoading();
        // The adapter holds the same list object that showTourCoinList clears and fills, so
        // notifyDataSetChanged is enough to redraw it.
        adapter = new TourCoinDetailAdapter(context, tourCoinEntities);
        lv_tourcoin_detail.setAdapter(adapter);
        lv_tourcoin_detail.setXListViewListener(new XMoveListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageBeforeRefresh = page;
                page = 1;
                loadTourCoinList();
            }

            @Override
            public void onLoadMore() {
                // Example: with 3 total pages and page already 3, no request is sent and page is
                // not incremented.
                if (page < listEntity.getTotalPages()) {
                    page++;
                    loadTourCoinList();
                }
            }
        });
        // Load-more stays off until updateLoadState sees that more pages exist.
        lv_tourcoin_detail.setPullLoadEnable(false);
    }

    private void loadTourCoinTotal() {
        LoginState.requestLoginInfo(context, null, null, new RequestListener2() {
            @Override
            public void onSuccess(int method, String resultInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null headView means unbind has run, so the text is not set.
                        if (headView != null) {
                            String tourCoinCount = LoginState.getToutCoinCount(context);
                            // An empty stored count is shown as 0 instead of a blank field.
                            if (TextUtils.isEmpty(tourCoinCount)) {
                                tourCoinCount = "0";
                            }
                            tv_total.setText(tourCoinCount);
                        }
                    }
                });
            }

            @Override
            public void onFailure(int method, String resultInfo, ErrorInfo errorInfo) {

            }
        });
    }

    /**
     * Sends the page and page_size pairs. The same method name and pairs produce both the ticket
     * placed in the URL and the JSON body of the POST.
     */
    private void loadTourCoinList() {
        List<NameValuePair> pairs = new ArrayList<>();
        // Example: page 2 with pageSize 20 sends page=2 and page_size=20.
        pairs.add(new NameValuePair("page", page + ""));
        pairs.add(new NameValuePair("page_size", pageSize + ""));
        String authedTicket = RequestSigner.signWithAuthToken(context, "excurrency.getCustomerExchangeCurrencyLog", pairs);
        String signedJson = RequestSigner.signAndBuildJson(context, "excurrency.getCustomerExchangeCurrencyLog", pairs);
        requestManager.performRequest(Method.POST, WeshareApiUrls.getExchangeCurrencyLogUrl(authedTicket), signedJson, new RequestListener2() {
            @Override
            public void onSuccess(int method, String resultInfo) {
                // A null headView means the views were unbound, so the reply is dropped.
                if (headView != null) {
                    // A parse failure leaves listEntity as it was and is handled like a failed
                    // request.
                    TourCoinListEntity parsed = null;
                    try {
                        parsed = JsonUtils.getJsonObject("excurrency.getCustomerExchangeCurrencyLog", resultInfo, TourCoinListEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (parsed == null) {
                        // Reusing onFailure rolls page back and stops the list's refresh and
                        // load-more indicators.
                        onFailure(method, resultInfo, null);
                        return;
                    }
                    listEntity = parsed;
                    showTourCoinList(listEntity);
                }
            }

            @Override
            public void onFailure(int method, String resultInfo, ErrorInfo errorInfo) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // Example: load-more raised page from 2 to 3, and a failure sets it back
                        // to 2.
                        if (page > 1) {
                            page--;
                        } else {
                            // A failed refresh keeps the old rows, so the page they reached is
                            // restored.
                            page = pageBeforeRefresh;
                        }
                        if (lv_tourcoin_detail != null) {
                            lv_tourcoin_detail.stopLoadMore();
                            lv_tourcoin_detail.stopRefresh();
                        }
                    }
                });
            }
        });
    }

    TourCoinDetailAdapter adapter;
    private List<TourCoinEntity> tourCoinEntities = new ArrayList<>();

    private void showTourCoinList(final TourCoinListEntity entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                // updateLoadState runs even when isSuccess is false, so the indicators stop, but
                // rows change only on success.
                if (entity != null) {
                    updateLoadState(entity);
                    if (entity.isSuccess()) {
                        // Page 1 comes from the first load or a refresh, so the old rows are
                        // replaced rather than appended to.
                        if (page == 1) {
                            tourCoinEntities.clear();
                        }
                        tourCoinEntities.addAll(entity.getResults());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void updateLoadState(TourCoinListEntity entity) {
        if (lv_tourcoin_detail != null) {
            lv_tourcoin_detail.stopLoadMore();
            lv_tourcoin_detail.stopRefresh();
            // Example: with 3 total pages, page 3 turns load-more off and page 2 turns it on. A
            // total of 0 also turns it off.
            if (page >= entity.getTotalPages()) {
                lv_tourcoin_detail.setPullLoadEnable(false);
            } else {
                lv_tourcoin_detail.setPullLoadEnable(true);
            }
        }
    }
}
