/*
 * Binds the activity's pinyinSortListView field to the view with id pslv_sort, throwing through
 * findRequiredView if that view is absent, and unbind sets the field back to null.
 */
package com.mellevia.ws.city.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.mellevia.ws.R;
import com.mellevia.ws.city.view.PinyinSortListView;

public class CitySelectActivity$$ViewBinder<T extends CitySelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.pinyinSortListView = (PinyinSortListView) finder.castView((View) finder.findRequiredView(source, R.id.pslv_sort, "field 'pinyinSortListView'"), R.id.pslv_sort, "field 'pinyinSortListView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, the activity holds no reference to the list view.
        target.pinyinSortListView = null;
    }
}
