/*
 * Shows the comments for one holiday in a pull-to-load list. onCreateProxy reads a score, an
 * optional comment list and a holiday id from the intent extras. A passed-in list is shown at
 * once; with no list but a non-empty id, loadComments fetches the first page. Each later pull-up
 * calls loadComments again for the next page. Every path writes into the single comments list that
 * the adapter holds, and pageNo and totalPage decide when loading more is turned off.
 */
package com.mellevia.ws.schedule.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.model.Comment;
import com.mellevia.ws.model.schedule.CommentEntity;
import com.mellevia.ws.request.ExchangeApiUrls;
import com.mellevia.ws.schedule.adapter.CommentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情
 */
public class CommentActivity extends WBaseActivity {

    @Bind(R.id.xlv_comment)
    XMoveListView xlv_comment;

    @Bind(R.id.ll_circle)
    LinearLayout ll_circle;

    /**
     * The adapter is built on this same list instance, so the code changes it in place
     * (clear/addAll) and then calls notifyDataSetChanged, rather than swapping in a new list.
     */
    private List<CommentEntity> comments = new ArrayList();

    private String holidayId;
    /**
     * Passed to the adapter as a float; it stays 0.0 when no score extra was given.
     */
    private double score;

    /**
     * Next page to request. It starts at 1 and rises only after a successful response that has
     * more pages left.
     */
    private int pageNo = 1;
    /**
     * Taken from each response. The starting value 1 means that a passed-in list with no request
     * has pageNo 1 >= totalPage 1, so refreshAdapter turns load-more off.
     */
    private double totalPage = 1;

    private CommentAdapter adapter;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_result_and_comment);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            score = extras.getDouble("IKEY_SCHEDULE_COMMENT_SCORE");
            // Its items are copied into the field, which is the list the adapter uses.
            ArrayList<CommentEntity> passedComments = extras.getParcelableArrayList("IKEY_SCHEDULE_COMMENT_LIST");
            if (passedComments != null) {
                comments.addAll(passedComments);
            }
            holidayId = extras.getString("PKEY_HOLIDAY_ID");
        }
        // Only pulling up to load more is enabled; onRefresh below is left empty.
        xlv_comment.setPullRefreshEnable(false);
        xlv_comment.setPullLoadEnable(true);
        xlv_comment.setXListViewListener(new XMoveListView.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadComments(true);
            }
        });
        // A passed-in list is shown without any request. With no list and an empty id, nothing
        // loads and the list stays empty.
        if (comments != null && !comments.isEmpty()) {
            refreshAdapter();
        } else {
            if (!TextUtils.isEmpty(holidayId)) {
                loadComments(false);
            }
        }
    }

    private void loadComments(final boolean isLoadMore) {
        // Only the first load shows the loading indicator; load-more requests run without it.
        if (!isLoadMore) showLoading();
        // The JSON body is built by string concatenation. pageNo and the fixed page size of 15 are
        // sent as strings, and a null holidayId would be sent as the text null.
        String params = "{\n" +
                "    \"commentType\": \"HOTAIL_ESTATE\",\n" +
                "    \"relateId\": \""+holidayId+"\",\n" +
                "    \"pageNo\": \""+pageNo+"\",\n" +
                "    \"pageSize\": \"15\"\n" +
                "}";
        requestManager.performRequest(Method.POST, ExchangeApiUrls.getCommentsUrl(), params, new RequestListener2() {
            @Override
            public void onFailure(int errorCode, String responseText, ErrorInfo errorInfo) {
                // A failed request leaves pageNo unchanged, so the next load-more asks for the
                // same page again.
                dismissLoading();
            }

            @Override
            public void onSuccess(int statusCode, String responseText) {
                // The response is handled only while the list view reference is set; otherwise
                // even the loading indicator is left as it was.
                if (xlv_comment != null) {
                    dismissLoading();
                    final Comment comment = GsonUtils.fromJson(responseText, Comment.class);
                    if (comment != null) {
                        // The list, the adapter and the footer state change on the UI thread
                        // because the adapter reads the comments list there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                totalPage = comment.getTotalPage();
                                List<CommentEntity> result = comment.getResult();
                                // A first load replaces any earlier items, and load-more appends
                                // to them.
                                if (!isLoadMore) {
                                    comments.clear();
                                }
                                if (result != null) {
                                    comments.addAll(result);
                                }
                                // The adapter is created on the first response and reused after
                                // that.
                                if (adapter == null) {
                                    adapter = new CommentAdapter(context, comments, (float) score);
                                    xlv_comment.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                // Example: with totalPage 3, a response for page 2 moves pageNo to
                                // 3, and the response for page 3 then turns load-more off without
                                // a further increment.
                                if (pageNo >= totalPage) {
                                    xlv_comment.setPullLoadEnable(false);
                                } else {
                                    pageNo++;
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Used only for a passed-in list. It leaves pageNo as it is, so with the starting values it
     * always turns load-more off.
     */
    private void refreshAdapter() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new CommentAdapter(context, comments, (float) score);
                    xlv_comment.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                if (pageNo >= totalPage) {
                    xlv_comment.setPullLoadEnable(false);
                }
            }
        });
    }
}
