/*
 * Connects a PurchaseOrderFragment's order list, empty-result layout and empty-result text to its
 * fields. It also routes item clicks on the list to onItemClick. unbind sets the three fields back
 * to null.
 */
package com.mellevia.ws.mine.controller;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.mellevia.ws.R;

public class PurchaseOrderFragment$$ViewBinder<T extends com.mellevia.ws.mine.controller.PurchaseOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the item-click listener; the view is cast to
    // AdapterView, so lv_order_purchase_list must be an AdapterView.
    view = finder.findRequiredView(source, R.id.lv_order_purchase_list, "field 'listView' and method 'onItemClick'");
    target.listView = finder.castView(view, R.id.lv_order_purchase_list, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        AdapterView<?> parent,
        View itemView,
        int position,
        long id
      ) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_result, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.rl_no_result, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.tv_no_result, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_no_result, "field 'textView'");
  }

  /**
   * The item-click listener is left on the list view; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.relativeLayout = null;
    target.textView = null;
  }
}
