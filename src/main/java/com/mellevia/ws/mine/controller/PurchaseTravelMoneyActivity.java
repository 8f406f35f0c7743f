/*
 * Shows the travel-money purchase layout; the screen sets its content view and adds no behaviour
 * of its own.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;

public class PurchaseTravelMoneyActivity extends WBaseActivity {
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.purchase_travel_money_activity);
    }
}
