/*
 * Lists the user's own comments page by page inside a pull-to-refresh scroll view, following the
 * same flow as AllCommentActivity. initViews wires up the list and the scroll listener,
 * requestComments posts the current pageNo, and the UI-thread callback replaces or appends results
 * and toggles load-more. Each first-page response also posts a CommentNumberEntity on the default
 * EventBus, carrying the total result count with already set to true. No loading dialog is shown,
 * and an empty first page still clears the list.
 */
package com.mellevia.ws.comment.controller;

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
import com.mellevia.ws.WBaseFragment;
import com.mellevia.ws.comment.adapter.CommentAdapter;
import com.mellevia.ws.model.PageEntity;
import com.mellevia.ws.model.comment.AllCommentEntity;
import com.mellevia.ws.model.comment.CommentNumberEntity;
import com.mellevia.ws.request.ApiRequests;
import com.mellevia.ws.view.LinearLayoutForListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AlreadyCommentFragment extends WBaseFragment {
    @Bind(R.id.sv_comment)
    XMoveScrollView sv_comment;
    List<AllCommentEntity> comments = new ArrayList<>();
    CommentAdapter adapter;
    LinearLayoutForListView listView;
    /**
     * 1-based page index shared by the scroll listener and the request callbacks; onRefresh resets
     * it, onLoadMore raises it, and a failure lowers it.
     */
    int pageNo = 1;//pull to refresh param
    private PageEntity pageEntity;
    View contentView;

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.my_comment_fragment);
        initViews();
        requestComments();

    }

    private void initViews() {
        // Inflated separately and handed to sv_comment; getView is overridden to search this view,
        // so it must be assigned before getView is called.
        contentView = LayoutInflater.from(context).inflate(R.layout.all_comment_content, null);
        listView = (LinearLayoutForListView) getView(R.id.llflv_list);
        sv_comment.setView(contentView);
        //adapter
        adapter = new CommentAdapter(context, comments);
        listView.setAdapter(adapter);
        //pull to refresh
        sv_comment.setIXScrollViewListener(new XMoveScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                requestComments();
            }

            @Override
            public void onLoadMore() {
                if (pageNo < pageEntity.getTotalPage()) {
                    pageNo++;
                    requestComments();
                }
            }
        });
        // Off until a response reports more than one page.
        sv_comment.setPullLoadEnable(false);
    }


    private void requestComments() {
        // No item id is sent, only the paging fields with a fixed size of 10.
        String body = "{\"pageNo\": " + pageNo + ",\"pageSize\": 10}";
        requestManager.performRequest(Method.POST, ApiRequests.getMyCommentListUrl(), body,
                new RequestListener2() {
                    @Override
                    public void onSuccess(int resultCode, String resultContent) {
                        pageEntity = (PageEntity) GsonUtils.fromJson(resultContent, new TypeToken<PageEntity<AllCommentEntity>>() {
                        }.getType());
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (pageEntity == null) {
                                    stopRefreshing();
                                    return;
                                }
                                List<AllCommentEntity> result = pageEntity.getResult();
                                // An empty later page just stops the spinner; an empty first page
                                // falls through, so the list is cleared and a count is still
                                // posted.
                                if ((result == null || result.size() == 0) && pageNo > 1) {
                                    stopRefreshing();
                                    return;
                                }
                                // Example: with 2 total pages, page 1 enables load-more and page 2
                                // disables it.
                                if (pageNo >= pageEntity.getTotalPage()) {
                                    sv_comment.setPullLoadEnable(false);
                                } else {
                                    sv_comment.setPullLoadEnable(true);
                                }
                                if (pageNo == 1) {
                                    comments.clear();
                                    CommentNumberEntity commentNumberEntity = new CommentNumberEntity();
                                    commentNumberEntity.setAlready(true);
                                    // Carries getTotalResults from the response rather than the
                                    // size of the page just received.
                                    commentNumberEntity.setCount(pageEntity.getTotalResults());
                                    EventBus.getDefault().post(commentNumberEntity);
                                }
                                if (result != null) {
                                    comments.addAll(result);
                                }
                                listView.refresh();
                                stopRefreshing();
                            }
                        });
                    }

                    @Override
                    public void onFailure(int resultCode, String resultContent, ErrorInfo error) {
                        // Undoes the load-more increment so the same page is requested next time.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopRefreshing();
                            }
                        });
                    }
                }
        );
    }

    private void stopRefreshing() {
        if (sv_comment != null) {
            sv_comment.stopRefresh();
            sv_comment.stopLoadMore();
        }
    }

    /**
     * Resolves ids inside contentView instead of the fragment's own layout.
     */
    @Override
    public <T extends View> T getView(int id) {
        return (T) contentView.findViewById(id);
    }
}
