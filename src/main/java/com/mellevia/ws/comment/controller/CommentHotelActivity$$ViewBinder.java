/*
 * Connects CommentHotelActivity's eight view fields to views found by id in the given source, and
 * hooks three views to its handlers: the camera row to openCamera, the commit button to commit and
 * the rule text to rule. unbind clears the fields, while the click listeners stay attached to the
 * views.
 */
package com.mellevia.ws.comment.controller;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.MyGridView;
import com.mellevia.ws.comment.view.RatingBar;

public class CommentHotelActivity$$ViewBinder<T extends CommentHotelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.gridview = finder.castView((MyGridView) finder.<View>findRequiredView(source, R.id.gridview, "field 'gridview'"), R.id.gridview, "field 'gridview'");
        // One local is reused for each view that needs a click listener, so a single lookup serves
        // both the cast and setOnClickListener.
        View view;
        view = finder.findRequiredView(source, R.id.ll_camera, "field 'll_camera' and method 'openCamera'");
        target.ll_camera = finder.castView((LinearLayout) view, R.id.ll_camera, "field 'll_camera'");
        // DebouncingOnClickListener guards against repeated clicks in quick succession, so a fast
        // double tap on the row does not open the camera twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openCamera();
            }
        });
        target.rbRating = finder.castView((RatingBar) finder.<View>findRequiredView(source, R.id.rb_rating, "field 'rbRating'"), R.id.rb_rating, "field 'rbRating'");
        target.tvRateText = finder.castView((TextView) finder.<View>findRequiredView(source, R.id.tv_rate_text, "field 'tvRateText'"), R.id.tv_rate_text, "field 'tvRateText'");
        target.tv_title = finder.castView((TextView) finder.<View>findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.etAdvice = finder.castView((EditText) finder.<View>findRequiredView(source, R.id.et_advice, "field 'etAdvice'"), R.id.et_advice, "field 'etAdvice'");
        target.imageCamera = finder.castView((ImageView) finder.<View>findRequiredView(source, R.id.image_camera, "field 'imageCamera'"), R.id.image_camera, "field 'imageCamera'");
        // If the id is absent, the exception message names both the field and the method, taken
        // from this description.
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'commit'");
        target.btnCommit = finder.castView((Button) view, R.id.btn_commit, "field 'btnCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.commit();
            }
        });
        // tv_rule is looked up only to attach the rule handler; no field holds it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_rule, "method 'rule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.rule();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.gridview = null;
        target.ll_camera = null;
        target.rbRating = null;
        target.tvRateText = null;
        target.tv_title = null;
        target.etAdvice = null;
        target.imageCamera = null;
        target.btnCommit = null;
    }
}
