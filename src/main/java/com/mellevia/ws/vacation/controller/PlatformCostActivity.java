/*
 * Platform cost screen whose setup consists of setting the activity_platform_cost layout, which
 * holds the list bound into the list field.
 */
package com.mellevia.ws.vacation.controller;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.core.common.base.BaseActivity;
import com.mellevia.ws.R;
import com.mellevia.ws.vacation.adapter.PlatformCostAdapter;

public class PlatformCostActivity extends BaseActivity {

    @Bind(R.id.list)
    ListView list;
    private PlatformCostAdapter costAdapter;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_platform_cost);
    }
}
