/*
 * Lists orders still awaiting a comment, ten per page, inside a pull-to-refresh scroll view.
 * Refresh resets currentPage to 1 and reloads, and load-more advances it only while pages remain.
 * Each response either replaces the rows (page 1) or appends them. A page-1 response also posts
 * the pending count over EventBus for MyCommentActivity's tab. The adapter and the fragment share
 * the comments list, so changes show after listView.refresh().
 */
package com.mellevia.ws.comment.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.core.common.request.Method;
import com.core.common.third.GsonUtils;
import com.core.common.widget.pull.XMoveScrollView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseFragment;
import com.mellevia.ws.comment.adapter.ToCommentAdapter;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.comment.CommentNumberEntity;
import com.mellevia.ws.model.comment.ToCommentEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.view.LinearLayoutForListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ToCommentFragment extends WBaseFragment {
    @Bind(R.id.sv_comment)
    XMoveScrollView sv_comment;
    View contentView;
    LinearLayoutForListView listView;
    List<ToCommentEntity> comments = new ArrayList<>();
    ToCommentAdapter adapter;
    ResultInfo pageResult;
    /**
     * One-based page to request next. It is raised before a load-more request and lowered again if
     * that request fails.
     */
    int currentPage = 1;

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.my_comment_fragment);

        initView();
        // Either result callback dismisses this loading indicator.
        showLoading();

        loadComments();
    }

    /**
     * 初始化显示内容
     */
    private void initView() {
        // The list sits in a separately inflated view placed inside the scroll view, so it is
        // looked up in that view, not the fragment root.
        contentView = LayoutInflater.from(context).inflate(R.layout.all_comment_content, null);
        listView = (LinearLayoutForListView) contentView.findViewById(com.mellevia.ws.R.id.llflv_list);
        sv_comment.setView(contentView);
        adapter = new ToCommentAdapter(context, comments);
        listView.setAdapter(adapter);
        sv_comment.setIXScrollViewListener(new XMoveScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                loadComments();
            }

            @Override
            public void onLoadMore() {
                // pageResult is set by a response before load-more can ever be enabled. With
                // currentPage 2 and 3 total pages, page 3 is fetched; at page 3 nothing happens.
                if(currentPage < pageResult.getTotalPages()) {
                    currentPage++;
                    loadComments();
                }
            }
        });
        // Load-more stays off until a response shows that more pages exist.
        sv_comment.setPullLoadEnable(false);
    }

    private void loadComments() {
        Map<String, String> params = new HashMap<String, String>();
        // Page and size are sent as strings, for example page "2" and page_size "10".
        params.put("page", "" + currentPage);
        params.put("page_size", "" + 10);
        requestManager.request("orders.getUnCommentOrders", Method.POST, WeshareApiUrls.getApiCenterUrl2(), params, new ResultCallback() {
            public void onResult(int code, String msg, final String data, final ResultInfo pageResult) {
                dismissLoading();
                // The result is stored before the UI work so that onLoadMore and the runnable read
                // this response's totals.
                ToCommentFragment.this.pageResult = pageResult;
                final List<ToCommentEntity> list = (List<ToCommentEntity>) GsonUtils.fromJson(data, new TypeToken<List<ToCommentEntity>>() {
                }.getType());
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty or unparsed first page clears the rows, turns load-more off and
                        // posts the pending count. A later empty page only stops the spinners.
                        if (list == null || list.size() == 0) {
                            if (currentPage == 1) {
                                comments.clear();
                                listView.refresh();
                                sv_comment.setPullLoadEnable(false);
                                CommentNumberEntity entity = new CommentNumberEntity();
                                entity.setAlready(false);
                                entity.setCount(ToCommentFragment.this.pageResult.getCount());
                                EventBus.getDefault().post(entity);
                            }
                            stopRefreshing();
                            return;
                        }
                        // With currentPage 3 of 3 total pages, load-more is switched off; with
                        // page 1 of 3 it is switched on.
                        if (currentPage >= ToCommentFragment.this.pageResult.getTotalPages()) {
                            sv_comment.setPullLoadEnable(false);
                        }else{
                            sv_comment.setPullLoadEnable(true);
                        }

                        // Only page 1 empties the list first, so a refresh replaces the old rows
                        // while later pages append to them.
                        if (currentPage == 1) {
                            comments.clear();
                            //通知有待点评
                            CommentNumberEntity entity = new CommentNumberEntity();
                            entity.setAlready(false);
                            entity.setCount(ToCommentFragment.this.pageResult.getCount());
                            EventBus.getDefault().post(entity);
                        }
                        comments.addAll(list);
                        // The adapter holds this same comments list, so the added rows appear
                        // after the refresh call.
                        listView.refresh();
                        // Ends both the refresh and the load-more spinners, whichever gesture
                        // started this request.
                        stopRefreshing();
                    }
                });
            }

            @Override
            public void onResult(int code, String msg, ResultInfo pageResult) {
                dismissLoading();
                // Undoing the increment makes the next load-more retry the same page: a failed
                // request for page 3 leaves currentPage at 2. Page 1 stays 1.
                if(currentPage > 1) {
                    currentPage--;
                }
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopRefreshing();
                    }
                });
            }
        });
    }

    /**
     * 关闭刷新控件
     */
    protected void stopRefreshing() {
        // The field is null after unbind, so a late callback does nothing here.
        if (sv_comment != null) {
            sv_comment.stopRefresh();
            sv_comment.stopLoadMore();
        }
    }

    /**
     * Overrides the base lookup so views are found in contentView. The cast to the caller's type
     * is unchecked, so a wrong type fails only where the view is used.
     */
    @Override
    public <T extends View> T getView(int id) {
        return (T) contentView.findViewById(id);
    }
}
