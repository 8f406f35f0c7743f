/*
 * Lists the user's vacation houses page by page on top of the shared list screen. initData sets
 * the API name and loads page 1. onDataLoaded parses each reply, merges it with earlier pages
 * through addToShown, and installs a new adapter on the UI thread, showing the empty view or the
 * bottom bar. The empty-view buttons go through onButtonClick and the bottom-bar buttons through
 * onClick; they open the activation guide, payment history or a vacation-house search.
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
import com.mellevia.ws.model.model.VacationHouseEntity;
import com.mellevia.ws.schedule.controller.SearchResultActivity;
import com.mellevia.ws.support.AppKeys;
import com.mellevia.ws.vacation.adapter.VacationHouseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyVacationHouseActivity extends MyRightsCardOrVacationHouseActivity{

    private VacationHouseAdapter vacationAdapter;
    /**
     * Every house shown so far; page 1 replaces it and later pages are appended.
     */
    private ArrayList<VacationHouseEntity> vacationHouses;

    @Override
    protected void initData() {
        // Must be set before the first page is loaded here, and before any refresh or load-more,
        // because all of them pass it to loadPage.
        setApiName("space.getMyHotailList");
        hvHead.setTitle("我的度假屋");
        loadPage(getApiName());
    }

    @Override
    protected void onDataLoaded(String result) {
        // Example: on page 3 with 20 houses shown and 5 parsed, vacationHouses becomes 25 houses
        // with the earlier ones first; an unreadable reply leaves it null.
        vacationHouses = addToShown(vacationHouses, GsonUtils.fromJson(result,new TypeToken<List<VacationHouseEntity>>() {}.getType()));

        if(vacationHouses == null || vacationHouses.size() == 0){
            // The list shows the empty view as a row only once it has an adapter, so one is set for
            // the empty list too; it also clears rows an earlier load left.
            vacationAdapter = new VacationHouseAdapter(context,vacationHouses);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lvDetailList.setAdapter(vacationAdapter);
                    showEmptyView("您暂无已激活度假屋，\n认购完成后请先激活酒店会员卡才可查看", "激活度假屋", "认购度假屋");
                }
            });

        }else {
            // A fresh adapter over the merged list replaces the previous one on each load.
            vacationAdapter = new VacationHouseAdapter(context,vacationHouses);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lvDetailList.setAdapter(vacationAdapter);
                    llBottom.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    protected void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.btn_to_active:
                startActiveGuide();
                break;
            case R.id.btn_to_buy:

                Bundle bundle = new Bundle();
                bundle.putString(AppKeys.selfReference, "度假屋");
                // If a search screen is already in the task, the screens above it are closed.
                ActivityUtils.startNewActivity(context, SearchResultActivity.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            default:
                break;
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
