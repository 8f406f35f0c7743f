/*
 * Shows a paged list of comments for one item, whose id and overall score arrive as intent extras.
 * onCreateProxy fills the score header, builds the list inside a pull-to-refresh scroll view and
 * requests page 1. Refresh and load-more both adjust pageNo and call requestComments. Its callback
 * parses a PageEntity, then clears the list on page 1 or appends to it on later pages, and enables
 * load-more only while more pages remain. pageNo and pageEntity are the state shared between the
 * scroll listener and the request callbacks.
 */
package com.mellevia.ws.comment.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.widget.pull.XMoveScrollView;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.comment.adapter.CommentAdapter;
import com.mellevia.ws.comment.view.RatingBar;
import com.mellevia.ws.model.PageEntity;
import com.mellevia.ws.model.comment.AllCommentEntity;
import com.mellevia.ws.request.ApiRequests;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.view.LinearLayoutForListView;

import java.util.ArrayList;
import java.util.List;

public class AllCommentActivity extends WBaseActivity {
    @Bind(R.id.tv_score)
    TextView tv_score;//评论分数评语
    @Bind(R.id.tv_appraisal)
    TextView tv_appraisal;//评论总分
    @Bind(R.id.rb_rating)
    RatingBar rb_rating;//评论的五星
    @Bind(R.id.sv_comment)
    XMoveScrollView sv_comment;
    /**
     * Backing list given to CommentAdapter; it is changed in place and the list view is then
     * refreshed, so the adapter keeps the same reference.
     */
    private List<AllCommentEntity> comments = new ArrayList<AllCommentEntity>();
    CommentAdapter commentAdapter;
    String holidayId;
    double score;
    LinearLayoutForListView listView;
    View contentView;
    /**
     * Last parsed page, read by onLoadMore to compare pageNo with the total page count.
     */
    private PageEntity pageEntity;

    /**
     * 1-based page index sent in the request body; onRefresh resets it to 1, onLoadMore raises it,
     * and a failed request lowers it again.
     */
    int pageNo = 1;//pull to refresh param

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_comment);
        initViews();
        showLoading();
        requestComments();
    }

    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            holidayId = bundle.getString("PKEY_HOLIDAY_ID");
            score = bundle.getDouble("IKEY_SCHEDULE_COMMENT_SCORE");
        }
        // score stays 0.0 when no extras were passed, so the stars, the number and the label then
        // show a zero rating.
        rb_rating.setRating(Float.parseFloat("" + score));
        tv_appraisal.setText(NumberUtils.formatNumberString("" + score));
        tv_score.setText(DisplayUtils.ratingLabelText("" + score));
        // The list sits in a separately inflated layout handed to the scroll view, which is why
        // getView below searches contentView rather than the activity layout.
        contentView = LayoutInflater.from(context).inflate(R.layout.all_comment_content, null);
        listView = (LinearLayoutForListView) getView(R.id.llflv_list);
        sv_comment.setView(contentView);
        //adapter
        commentAdapter = new CommentAdapter(context, comments);
        listView.setAdapter(commentAdapter);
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
        // Load-more stays off until a response shows there is more than one page.
        sv_comment.setPullLoadEnable(false);
    }

    private void requestComments() {
        // JSON body built by hand: holidayId is inserted as a quoted string and pageNo as a
        // number, with a fixed page size of 10.
        String body = "{\"commentType\": \"HOTAIL_ESTATE\"," +
                "\"relateId\": \"" + holidayId + "\"," +
                "\"pageNo\": " + pageNo + ",\"pageSize\": 10}";
        requestManager.performRequest(Method.POST, ApiRequests.getAllCommentListUrl(), body
                , new RequestListener2() {
                    @Override
                    public void onSuccess(int resultCode, String resultContent) {
                        dismissLoading();
                        // Parsing happens in the network callback; the list and scroll view are
                        // only touched inside runOnUiThread.
                        pageEntity = (PageEntity) GsonUtils.fromJson(resultContent, new TypeToken<PageEntity<AllCommentEntity>>() {
                        }.getType());
                        AllCommentActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopRefreshing();
                                if (pageEntity == null) {
                                    return;
                                }
                                List<AllCommentEntity> result = pageEntity.getResult();
                                // A missing or empty result leaves the current list and the
                                // load-more state as they were.
                                if (result == null || result.size() == 0) {
                                    return;
                                }
                                // Example: with getTotalPage() of 3, pages 1 and 2 enable
                                // load-more and page 3 disables it.
                                if (pageNo >= pageEntity.getTotalPage()) {
                                    sv_comment.setPullLoadEnable(false);
                                } else {
                                    sv_comment.setPullLoadEnable(true);
                                }
                                if (pageNo == 1) {
                                    comments.clear();
                                }
                                comments.addAll(result);
                                listView.refresh();
                            }
                        });
                    }

                    @Override
                    public void onFailure(int resultCode, String resultContent, ErrorInfo error) {
                        dismissLoading();
                        // Undoes the increment made in onLoadMore so the next load-more asks for
                        // the same page again; page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        AllCommentActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopRefreshing();
                            }
                        });
                    }
                });
    }

    protected void stopRefreshing() {
        if (sv_comment != null) {
            sv_comment.stopRefresh();
            sv_comment.stopLoadMore();
        }
    }

    /**
     * Resolves ids inside contentView, the inflated list layout, instead of the activity's own
     * layout.
     */
    @Override
    public <T extends View> T getView(int id) {
        return (T) contentView.findViewById(id);
    }
}
