/*
 * Connects HeadView's six view fields (left icon, title, right container, two right icons and
 * right text) to the views with matching ids in the source, and nulls them on unbind.
 */
package com.mellevia.ws.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class HeadView$$ViewBinder<T extends HeadView> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required and cast to the field's declared type, so the layout must hold all
   * six ids with matching view classes; the quoted field name identifies any view that is missing
   * or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_head_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'mHeadRight'");
    target.mHeadRight = finder.castView(view, R.id.head_right, "field 'mHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_head_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right2, "field 'mIvRight2'");
    target.mIvRight2 = finder.castView(view, R.id.iv_head_right2, "field 'mIvRight2'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight'");
    target.mTvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'");
  }

  /**
   * Drops every view reference so the header no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mHeadRight = null;
    target.mIvRight = null;
    target.mIvRight2 = null;
    target.mTvTitleRight = null;
  }
}
