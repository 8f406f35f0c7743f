/*
 * Shows one kind of points record, chosen by setType, as a paged list with pull-to-refresh and
 * load-more. When the view is created, setupList wires the adapter to the shared points list, a
 * loading dialog appears and page 1 is requested. loadPoints fetches page pageIndex. On success
 * the page is stored and updateList replaces the list (page 1) or appends to it. On failure the
 * dialog closes, pageIndex steps back and the list's spinners stop. setType has to be called
 * before the view is created, because both the adapter and the request URL read type.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.Bind;

import com.core.common.base.BaseFragment;
import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.widget.pull.XMoveListView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.mine.adapter.PointsDetailAdapter;
import com.mellevia.ws.mine.model.PointDetailEntity;
import com.mellevia.ws.mine.model.PointsType;
import com.mellevia.ws.model.PageEntity;
import com.mellevia.ws.request.AuthHttpRequest;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.widget.LoadingDialog2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Ins：积分Fragment
 */
public class PointsFragment extends BaseFragment {
    /**
     * 积分详情适配器
     */
    private PointsDetailAdapter adapter;

    /**
     * 分页数据模型
     */
    private PageEntity page;

    /**
     * 积分类型
     */
    private PointsType type;

    /**
     * 积分详情
     */
    private List<PointDetailEntity> points = new ArrayList<>();

    /**
     * 分页号
     */
    private int pageIndex = 1;

    /**
     * 积分列表
     */
    @Bind(R.id.lv_points_list)
    XMoveListView pointsListView;

    LoadingDialog2 loadingDialog;

    private AuthHttpRequest request;

    /**
     * If this is never called, type stays null and loadPoints throws at type.getValue().
     */
    public void setType(PointsType type) {
        this.type = type;
    }

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 显示内容
        setContentView(R.layout.points_list_fragment);

        // 设置列表视图
        setupList();

        //显示加载动画
        loadingDialog = LoadingDialog2.createDialog(context, getString(R.string.default_loading));
        loadingDialog.show();

        //请求积分详情
        loadPoints();
    }

    /**
     * 设置列表视图
     */
    private void setupList() {
        // 设置列表适配器
        adapter = new PointsDetailAdapter(getActivity(), points, type);
        // The adapter wraps the same points list that updateList changes in place, so
        // notifyDataSetChanged is enough to redraw it.
        pointsListView.setAdapter(adapter);
        //无数据时的提示
        pointsListView.setEmptyView(getString(R.string.not_points_deplete));

        pointsListView.setXListViewListener(new XMoveListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes updateList clear the old rows before adding the fresh
                // ones.
                pageIndex = 1;
                loadPoints();
            }

            @Override
            public void onLoadMore() {
                // page is only read here after updatePaging has turned load-more on, which happens
                // after a response has set it. For example, with totalPage 3 and pageIndex 2, page
                // 3 is fetched; at pageIndex 3 nothing happens.
                if (pageIndex < page.getTotalPage()) {
                    pageIndex++;
                    loadPoints();
                }
            }
        });
        // Load-more starts off and is turned on by updatePaging only when more pages remain.
        pointsListView.setPullLoadEnable(false);
    }

    /**
     * 请求积分
     */
    public void loadPoints() {
        request = new AuthHttpRequest(context);
        // The URL uses type and pageIndex as they are when the call is made, so the caller must
        // change pageIndex first.
        request.performRequest(Method.GET, WeshareApiUrls.getPointRecordUrl(type.getValue(), pageIndex), new RequestListener2() {
            @Override
            public void onSuccess(int code, String entity) {
                Type type = new TypeToken<PageEntity<PointDetailEntity>>() {
                }.getType();
                final PageEntity parsed = GsonUtils.fromJson(entity, type);
                // An answer that does not parse is handled like a failed request.
                if (parsed == null) {
                    // The raw body is passed as the message with no error info, so the failure
                    // path also steps pageIndex back.
                    onFailure(code, entity, null);
                    return;
                }

                PointsFragment.this.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // page is assigned on the UI thread just before updateList and
                        // updatePaging read it.
                        page = parsed;
                        updateList();
                    }
                });
            }

            @Override
            public void onFailure(int code, String message, ErrorInfo error) {
               context.runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       //关闭加载动画
                       if (loadingDialog != null && loadingDialog.isShowing()) {
                           loadingDialog.dismiss();
                       }
                       //如果分页大于1，那么当可以 - 1
                       if (pageIndex > 1) {
                           // Undoes the step taken by load-more. For example, pageIndex goes from
                           // 2 to 3, the request fails, and pageIndex returns to 2, so the next
                           // load-more retries page 3. Page 1 is never lowered.
                           pageIndex--;
                       }
                       // Ends whichever spinner was running; the check covers a list that is no
                       // longer bound.
                       if (pointsListView != null) {
                           pointsListView.stopLoadMore();
                           pointsListView.stopRefresh();
                       }
                   }
               });
            }
        });
    }

    /**
     * 更新列表视图
     */
    private void updateList() {
        updatePaging(page);
        // Page 1 replaces the contents and later pages append. A refresh after three pages
        // therefore shows only page 1's rows.
        if (pageIndex == 1) {
            points.clear();
        }

        // Assumes the parsed page has a non-null result list.
        points.addAll(page.getResult());
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新分页
     */
    private void updatePaging(PageEntity page) {
        if (pointsListView != null) {
            // For example, pageIndex 3 of 3 turns load-more off, and so does a totalPage of 0;
            // pageIndex 1 of 3 turns it on.
            if (pageIndex >= page.getTotalPage()) {
                pointsListView.setPullLoadEnable(false);
            } else {
                pointsListView.setPullLoadEnable(true);
            }
            // Both spinners are stopped, because this runs after either a refresh or a load-more.
            pointsListView.stopLoadMore();
            pointsListView.stopRefresh();
        }
    }


}
