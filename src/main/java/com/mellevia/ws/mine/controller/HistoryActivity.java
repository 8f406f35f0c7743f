/*
 * Shows browsing history as a plain list. After the layout is set, the list gets a HistoryAdapter
 * over four numbered items from SampleDataProvider.createNumberedItems, with no request or
 * refresh.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.mine.adapter.HistoryAdapter;
import com.mellevia.ws.test.SampleDataProvider;

/**
 * 浏览记录
 */
public class HistoryActivity extends WBaseActivity {
    @Bind(R.id.list)        ListView listView;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_history);
        listView.setAdapter(new HistoryAdapter(context, SampleDataProvider.createNumberedItems(4)));
    }
}
