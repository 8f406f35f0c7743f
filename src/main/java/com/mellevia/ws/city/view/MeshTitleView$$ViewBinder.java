/*
 * Connects MeshTitleView's three view fields to its inflated layout. bind looks up the title text,
 * the grid and the "more" text by id and casts each one into the target's field, and the lookup
 * fails if a view is missing. unbind clears the same three fields so the target no longer holds
 * the views.
 */
package com.mellevia.ws.city.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;
import com.mellevia.ws.widget.MyGridView;

public class MeshTitleView$$ViewBinder<T extends MeshTitleView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mtv_title, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.mtv_title, "field 'textViewTitle'");
    view = finder.findRequiredView(source, R.id.mtv_grid_view, "field 'gridViewItem'");
    target.gridViewItem = finder.castView(view, R.id.mtv_grid_view, "field 'gridViewItem'");
    view = finder.findRequiredView(source, R.id.tv_more_destination, "field 'moreDestination'");
    target.moreDestination = finder.castView(view, R.id.tv_more_destination, "field 'moreDestination'");
  }

  @Override public void unbind(T target) {
    target.textViewTitle = null;
    target.gridViewItem = null;
    target.moreDestination = null;
  }
}
