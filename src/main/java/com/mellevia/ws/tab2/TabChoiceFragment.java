package com.mellevia.ws.tab2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mellevia.ws.request.ApiPaths;

public class TabChoiceFragment extends TabMallV2Fragment {

    @Override
    public void onCreateProxyPrepare(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateProxyPrepare(inflater, container, savedInstanceState);
        // Runs after the parent's prepare step, so this URL replaces whatever url held.
        url = ApiPaths.getChoiceUrl();
    }

}
