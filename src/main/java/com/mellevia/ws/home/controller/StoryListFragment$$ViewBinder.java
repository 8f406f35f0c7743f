/*
 * Copies the two required views of a StoryListFragment's layout into its package-private fields on
 * bind, and nulls both fields again on unbind.
 */
package com.mellevia.ws.home.controller;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;

public class StoryListFragment$$ViewBinder<T extends StoryListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.lv_content = (XMoveListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'"), R.id.lv_content, "field 'lv_content'");
        target.ll_no_data = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'"), R.id.ll_no_data, "field 'll_no_data'");
    }

    @Override
    public void unbind(T target) {
        // The fragment's request callbacks and UI posts check lv_content for null, so clearing it
        // here makes late responses drop their results.
        target.lv_content = null;
        target.ll_no_data = null;
    }
}
