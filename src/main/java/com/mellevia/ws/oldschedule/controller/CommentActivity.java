/*
 * Shows a schedule's comments. It reads a score and a parcelable comment list from the launching
 * intent's extras. Only when the list is non-empty does it show the list view, put a centred arc
 * score view in a header above it, and fill the list through CommentListAdapter.
 */
package com.mellevia.ws.oldschedule.controller;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.model.schedule.CommentEntity;
import com.mellevia.ws.oldschedule.comment.CommentListAdapter;
import com.mellevia.ws.schedule.view.ArcScoreView;

import java.util.List;

public class CommentActivity extends WBaseActivity {
    /**
     * Stays 0 when there are no extras, and getDouble also returns 0 when the score key is absent.
     */
    double score;
    List<CommentEntity> comments;

    @Bind(R.id.lv_comment) ListView lvComment;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.old_activity_search_result_and_comment);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            score = bundle.getDouble("IKEY_SCHEDULE_COMMENT_SCORE");
            comments = bundle.getParcelableArrayList("IKEY_SCHEDULE_COMMENT_LIST");
        }
        // Covers missing extras and a missing or empty list alike; in those cases the list view
        // gets no header or adapter.
        if (comments != null && !comments.isEmpty()) {
            setupCommentList();
        }
    }

    private void setupCommentList() {
        lvComment.setVisibility(View.VISIBLE);
        ArcScoreView arcScoreView = new ArcScoreView(context, (float) score);
        arcScoreView.setDegree(5.0F);
        LinearLayout arcScoreLayout = new LinearLayout(context);
        // AbsListView.LayoutParams is used because this layout becomes a ListView header, and
        // ListView expects that type for its children.
        AbsListView.LayoutParams arcParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        arcScoreLayout.setPadding(0, 20, 0, 0);
        arcScoreLayout.setLayoutParams(arcParams);
        arcScoreLayout.setGravity(Gravity.CENTER);
        arcScoreLayout.addView(arcScoreView);
        // The header is added before setAdapter, which older Android versions require.
        lvComment.addHeaderView(arcScoreLayout);

        CommentListAdapter convertAdapter = new CommentListAdapter(context, comments);
        lvComment.setAdapter(convertAdapter);
    }
}
