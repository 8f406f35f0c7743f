/*
 * Binds HouseLocationActivity's map, header and distance-row views to its fields by id, and clears
 * them again on unbind. bind only looks up and casts views; it attaches no listeners.
 */
package com.mellevia.ws.home.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.mellevia.ws.R;
import com.mellevia.ws.widget.HeadView;

public class HouseLocationActivity$$ViewBinder<T extends HouseLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, quoting the description, if the id is absent from the layout, and
    // castView converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.mv_mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mv_mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.hv_head, "field 'headView'");
    target.headView = finder.castView(view, R.id.hv_head, "field 'headView'");
    view = finder.findRequiredView(source, R.id.ll_distance, "field 'distanceView'");
    target.distanceView = finder.castView(view, R.id.ll_distance, "field 'distanceView'");
    view = finder.findRequiredView(source, R.id.tv_airport, "field 'airportView'");
    target.airportView = finder.castView(view, R.id.tv_airport, "field 'airportView'");
    view = finder.findRequiredView(source, R.id.tv_town, "field 'townView'");
    target.townView = finder.castView(view, R.id.tv_town, "field 'townView'");
    view = finder.findRequiredView(source, R.id.tv_expressway, "field 'expressway'");
    target.expressway = finder.castView(view, R.id.tv_expressway, "field 'expressway'");
    view = finder.findRequiredView(source, R.id.tv_train, "field 'trainView'");
    target.trainView = finder.castView(view, R.id.tv_train, "field 'trainView'");
  }

  /**
   * Nulls each of the seven fields assigned in bind, dropping the activity's references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.mapView = null;
    target.headView = null;
    target.distanceView = null;
    target.airportView = null;
    target.townView = null;
    target.expressway = null;
    target.trainView = null;
  }
}
