/*
 * Activity that only inflates the refund layout and adds no behavior of its own.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;

public class RefundActivity extends WBaseActivity {
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_refund);
    }
}
