/*
 * A tab whose view-creation and selection hooks are both empty: it sets no content view and
 * ignores any extras it is given.
 */
package com.mellevia.ws.tab2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mellevia.ws.tab.controller.TabBaseFragment;

public class TabCenterFragment extends TabBaseFragment {

    @Override
    public void onCreateViewProxy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


    }

    @Override
    public void setSelectedId(String extras) {

    }
}
