/*
 * Shows the user's balance history in a paged list with pull-to-refresh and pull-up loading. The
 * page counter decides which page loadBalanceDetails requests. The success path stores the paging
 * info and merges rows through showList and finishLoading, while the failure path rolls page back
 * to the last page actually shown. Refresh replaces the rows with page 1, and loading more appends
 * the next page.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.core.common.request.Method;
import com.core.common.third.GsonUtils;
import com.core.common.widget.pull.XMoveListView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.mine.adapter.BalanceDetailAdapter;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.mine.BalanceDetailEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalanceDetailActivity extends WBaseActivity {

    @Bind(R.id.lv_list)
    XMoveListView lv_list;
    @Bind(R.id.ll_no_data)
    LinearLayout ll_no_data;

    BalanceDetailAdapter adapter;
    ResultInfo resultInfo;
    /**
     * page is 1-based and names the page being requested or last shown; pageSize is sent as
     * page_size.
     */
    private int page = 1, pageSize = 10;
    /**
     * The page reached before the latest refresh, used to restore page if that refresh fails.
     */
    private int pageBeforeRefresh = 1;
    List<BalanceDetailEntity> balanceList = new ArrayList<>();

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_balace_detail);
        initList();
        showLoading();
        loadBalanceDetails();

    }

    private void initList() {
        adapter = new BalanceDetailAdapter(context, balanceList);
        lv_list.setAdapter(adapter);
        lv_list.setXListViewListener(new XMoveListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageBeforeRefresh = page;
                page = 1;
                loadBalanceDetails();
            }

            @Override
            public void onLoadMore() {
                // resultInfo is set only by a successful load, and load more stays disabled until
                // then, so it is not read before the first page arrives.
                if (page < resultInfo.getTotalPages()) {
                    page++;
                    loadBalanceDetails();
                }
            }
        });
        // Disabled until the first success tells finishLoading how many pages exist.
        lv_list.setPullLoadEnable(false);
    }

    private void loadBalanceDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("page_size", pageSize + "");
        requestManager.request("user.getBalanceDetailByCustomerId", Method.POST, WeshareApiUrls.getApiCenterUrl2(), map, new ResultCallback() {
            @Override
            public void onResult(int code, String msg, String body, ResultInfo resultInfo) {
                dismissLoading();
                if (body != null) {
                    List<BalanceDetailEntity> list = (List<BalanceDetailEntity>) GsonUtils.fromJson(body,
                            new TypeToken<List<BalanceDetailEntity>>() {
                            }.getType());
                    // Must be stored before showList, since finishLoading reads the total pages
                    // from it.
                    BalanceDetailActivity.this.resultInfo = resultInfo;
                    showList(list);
                }
            }

            @Override
            public void onResult(int code, String msg, ResultInfo resultInfo1) {
                dismissLoading();
                // Load more raised page before requesting, so a failure lowers it back. For
                // example, if loading page 3 fails, page returns to 2.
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

    private void showList(final List<BalanceDetailEntity> list) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishLoading();
                // Page 1 comes from the first load or a refresh, so it replaces the rows; later
                // pages append.
                if (page == 1) {
                    balanceList.clear();
                }
                balanceList.addAll(list);
                if (balanceList.size() == 0) {
                    ll_no_data.setVisibility(View.VISIBLE);
                } else {
                    ll_no_data.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void finishLoading() {
        if (lv_list != null) {
            lv_list.stopLoadMore();
            lv_list.stopRefresh();
            // Pull-up loading stays on only while pages remain: with 3 total pages it is enabled
            // at page 2 and disabled at page 3.
            if (page >= resultInfo.getTotalPages()) {
                lv_list.setPullLoadEnable(false);
            } else {
                lv_list.setPullLoadEnable(true);
            }
        }
    }

}
