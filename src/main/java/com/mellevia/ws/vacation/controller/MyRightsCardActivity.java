/*
 * Lists the user's hotel rights cards page by page on top of the shared list screen. initData sets
 * the API name and loads page 1. Each server result arrives in onDataLoaded, which parses it,
 * merges it with earlier pages through addToShown, and installs a new adapter on the UI thread. It
 * then shows either the empty view with activate and buy buttons or the bottom bar. The buttons
 * open the activation guide, a payment history screen or a hotel search.
 */
package com.mellevia.ws.vacation.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.core.common.third.GsonUtils;
import com.core.common.tool.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.model.holiday.RightsCardEntity;
import com.mellevia.ws.schedule.controller.SearchResultActivity;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.vacation.adapter.RightsCardAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyRightsCardActivity extends MyRightsCardOrVacationHouseActivity {

    /**
     * Holds every card shown so far; page 1 replaces it and later pages are appended to it.
     */
    private ArrayList<RightsCardEntity> rightsCards;
    private RightsCardAdapter rightsCardAdapter;

    @Override
    protected void initData() {
        // The API name must be set before the first page is loaded here, and before any refresh or
        // load-more, because all of them pass it to loadPage.
        setApiName("ebk.queryBenefitCardDetailList");
        hvHead.setTitle("我的酒店会员卡");
        loadPage(getApiName());
    }


    @Override
    protected void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.btn_to_active:
                startActiveGuide();
                break;
            case R.id.btn_to_buy:
                Bundle bundle = new Bundle();
                bundle.putString(AppKeys.selfReference, "酒店");
                // If a search screen is already in the task, the screens above it are closed.
                ActivityUtils.startNewActivity(context, SearchResultActivity.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDataLoaded(String result) {

        // Example: on page 2 with 10 cards shown and 10 parsed, rightsCards becomes 20 cards with
        // the earlier ones first; an unreadable result leaves it null.
        rightsCards = addToShown(rightsCards, GsonUtils.fromJson(result, new TypeToken<List<RightsCardEntity>>() {
        }.getType()));

        if (rightsCards == null || rightsCards.size() == 0) {

            // The list shows the empty view as a row only once it has an adapter, so one is set for
            // the empty list too; it also clears rows an earlier load left.
            rightsCardAdapter = new RightsCardAdapter(context, rightsCards);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lvDetailList.setAdapter(rightsCardAdapter);
                    showEmptyView("您暂无已激活酒店会员卡，\n认购完成后请先激活酒店会员卡才可查看", "激活酒店会员卡", "认购酒店会员卡");
                }
            });

        } else {
            // A new adapter over the merged list replaces the old one on every load.
            rightsCardAdapter = new RightsCardAdapter(context, rightsCards);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lvDetailList.setAdapter(rightsCardAdapter);
                    llBottom.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @OnClick({R.id.tv_payment_history, R.id.tv_active_vacation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_payment_history:
                ActivityUtils.startNewActivity(context, RightsMemberMoneyActivity.class);
                break;
            case R.id.tv_active_vacation:
                startActiveGuide();
                break;
            default:
                break;
        }
    }
}
