/*
 * Shows a paged, pull-to-refresh list of travel money log records. Subclasses choose through
 * isAddMode whether the request mode is "add" or "minus". onCreateViewProxy attaches the adapter
 * and list listener, and loadDetail then posts the page, page size and mode. A reply is parsed as
 * a JSON list and kept together with its ResultInfo, whose page count drives updateLoadState.
 * showEntities replaces the rows on page 1 and appends them after that. The listener and callbacks
 * share page and pageBeforeRefresh, and a failed request rolls page back.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.Bind;

import com.core.common.request.Method;
import com.core.common.third.GsonUtils;
import com.core.common.widget.pull.XMoveListView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragment;
import com.mellevia.ws.mine.adapter.TravelMoneyDetailAdapter;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.mine.TravelMoneyDetailEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TravelMoneyDetailFragment extends WBaseFragment {

    @Bind(R.id.lv_list)
    XMoveListView lv_list;
    /**
     * 1-based page of the current request.
     */
    private int page = 1;
    /**
     * Page reached before a refresh reset page to 1, restored if that refresh fails.
     */
    private int pageBeforeRefresh = 1;
    private int pageSize = 10;

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_travel_money_detail);
        setupList();
        showLoading();
        loadDetail();
    }

    List<TravelMoneyDetailEntity> entities = new ArrayList<>();
    TravelMoneyDetailAdapter adapter;

    private void setupList() {
        adapter = new TravelMoneyDetailAdapter(context, entities);
        lv_list.setAdapter(adapter);
        lv_list.setXListViewListener(new XMoveListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageBeforeRefresh = page;
                page = 1;
                loadDetail();
            }

            @Override
            public void onLoadMore() {
                // resultInfo is null until the first reply, but load-more stays disabled until
                // then.
                if (page < resultInfo.getTotalPages()) {
                    page++;
                    loadDetail();
                }
            }
        });
        lv_list.setPullLoadEnable(false);
    }

    private void loadDetail() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", "" + page);
        paramsMap.put("page_size", "" + pageSize);
        // The subclass decides the mode, so one request serves both lists.
        if (isAddMode()) {
            paramsMap.put("mode", "add");
        } else {
            paramsMap.put("mode", "minus");
        }
        requestManager.request("excurrency.getCustomerExchangeCurrencyLog", Method.POST, WeshareApiUrls.getApiCenterUrl2(), paramsMap, new ResultCallback() {
            @Override
            public void onResult(int method, String url, String resultStr, ResultInfo resultInfo) {
                dismissLoading();
                // With no result string, the reply is ignored apart from dismissing the loading
                // state.
                if (resultStr != null) {
                    List<TravelMoneyDetailEntity> newEntities = (List<TravelMoneyDetailEntity>) GsonUtils.fromJson(resultStr, new TypeToken<List<TravelMoneyDetailEntity>>() {
                    }.getType());
                    // This is stored before showEntities so that updateLoadState reads this
                    // reply's page count.
                    TravelMoneyDetailFragment.this.resultInfo = resultInfo;
                    showEntities(newEntities);
                }
            }

            @Override
            public void onResult(int method, String url, ResultInfo resultInfo) {
                dismissLoading();
                // Example: load-more raised page from 1 to 2, and a failure returns it to 1.
                if (page > 1) {
                    page--;
                } else {
                    // A failed refresh keeps the old rows, so the page they reached is restored.
                    page = pageBeforeRefresh;
                }
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (lv_list != null) {
                            lv_list.stopLoadMore();
                            lv_list.stopRefresh();
                        }
                    }
                });
            }
        });
    }

    ResultInfo resultInfo;

    private void showEntities(final List<TravelMoneyDetailEntity> newEntities) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateLoadState();
                // Page 1 comes from the first load or a refresh, so the old rows are dropped.
                if (page == 1) {
                    entities.clear();
                }
                // A null parse result keeps the existing rows.
                if (newEntities != null) {
                    entities.addAll(newEntities);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void updateLoadState() {
        if (lv_list != null) {
            lv_list.stopLoadMore();
            lv_list.stopRefresh();
            // Example: with 4 total pages, page 4 turns load-more off and page 3 keeps it on.
            if (page >= resultInfo.getTotalPages()) {
                lv_list.setPullLoadEnable(false);
            } else {
                lv_list.setPullLoadEnable(true);
            }
        }
    }

    // true lists incoming travel money ("add"), false lists spent travel money ("minus")
    public abstract boolean isAddMode();
}
