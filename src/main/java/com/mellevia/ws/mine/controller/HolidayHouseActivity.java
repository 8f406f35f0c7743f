/*
 * Shows a pull-to-refresh list of holiday houses that starts empty, with an empty-state layout,
 * and never receives data. Both refresh and load-more just post stopListLoading on a Handler two
 * seconds later.
 */
package com.mellevia.ws.mine.controller;

import android.os.Bundle;
import android.os.Handler;

import butterknife.Bind;

import com.core.common.widget.pull.XMoveListView;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.mine.adapter.HolidayHouseAdapter;

import java.util.ArrayList;
import java.util.List;

public class HolidayHouseActivity extends WBaseActivity {
    List<String> houseDataList;
    @Bind(R.id.lv_list)              XMoveListView listView;
    private Handler refreshHandler;
    HolidayHouseAdapter houseAdapter;
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.holiday_house_activity);
        setupHouseList();
    }

    public void setupHouseList() {
        listView.setEmptyView(R.layout.no_holiday_house_data);
        houseDataList = new ArrayList<>();
        houseAdapter = new HolidayHouseAdapter(this,houseDataList);
        listView.setAdapter(houseAdapter);
        // Handler() uses the looper of the thread running onCreateProxy, and the delayed runnables
        // run on that thread.
        refreshHandler = new Handler();
        // 刷新和加载更多均不加载数据，两秒后结束加载状态
        listView.setXListViewListener(new XMoveListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopListLoading();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopListLoading();
                    }
                }, 2000);
            }
        });
        // Enables the pull-up gesture, so onLoadMore can fire as well as onRefresh.
        listView.setPullLoadEnable(true);
    }

    private void stopListLoading(){
        // A delayed runnable can fire after unbind has cleared listView, and the null check skips
        // it then. Both stop calls run whichever gesture started the loading.
        if(listView != null){
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }
}
