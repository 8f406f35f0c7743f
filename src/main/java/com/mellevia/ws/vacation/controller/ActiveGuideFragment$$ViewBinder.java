/*
 * Binds ActiveGuideFragment's annotated view fields to views in the inflated layout and sends
 * clicks on both member buttons to the fragment's onClick. bind must run before the fields are
 * used, and unbind clears them again.
 */
package com.mellevia.ws.vacation.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class ActiveGuideFragment$$ViewBinder<T extends com.mellevia.ws.vacation.controller.ActiveGuideFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is not in the layout, so every id here must exist in the
   * fragment's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_active_imformation, "field 'tvActiveImformation'");
    target.tvActiveImformation = finder.castView(view, R.id.tv_active_imformation, "field 'tvActiveImformation'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.btn_active_personal_member, "field 'btnActivePersonalMember' and method 'onClick'");
    target.btnActivePersonalMember = finder.castView(view, R.id.btn_active_personal_member, "field 'btnActivePersonalMember'");
    // DebouncingOnClickListener drops clicks that come immediately after one it has already
    // handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_active_enterprise_member, "field 'btnActiveEnterpriseMember' and method 'onClick'");
    target.btnActiveEnterpriseMember = finder.castView(view, R.id.btn_active_enterprise_member, "field 'btnActiveEnterpriseMember'");
    // This shares the same onClick as the personal button, and the fragment tells the two apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.tvActiveImformation = null;
    target.text = null;
    target.btnActivePersonalMember = null;
    target.btnActiveEnterpriseMember = null;
  }
}
