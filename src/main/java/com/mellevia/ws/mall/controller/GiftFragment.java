/*
 * Shows a paged grid of gifts inside a pull-to-refresh scroll view, and tapping a gift opens
 * GiftDetailActivity with its id. onCreateViewProxy sets the layout, wires the views, shows a
 * loading dialog and fetches page 1. loadGifts requests the page held in page and parses a
 * PageEntity into pageInfo. showGifts then replaces or extends gifts, sets load-more against the
 * total page count and shows or hides the empty panel. A refresh saves the current page in
 * pageBeforeRefresh so a failed refresh can restore it, while a failed load-more steps page back;
 * stopRefreshing ends both spinners after a short delay.
 */
package com.mellevia.ws.mall.controller;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.base.BaseFragment;
import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.widget.pull.XMoveScrollView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.mall.adapter.GiftAdapter;
import com.mellevia.ws.model.PageEntity;
import com.mellevia.ws.model.mall.GiftEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.widget.MyGridView;
import com.mellevia.ws.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class GiftFragment extends BaseFragment {
    @Bind(R.id.sv_gift)
    XMoveScrollView mScrollView;
    View rootView;
    GiftAdapter adapter;
    AuthHttpRequest requestClient;
    MyGridView gridView;
    /**
     * Backing list given to the adapter and changed only in place.
     */
    List<GiftEntity> gifts = new ArrayList<>();
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment.
     */
    Handler handler = new Handler();

    /**
     * Last parsed page; null until the first successful reply.
     */
    PageEntity pageInfo;
    int page = 1;
    /**
     * Page reached before the latest refresh, restored if that refresh fails.
     */
    int pageBeforeRefresh = 1;
    LinearLayout noResultLayout;
    TextView noResultText;
    LoadingDialog loadingDialog;

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.gift_ui_fragment);
        initViews();
        // Dismissed by whichever callback of the first request runs.
        loadingDialog = LoadingDialog.showLoading(context);
        loadGifts();
    }

    private void initViews() {
        requestClient = new AuthHttpRequest(context);
        // The grid and empty-state views live in rootView, which is placed inside the scroll view,
        // so they are looked up in rootView after this inflate.
        rootView = LayoutInflater.from(context).inflate(R.layout.mall_gift_fragment, null);
        gridView = (MyGridView) rootView.findViewById(R.id.gv_gift);
        noResultLayout = (LinearLayout) rootView.findViewById(R.id.ll_mall_no_result);
        noResultText = (TextView) rootView.findViewById(R.id.tv_no_result);
        mScrollView.setView(rootView);
        adapter = new GiftAdapter(context, gifts);
        gridView.setAdapter(adapter);
        mScrollView.setIXScrollViewListener(new XMoveScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                // e.g. at page 3 a refresh saves 3 and asks for page 1; a failure puts page back
                // to 3, while success leaves 1 and replaces the grid.
                pageBeforeRefresh = page;
                page = 1;
                loadGifts();
            }

            @Override
            public void onLoadMore() {
                // Load-more is only enabled by showGifts after a reply, so pageInfo is set by the
                // time this runs.
                if (page < pageInfo.getTotalPage()) {
                    page++;
                    loadGifts();
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GiftEntity entity;
                Bundle bundle = new Bundle();
                // Grid positions index gifts directly; a null entry still opens the detail screen,
                // but with no "param".
                entity = gifts.get(position);
                if (entity != null) {
                    bundle.putString("param", entity.getId());
                }
                ActivityUtils.startNewActivity(context, GiftDetailActivity.class, bundle);
            }
        });
        // Stays off until showGifts sees more pages than the current one.
        mScrollView.setPullLoadEnable(false);
    }

    private void loadGifts() {
        requestClient.performRequest(Method.GET, ApiUrls.getGiftListUrl(page), new RequestListener2() {
            @Override
            public void onSuccess(int code, String result) {
                // The TypeToken keeps the GiftEntity element type, so the parsed results are
                // GiftEntity objects.
                pageInfo = GsonUtils.fromJson(result, new TypeToken<PageEntity<GiftEntity>>() {
                }.getType());
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        showGifts();
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg, ErrorInfo errorinfo) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // The network message only replaces an empty grid; gifts already shown
                        // stay.
                        if (gifts.size() == 0) {
                            noResultLayout.setVisibility(View.VISIBLE);
                            noResultText.setText("网络异常，请下拉刷新");
                        }
                        // A failed load-more steps back, e.g. 4 to 3; a failure at page 1 comes
                        // from the first load or a refresh and restores pageBeforeRefresh.
                        if (page > 1) {
                            page--;
                        } else {
                            // A failed refresh keeps the old gifts, so the page they reached is
                            // restored.
                            page = pageBeforeRefresh;
                        }
                        stopRefreshing();
                    }
                });
            }
        });
    }

    private void showGifts() {
        // The binder's unbind sets mScrollView to null; a reply that arrives after that changes
        // nothing.
        if (mScrollView != null) {
            // e.g. page 2 of 2 turns load-more off, and page 1 of 3 turns it on.
            if (page >= pageInfo.getTotalPage()) {
                mScrollView.setPullLoadEnable(false);
            } else {
                mScrollView.setPullLoadEnable(true);
            }
            if (page == 1) {
                gifts.clear();
            }
            // A null result adds nothing, so page 1 with no result ends in the empty panel.
            if (pageInfo.getResult() != null) {
                gifts.addAll(pageInfo.getResult());
            }
            stopRefreshing();
            // An empty list shows the "no goods" message instead of the grid.
            if (gifts.size() == 0) {
                noResultLayout.setVisibility(View.VISIBLE);
                noResultText.setText("暂无商品");
            } else {
                noResultLayout.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    protected void stopRefreshing() {
        // Stops the spinners 100 ms later and checks mScrollView again, since it may have been
        // cleared in between.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mScrollView != null) {
                    mScrollView.stopRefresh();
                    mScrollView.stopLoadMore();
                }
            }
        }, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog still showing when the fragment is destroyed before the first reply.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Ids are looked up in rootView, the layout placed inside the scroll view, and the unchecked
     * cast fails only where the caller uses the result as the wrong view type.
     */
    @Override
    public <T extends View> T getView(int id) {
        return (T) rootView.findViewById(id);
    }
}
