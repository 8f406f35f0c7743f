/*
 * Hosts a FeatureTypeFragment child, tagged with the feature tab type, and passes it a filter
 * string. The filter may arrive through setSelectedId before or after the view exists, so it is
 * always kept in extras and applied to the child once the child exists.
 */
package com.mellevia.ws.tab.controller;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.core.common.tool.LogManager;
import com.mellevia.ws.R;
import com.mellevia.ws.feature.ui.FeatureTypeFragment;

public class TabFeatureFragment extends TabBaseFragment {
    FeatureTypeFragment featureFragment;
    String extras;

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.tab_feature_fragment);
        // A child already found in the container, for example after the fragment manager restores
        // state, is reused instead of adding a second one.
        featureFragment = (FeatureTypeFragment) getChildFragmentManager().findFragmentById(R.id.tab_feature_fragment_layout);
        if (featureFragment == null) {
            featureFragment = new FeatureTypeFragment();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.tab_feature_fragment_layout, featureFragment);
            Bundle bundle = new Bundle();
            bundle.putString("IKEY_TAB_TYPE", "IKEY_FEATURE");
            featureFragment.setArguments(bundle);
            transaction.commit();
        }
        // Applies any filter stored before the view was created; extras is null if none was set.
        featureFragment.setFeatureFilter(extras);
    }

    @Override
    public void setSelectedId(String data) {
        LogManager.i("extras=" + data);
        if (featureFragment != null) {
            extras = data;
            featureFragment.setFeatureFilter(data);
        } else {
            extras = data;
        }
    }
}
