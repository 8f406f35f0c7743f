/*
 * Payment history screen. It sets its layout and fills the bound list with a PaymentHistoryAdapter
 * built over the names from SampleDataProvider.getSampleNames().
 */
package com.mellevia.ws.vacation.controller;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.test.SampleDataProvider;
import com.mellevia.ws.vacation.adapter.PaymentHistoryAdapter;
import com.mellevia.ws.widget.HeadView;

public class PaymentHistoryActivity extends WBaseActivity {
    @Bind(R.id.lv_list)
    ListView listView;
    @Bind(R.id.hv_head)
    HeadView headView;

    PaymentHistoryAdapter historyAdapter;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.payment_history_activity);
        // Each creation builds a new adapter, so the list shows whatever getSampleNames returns at
        // that moment.
        historyAdapter = new PaymentHistoryAdapter(context, SampleDataProvider.getSampleNames());
        listView.setAdapter(historyAdapter);
    }
}
