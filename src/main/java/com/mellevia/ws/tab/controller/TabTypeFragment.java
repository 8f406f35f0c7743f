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
	 * Holds a filter passed to setSelectedId before the view exists. It is applied once
	 * featureFragment is created.
	 */
	String pendingExtra;	
	
	@Override
	public void onCreateViewProxy(LayoutInflater inflater,
	        ViewGroup container, Bundle savedInstanceState) {

		setContentView(R.layout.tab_type_fragment);
		
		featureFragment = new FeatureTypeFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.tab_type_fragment_layout, featureFragment);        
        Bundle options = new Bundle();
        options.putString("IKEY_TAB_TYPE", "IKEY_TYPE");
        featureFragment.setArguments(options);
        transaction.commit(); 
        
        // Applied right after the transaction is queued, using the value stored by setSelectedId.
        // It is null if nothing was selected.
        featureFragment.setTypeFilter(pendingExtra);
	}

	@Override
	public void setSelectedId(String extras) {

		LogManager.i("extras="+extras);
		
        // Before view creation the filter is only stored. A later call overwrites an earlier
        // pending value.
        if(featureFragment!=null)
        	featureFragment.setTypeFilter(extras);
        else
        	pendingExtra=extras;
	}	
	
}
