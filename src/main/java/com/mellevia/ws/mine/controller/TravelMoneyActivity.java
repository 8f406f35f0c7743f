/*
 * Shows the user's travel money balance and its item list, and links to buying more, the detail
 * screen, the instructions and the main screen. onCreateProxy wires the header buttons and shows
 * the loading state. onResume then requests the current detail list each time the screen comes to
 * the front, so the figures refresh after a return from another screen. A parsed reply is stored
 * in travelMoneyInfo and drawn by showTravelMoney on the UI thread, while the callback variant
 * without a result string shows a balance of 0.
 */
package com.mellevia.ws.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.Method;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.MainActivity;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.mine.adapter.TravelMoneyAdapter;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.mine.TravelMoneyInfoEntity;
import com.mellevia.ws.request.WeshareApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.view.LinearLayoutForListView;
import com.mellevia.ws.widget.HeadView;

import java.util.List;

public class TravelMoneyActivity extends WBaseActivity {

    @Bind(R.id.tv_amount_total)
    TextView tv_amount_total;
    @Bind(R.id.hv_tour_coin)
    HeadView hv_tour_coin;
    @Bind(R.id.llfv_list)
    LinearLayoutForListView listView;

    @OnClick({R.id.btn_use, R.id.tv_tour_coin_instruc})
    void onClick(View v) {
        // The binder routes only these two ids here, and any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_use:
                ActivityUtils.startNewActivity(context, BuyTravelMoney2Activity.class);
                break;
            case R.id.tv_tour_coin_instruc:
                ActivityUtils.startNewActivity(context, TourCoinInstrucActivity.class);
                break;
        }
    }

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_travel_money);
        hv_tour_coin.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startNewActivity(context, NewTravelMoneyDetailActivity.class);
            }
        });
        hv_tour_coin.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switch the main screen to the "mine" tab before returning to it
                Intent intent = new Intent("AKEY_CHANGE_TAB");
                intent.putExtra("IKEY_TAB_INDEX", 4);
                sendBroadcast(intent);
                ActivityUtils.startNewActivity(context, MainActivity.class);
            }
        });
        // Either callback in loadTravelMoney dismisses this loading state.
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not just the first one, so a return from the buy screen
        // reloads the balance.
        loadTravelMoney();
    }

    private void loadTravelMoney() {
        // No error toast is shown; the callback without a result string shows 0 instead.
        requestManager.setShowErrorToast(false);
        requestManager.request("excurrency.getExchangeCurrencyDetailListNow", Method.POST, WeshareApiUrls.getApiCenterUrl2(), new ResultCallback() {
            @Override
            public void onResult(int method, String url, String resultStr, ResultInfo resultInfo) {
                dismissLoading();
                // A null view means the binder has unbound the views, so the reply is dropped.
                if (tv_amount_total != null) {
                    // Parsing runs on the callback thread, and only the drawing is posted to the
                    // UI thread.
                    travelMoneyInfo = GsonUtils.fromJson(resultStr, TravelMoneyInfoEntity.class);
                    showTravelMoney();
                }
            }

            @Override
            public void onResult(int method, String url, ResultInfo resultInfo) {
                dismissLoading();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tv_amount_total != null) {
                            tv_amount_total.setText("0");
                        }
                    }
                });
            }
        });
    }

    TravelMoneyInfoEntity travelMoneyInfo;
    List<TravelMoneyInfoEntity.ListEntity> items;
    TravelMoneyAdapter adapter;

    private void showTravelMoney() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A reply that did not parse shows 0 instead of the previous figure.
                if (travelMoneyInfo == null) {
                    tv_amount_total.setText("0");
                } else {
                    items = travelMoneyInfo.getList();
                    tv_amount_total.setText(NumberUtils.formatDouble(travelMoneyInfo.getAmount()));
                    if (items != null && !items.isEmpty()) {
                        // Each non-empty reply gets a new adapter, which replaces the one from the
                        // previous load.
                        adapter = new TravelMoneyAdapter(context, items);
                        listView.setAdapter(adapter);
                    }
                }

            }
        });

    }
}
