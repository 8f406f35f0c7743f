/*
 * Shows the user's vacation rights in two tabs, hotel membership cards and vacation houses, on the
 * list and empty view inherited from the base activity. Selecting a tab resets currentPage to 1,
 * stores that tab's API name and calls loadPage. onDataLoaded then reads the same API name to
 * choose the Gson element type. It passes the page through addToShown and rebuilds that tab's
 * adapter on the UI thread. The stored API name is the shared state that links each request to the
 * parser used for its response.
 */
package com.mellevia.ws.vacation.controller;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.core.common.tool.ActivityUtils;
import com.core.common.tool.LogManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.MainActivity;
import com.mellevia.ws.R;
import com.mellevia.ws.model.holiday.RightsCardEntity;
import com.mellevia.ws.model.model.VacationHouseEntity;
import com.mellevia.ws.vacation.adapter.RightsCardAdapter;
import com.mellevia.ws.vacation.adapter.VacationHouseAdapter;

import java.util.ArrayList;
import java.util.List;

//我的度假权益：我的酒店会员卡、我的度假屋

public class MyVacationRightsActivity extends MyRightsCardOrVacationHouseActivity {
    /**
     * Rebuilt each time a house page arrives; rightsCardAdapter plays the same part for the card
     * tab.
     */
    private VacationHouseAdapter houseAdapter;
    private RightsCardAdapter rightsCardAdapter;

    /**
     * Handles the buttons of the base class's empty view: activate opens the activation guide, and
     * buy opens MainActivity with "param" set to "1".
     */
    @Override
    protected void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.btn_to_active:
                startActiveGuide();
                break;
            case R.id.btn_to_buy:
                Bundle bundle = new Bundle();
                bundle.putString("param","1");
                ActivityUtils.startNewActivity(context, MainActivity.class, bundle);
                break;
        }
    }
    private ArrayList<VacationHouseEntity> houseList;
    private ArrayList<RightsCardEntity> rightsCardList;

    @Override
    protected void onDataLoaded(String response) {
         Gson gson = new Gson();
        // The branch follows the API name last set by the tab listener, so these strings must
        // match the ones passed to setApiName.
        if ("space.getMyHotailList".equals(getApiName())){
            ArrayList<VacationHouseEntity> loaded = gson.fromJson(response, new TypeToken<List<VacationHouseEntity>>() {
            }.getType());
            // Gson returns null for an empty response body, so an empty list is used instead; the
            // size check in initListView needs a non-null list.
            if (loaded == null) {
                loaded = new ArrayList<VacationHouseEntity>();
            }
            // The list that addToShown returns from the list shown so far and the new page
            // replaces houseList.
            houseList = addToShown(houseList, loaded);
            initListView();
        } else if ("ebk.queryBenefitCardDetailList".equals(getApiName())) {
            ArrayList<RightsCardEntity> loaded = gson.fromJson(response, new TypeToken<List<RightsCardEntity>>() {}.getType());
            if (loaded == null) {
                loaded = new ArrayList<RightsCardEntity>();
            }
            rightsCardList = addToShown(rightsCardList, loaded);
            showRightsCardList();
        } else {
            // Any other API name leaves both lists as they were and only logs.
            LogManager.e("转换类型错误");
        }
    }

    private void initListView() {
        // Posted to the UI thread because it removes views, sets the adapter and changes
        // visibility.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //移除最初的空白布局再说
                if (emptyView != null) {
                    ((ViewGroup) lvDetailList.getParent()).removeView(emptyView);
                }
                //判断集合中是否有数据
                if (houseList.size() != 0) {//有
                    // The adapter is set in both branches, so an empty result still clears rows
                    // left from the other tab; only the empty branch shows the empty view and
                    // hides llBottom.
                    houseAdapter = new VacationHouseAdapter(context, houseList);
                    lvDetailList.setAdapter(houseAdapter);
                    llBottom.setVisibility(View.VISIBLE);
                } else {//无，显示无数据布局
                    houseAdapter = new VacationHouseAdapter(context, houseList);
                    lvDetailList.setAdapter(houseAdapter);
                    showEmptyView("您暂无已激活度假屋，\n认购完成后请先激活酒店会员卡才可查看", "激活度假屋", "认购度假屋");
					llBottom.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Same steps as initListView, applied to the card list with the card tab's empty message and
     * button labels.
     */
    private void showRightsCardList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //移除最初的空白布局再说
                if (emptyView != null) {
                    ((ViewGroup) lvDetailList.getParent()).removeView(emptyView);
                }
                //判断集合中是否有数据
                if (rightsCardList.size() != 0) {//有
                    rightsCardAdapter = new RightsCardAdapter(context, rightsCardList);
                    lvDetailList.setAdapter(rightsCardAdapter);
                    llBottom.setVisibility(View.VISIBLE);
                } else {//无，显示无数据布局
                    rightsCardAdapter = new RightsCardAdapter(context, rightsCardList);
                    lvDetailList.setAdapter(rightsCardAdapter);
                    showEmptyView("您暂无已激活酒店会员卡，\n认购完成后请先激活酒店会员卡才可查看", "激活酒店会员卡", "认购酒店会员卡");
                    llBottom.setVisibility(View.GONE);

                }
            }
        });
    }
    @Override
    protected void initData() {
        hvHead.setTitle("我的度假权益");
        hvHead.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities stacked above an existing
                // MainActivity instead of placing a new one on top.
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });

        TabLayout.Tab rightsCardTab = tlTabs.newTab().setText("我的酒店会员卡");
        final TabLayout.Tab vacationHouseTab = tlTabs.newTab().setText("我的度假屋");

        // The listener is registered before any tab is selected, so the default selection already
        // goes through onTabSelected and issues the first request.
        tlTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab's list starts again from page 1. Tabs are matched by their text, so these
                // strings must stay identical to the ones passed to newTab above.
                currentPage = 1;
                if ("我的酒店会员卡".equals(tab.getText())) {
                    setApiName("ebk.queryBenefitCardDetailList");
                    loadPage(getApiName());
                } else if ("我的度假屋".equals(tab.getText())) {
                    setApiName("space.getMyHotailList");
                    loadPage(getApiName());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //设置默认是我的酒店会员卡
        rightsCardTab.select();
        // The card tab is added first, which matches its default selection; the order of these
        // calls is the order the tabs are shown.
        tlTabs.addTab(rightsCardTab);
        tlTabs.addTab(vacationHouseTab);
    }

    /**
     * Bound by the ViewBinder: payment history opens RightsMemberMoneyActivity, and activate opens
     * the same guide as the empty-view button.
     */
    @OnClick({R.id.tv_payment_history, R.id.tv_active_vacation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_payment_history:
                ActivityUtils.startNewActivity(context,RightsMemberMoneyActivity.class);
                break;
            case R.id.tv_active_vacation:
                startActiveGuide();
                break;
        }
    }
}
