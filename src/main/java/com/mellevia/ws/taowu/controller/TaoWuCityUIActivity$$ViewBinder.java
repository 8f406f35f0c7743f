/*
 * Binds the seven views that TaoWuCityUIActivity declares with @Bind to its fields, looking each
 * one up by id in the source. findRequiredView fails if a view is missing, and the quoted field
 * names appear in that error. unbind nulls all seven fields, and the activities' null checks rely
 * on this to skip callbacks that arrive later.
 */
package com.mellevia.ws.taowu.controller;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;
import com.mellevia.ws.widget.HeadView;

public class TaoWuCityUIActivity$$ViewBinder<T extends TaoWuCityUIActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // castView casts to the field's declared type, such as ListView here and XMoveListView below;
    // mRlLayout and mViewCover are plain View and need no cast.
    target.mLvCity = finder.castView((View) finder.findRequiredView(source, R.id.lv_city_list, "field 'mLvCity'"), R.id.lv_city_list, "field 'mLvCity'");
    target.mLvProject = finder.castView((View) finder.findRequiredView(source, R.id.lv_project_list, "field 'mLvProject'"), R.id.lv_project_list, "field 'mLvProject'");
    target.mRlLayout = (View) finder.findRequiredView(source, R.id.rl_layout, "field 'mRlLayout'");
    target.mTvBottom = finder.castView((View) finder.findRequiredView(source, R.id.tv_bottom, "field 'mTvBottom'"), R.id.tv_bottom, "field 'mTvBottom'");
    target.mViewCover = (View) finder.findRequiredView(source, R.id.view_cover, "field 'mViewCover'");
    target.relativeLayoutNoResult = finder.castView((View) finder.findRequiredView(source, R.id.rl_no_result, "field 'relativeLayoutNoResult'"), R.id.rl_no_result, "field 'relativeLayoutNoResult'");
    target.head_back = finder.castView((View) finder.findRequiredView(source, R.id.head_back, "field 'head_back'"), R.id.head_back, "field 'head_back'");
  }

  @Override public void unbind(T target) {
    target.mLvCity = null;
    target.mLvProject = null;
    target.mRlLayout = null;
    target.mTvBottom = null;
    target.mViewCover = null;
    target.relativeLayoutNoResult = null;
    target.head_back = null;
  }
}
