/*
 * Extends the parent binder: it first binds the shared panel views, then attaches an item-click
 * listener to the city list that forwards only the tapped position to onItemClickCity. Unbinding
 * only delegates to the parent, which nulls the fields.
 */
package com.mellevia.ws.taowu.controller;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class TaoWuCityActivity$$ViewBinder<T extends TaoWuCityActivity> extends TaoWuCityUIActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lv_city_list, "method 'onItemClickCity'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onItemClickCity(position);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
