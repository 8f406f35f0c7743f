/*
 * Binds the five view fields of a FeatureTypeFragment to views looked up by id in a layout source,
 * and clears them again. bind fetches each required view through the Finder and casts it to the
 * field's type, passing a field description that ButterKnife uses in its error if the view is
 * missing or has the wrong type. unbind nulls the same five fields so the fragment no longer holds
 * views.
 */
package com.mellevia.ws.feature.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;
import com.mellevia.ws.view.ScrollHorizontalListView;
import com.mellevia.ws.widget.HeadView;

public class FeatureTypeFragment$$ViewBinder<T extends FeatureTypeFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field needs a lookup and then a cast. Both calls get the same id and description,
        // so a failure names the field.
        view = finder.findRequiredView(source, R.id.hv_feature_type_fragment_head,
                "field 'headView'");
        target.headView = (HeadView) finder.castView(view, R.id.hv_feature_type_fragment_head,
                "field 'headView'");
        view = finder.findRequiredView(source, R.id.hlv_feature_sort, "field 'featureSortView'");
        target.featureSortView = (ScrollHorizontalListView) finder.castView(view, R.id.hlv_feature_sort,
                "field 'featureSortView'");
        view = finder.findRequiredView(source, R.id.lv_tab_feature, "field 'listView'");
        target.listView = (XMoveListView) finder.castView(view, R.id.lv_tab_feature, "field 'listView'");
        view = finder.findRequiredView(source, R.id.rl_no_result, "field 'noResultView'");
        target.noResultView = (RelativeLayout) finder.castView(view, R.id.rl_no_result, "field 'noResultView'");
        view = finder.findRequiredView(source, R.id.tv_no_result, "field 'textViewNoResult'");
        target.textViewNoResult = (TextView) finder.castView(view, R.id.tv_no_result,
                "field 'textViewNoResult'");
    }

    @Override
    public void unbind(T target) {
        // These must be the same five fields that bind sets. A field left out here would keep its
        // view after unbind.
        target.headView = null;
        target.featureSortView = null;
        target.listView = null;
        target.noResultView = null;
        target.textViewNoResult = null;
    }
}
