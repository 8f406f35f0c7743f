package com.mellevia.ws.tab.controller;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.core.common.tool.LogManager;
import com.mellevia.ws.R;
import com.mellevia.ws.feature.ui.FeatureTypeFragment;

public class TabTypeFragment extends TabBaseFragment {
	
	FeatureTypeFragment featureFragment;
	/**
	 * Holds the latest filter passed to setSelectedId. It is applied each time the view is
	 * built.
	 */
	String pendingExtra;	
	
	@Override
	public void onCreateViewProxy(LayoutInflater inflater,
	        ViewGroup container, Bundle savedInstanceState) {

		setContentView(R.layout.tab_type_fragment);
		
		featureFragment = (FeatureTypeFragment) getChildFragmentManager().findFragmentById(R.id.tab_type_fragment_layout);
		if (featureFragment == null) {
			featureFragment = new FeatureTypeFragment();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.tab_type_fragment_layout, featureFragment);
            Bundle options = new Bundle();
            options.putString("IKEY_TAB_TYPE", "IKEY_TYPE");
            featureFragment.setArguments(options);
            transaction.commit();
		}
        
        // Applied right after the transaction is queued, using the value stored by setSelectedId.
        // It is null if nothing was selected.
        featureFragment.setTypeFilter(pendingExtra);
	}

	@Override
	public void setSelectedId(String extras) {

		LogManager.i("extras="+extras);
		
        // The filter is always stored, so a rebuilt view applies the latest one. Before view
        // creation it is only stored.
        pendingExtra=extras;
        if(featureFragment!=null)
        	featureFragment.setTypeFilter(extras);
	}	
	
}
