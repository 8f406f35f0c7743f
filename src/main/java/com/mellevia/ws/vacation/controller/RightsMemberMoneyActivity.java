/*
 * Shows the membership period and the user's membership orders that await verification.
 * onCreateProxy sets the layout, fills the period row from stored preferences and shows the
 * loading indicator. onResume then requests the orders each time the screen returns, and the
 * callback dismisses loading and fills the list.
 */
package com.mellevia.ws.vacation.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.request.Method;
import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.mine.controller.BecomeRightsExchangeMemberActivity;
import com.mellevia.ws.model.ResultInfo;
import com.mellevia.ws.model.mall.ExchangeRecordEntity;
import com.mellevia.ws.request.ApiUrls;
import com.mellevia.ws.request.callback.ResultCallback;
import com.mellevia.ws.request.callback.ResultRequest;
import com.mellevia.ws.vacation.adapter.ExchangeRecordAdapter;
import com.mellevia.ws.view.LinearLayoutForListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RightsMemberMoneyActivity extends WBaseActivity {
    @Bind(R.id.tv_time)
    TextView timeView;
    @Bind(R.id.lv_list)
    LinearLayoutForListView listView;
    @Bind(R.id.ll_time)
    LinearLayout timeLayout;

    ExchangeRecordAdapter recordAdapter;

    ResultRequest requestClient;
    List<ExchangeRecordEntity> exchangeRecords;
    /**
     * Sent as the page_size text "1000", so a single request asks for up to that many orders and
     * no further pages are loaded.
     */
    private final int pageSize=1000;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.rights_member_money_activity);
        requestClient=new ResultRequest(context);
        String startTime=mPreferences.getPrefString("PKEY_RIGHTS_MEMBER_BEGIN");
        String endTime=mPreferences.getPrefString("PKEY_RIGHTS_MEMBER_END");
        // The period row is shown only when a start time is stored and DateUtils.remainingDays
        // gives a non-null result for the end time; otherwise the row is hidden.
        if(startTime!=null&&DateUtils.remainingDays(endTime)!=null){
            timeLayout.setVisibility(View.VISIBLE);
            timeView.setText("会籍时间："+DateUtils.toDateDot(startTime)+"-"+DateUtils.toDateDot(endTime));
        }else {
            timeLayout.setVisibility(View.GONE);
        }
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list after the user returns from the membership purchase
        // screen that the pay view opens.
        loadExchangeRecords();
    }

    private void loadExchangeRecords() {
        Map<String,String> params=new HashMap<>();
        // Limits the request to AFFILIATION orders with status waitVerify.
        params.put("orderType", "AFFILIATION");
        params.put("page_size",pageSize+"");
        params.put("status", "waitVerify");
        requestClient.request("orders.v2.orderList", Method.POST, ApiUrls.getApiCenterUrl2(), params, new ResultCallback() {
            @Override
            public void onResult(int code, String msg, String result, ResultInfo resultInfo) {
                // timeView is null once the binder has unbound the views, so a reply arriving
                // after that returns without touching the screen.
                if(timeView==null) return;
                dismissLoading();
                // Kept in a field so the UI-thread runnable reads the parsed list; a null or empty
                // result leaves any earlier adapter in place.
                exchangeRecords=GsonUtils.fromJson(result,new TypeToken<List<ExchangeRecordEntity>>(){}.getType());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(exchangeRecords!=null&&!exchangeRecords.isEmpty()){
                            recordAdapter=new ExchangeRecordAdapter(context,exchangeRecords);
                            listView.setAdapter(recordAdapter);
                        }
                    }
                });
            }

            // The overload without a result body still dismisses the loading indicator, so the
            // indicator does not stay up on that path.
            @Override
            public void onResult(int code, String msg, ResultInfo resultInfo) {
                dismissLoading();
            }
        });
    }

    @OnClick(R.id.tv_pay_money)
    void onClick(View view){
        switch (view.getId()){
            case R.id.tv_pay_money:
                ActivityUtils.startNewActivity(context, BecomeRightsExchangeMemberActivity.class);
                break;
        }
    }
}
