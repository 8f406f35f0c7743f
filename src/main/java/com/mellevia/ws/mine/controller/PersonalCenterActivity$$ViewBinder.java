/*
 * Wires PersonalCenterActivity to its layout. Six view fields are looked up by id and cast to
 * their declared types, and the list's item clicks are forwarded to onItemClick. Five views get
 * debounced click listeners: four call clickItem with the clicked view, and the head-images row
 * calls gotoVipCenter. Every lookup is required, so a missing id or a wrong type ends binding with
 * an error quoting the description string. unbind nulls the six fields only; the listeners set
 * here stay attached to their views.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mellevia.ws.R;

public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_personal_center, "field 'listViewPersonalCenter' and method 'onItemClick'");
    target.listViewPersonalCenter = finder.castView(view, R.id.lv_personal_center, "field 'listViewPersonalCenter'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onItemClick(parent, itemView, position, id);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.iv_portrait, "field 'imageViewPortrait'");
    target.imageViewPortrait = finder.castView(view, R.id.iv_portrait, "field 'imageViewPortrait'");
    view = (View) finder.findRequiredView(source, R.id.set_reset_pwd, "field 'tvSetOrChangePwd' and method 'clickItem'");
    target.tvSetOrChangePwd = finder.castView(view, R.id.set_reset_pwd, "field 'tvSetOrChangePwd'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap reaches clickItem only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItem(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_rights_member, "field 'ivRightsMember'");
    target.ivRightsMember = finder.castView(view, R.id.iv_rights_member, "field 'ivRightsMember'");
    view = (View) finder.findRequiredView(source, R.id.iv_tour_card, "field 'ivTourCard'");
    target.ivTourCard = finder.castView(view, R.id.iv_tour_card, "field 'ivTourCard'");
    view = (View) finder.findRequiredView(source, R.id.iv_enterprise, "field 'ivEnterprise'");
    target.ivEnterprise = finder.castView(view, R.id.iv_enterprise, "field 'ivEnterprise'");
    // ll_head_images has no field; only its click handler is bound.
    view = (View) finder.findRequiredView(source, R.id.ll_head_images, "method 'gotoVipCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoVipCenter();
      }
    });
    // clickItem tells these views apart by v.getId(), so the clicked view itself must be passed
    // on.
    view = (View) finder.findRequiredView(source, R.id.rl_portrait_person_center, "method 'clickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItem(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_contact, "method 'clickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItem(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_usual_address, "method 'clickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItem(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listViewPersonalCenter = null;
    target.imageViewPortrait = null;
    target.tvSetOrChangePwd = null;
    target.ivRightsMember = null;
    target.ivTourCard = null;
    target.ivEnterprise = null;
  }
}
