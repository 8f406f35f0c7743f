/*
 * Wires the story screen's view fields and click handling. bind looks up each required view in the
 * source by resource id, casts it to the field's type and stores it on the target activity. It
 * also attaches a debounced listener that forwards clicks to the target's single onClick for the
 * two next-story controls, the back button and the share button. unbind clears the same twelve
 * fields, so the activity's null checks can tell that its views are gone.
 */
package com.mellevia.ws.home.controller;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;
import com.mellevia.ws.view.CusScrollView;

public class CustomerStoryActivity$$ViewBinder<T extends com.mellevia.ws.home.controller.CustomerStoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the source, and the quoted description names
   * the field or method in that failure; castView likewise names the field if the view is not of
   * the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv_scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.sv_scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'contentLinearLayout'");
    target.contentLinearLayout = finder.castView(view, R.id.ll_content, "field 'contentLinearLayout'");
    view = finder.findRequiredView(source, R.id.iv_story_iamge, "field 'imageViewStory'");
    target.imageViewStory = finder.castView(view, R.id.iv_story_iamge, "field 'imageViewStory'");
    view = finder.findRequiredView(source, R.id.tv_story_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.tv_story_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.tv_story_summary, "field 'textViewSummary'");
    target.textViewSummary = finder.castView(view, R.id.tv_story_summary, "field 'textViewSummary'");
    // One lookup serves both the field and the click handler, which is why the description
    // mentions both.
    view = finder.findRequiredView(source, R.id.image_next, "field 'image_next' and method 'onClick'");
    target.image_next = finder.castView(view, R.id.image_next, "field 'image_next'");
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.image_footer, "field 'image_footer'");
    target.image_footer = finder.castView(view, R.id.image_footer, "field 'image_footer'");
    view = finder.findRequiredView(source, R.id.image_center, "field 'image_center'");
    target.image_center = finder.castView(view, R.id.image_center, "field 'image_center'");
    view = finder.findRequiredView(source, R.id.tv_next_title, "field 'tv_next_title'");
    target.tv_next_title = finder.castView(view, R.id.tv_next_title, "field 'tv_next_title'");
    view = finder.findRequiredView(source, R.id.tv_footer_next_title, "field 'tv_footer_next_title' and method 'onClick'");
    target.tv_footer_next_title = finder.castView(view, R.id.tv_footer_next_title, "field 'tv_footer_next_title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_next_story, "field 'nextStoryLayout'");
    target.nextStoryLayout = finder.castView(view, R.id.ll_next_story, "field 'nextStoryLayout'");
    view = finder.findRequiredView(source, R.id.fl_footer, "field 'fl_footer'");
    target.fl_footer = finder.castView(view, R.id.fl_footer, "field 'fl_footer'");
    // Back and share are bound only to onClick; the activity keeps no field for them, so unbind
    // has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.contentLinearLayout = null;
    target.imageViewStory = null;
    target.textViewName = null;
    target.textViewSummary = null;
    target.image_next = null;
    target.image_footer = null;
    target.image_center = null;
    target.tv_next_title = null;
    target.tv_footer_next_title = null;
    target.nextStoryLayout = null;
    target.fl_footer = null;
  }
}
