/*
 * Binds the four views that AllCommentActivity reads through tv_score, tv_appraisal, rb_rating and
 * sv_comment, looking each one up by id in the given source and casting it to the field's type;
 * unbind sets those fields back to null.
 */
package com.mellevia.ws.comment.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.core.common.widget.pull.XMoveScrollView;
import com.mellevia.ws.R;
import com.mellevia.ws.comment.view.RatingBar;

public class AllCommentActivity$$ViewBinder<T extends AllCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws with the quoted field description if the id is absent, so each
        // bound id must exist in the activity's layout.
        target.tv_score = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'"), R.id.tv_score, "field 'tv_score'");
        target.tv_appraisal = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_appraisal, "field 'tv_appraisal'"), R.id.tv_appraisal, "field 'tv_appraisal'");
        target.rb_rating = finder.castView((RatingBar) finder.findRequiredView(source, R.id.rb_rating, "field 'rb_rating'"), R.id.rb_rating, "field 'rb_rating'");
        target.sv_comment = finder.castView((XMoveScrollView) finder.<View>findRequiredView(source, R.id.sv_comment, "field 'sv_comment'"), R.id.sv_comment, "field 'sv_comment'");
    }

    @Override
    public void unbind(T target) {
        target.tv_score = null;
        target.tv_appraisal = null;
        target.rb_rating = null;
        target.sv_comment = null;
    }
}
