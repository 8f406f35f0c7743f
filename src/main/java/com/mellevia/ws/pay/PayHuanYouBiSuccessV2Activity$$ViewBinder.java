/*
 * Binds the seven views of the coin payment result screen into the activity's fields, and releases
 * them again. bind looks up each view by its layout id and casts it to the type of its field.
 * unbind sets the same fields back to null so the activity stops holding the views.
 */
package com.mellevia.ws.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;
import com.mellevia.ws.home.view.Kanner;
import com.mellevia.ws.widget.HeadView;

public class PayHuanYouBiSuccessV2Activity$$ViewBinder<T extends PayHuanYouBiSuccessV2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws when an id is missing from the inflated layout, so a
   * layout without one of these ids fails here instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hv_head, "field 'hvHead'");
    target.hvHead = finder.<HeadView>castView(view, R.id.hv_head, "field 'hvHead'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.<TextView>castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_u, "field 'tvU'");
    target.tvU = finder.<TextView>castView(view, R.id.tv_u, "field 'tvU'");
    view = finder.findRequiredView(source, R.id.ll_huanyoubi, "field 'llHuanyoubi'");
    target.llHuanyoubi = finder.<LinearLayout>castView(view, R.id.ll_huanyoubi, "field 'llHuanyoubi'");
    view = finder.findRequiredView(source, R.id.tv_black_u, "field 'tvBlackU'");
    target.tvBlackU = finder.<TextView>castView(view, R.id.tv_black_u, "field 'tvBlackU'");
    // The layout id gallery feeds the field mKanner, so the id and the field name differ here.
    view = finder.findRequiredView(source, R.id.gallery, "field 'mKanner'");
    target.mKanner = finder.<Kanner>castView(view, R.id.gallery, "field 'mKanner'");
  }

  /**
   * unbind nulls exactly the fields that bind set. A field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.hvHead = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvU = null;
    target.llHuanyoubi = null;
    target.tvBlackU = null;
    target.mKanner = null;
  }
}
