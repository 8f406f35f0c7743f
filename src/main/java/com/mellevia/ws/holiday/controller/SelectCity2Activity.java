/*
 * Screen for picking a destination city, which returns the choice to its caller as the
 * "IKEY_SELECT_CITY" extra. onCreateProxy builds the adapter and loads the saved history, then
 * fetches the destination list. On success it fills cityList with header rows and then letter
 * groups, and redraws the list. Picking a city puts it first in a history of up to three entries,
 * kept as JSON in preferences under "PKEY_SELECT_CITY_HISTORY", and then closes the screen.
 */
package com.mellevia.ws.holiday.controller;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.holiday.adapter.CityListAdapter;
import com.mellevia.ws.holiday.view.SideLetterBar;
import com.mellevia.ws.model.schedule.DestEntity;
import com.mellevia.ws.model.schedule.DestListEntity;
import com.mellevia.ws.request.WeshareApiUrls;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectCity2Activity extends WBaseActivity {

    @Bind(R.id.lv_all_city)
    ListView lv_all_city;
    @Bind(R.id.slb_letter_bar)
    SideLetterBar slb_letter_bar;
    private DestListEntity destList;
    private List<DestEntity> cityList = new ArrayList<>();
    private List<DestEntity> historyList = new ArrayList<>();
    CityListAdapter cityAdapter;
    DestEntity selectedCity;

    /**
     * initViews must run before loadCities, because the request callback fills the adapter that
     * initViews creates.
     */
    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_city2);
        initViews();
        showLoading();
        loadCities();
    }


    private void initViews() {
        selectedCity = (DestEntity) this.getIntent().getSerializableExtra("IKEY_CURRENT_SELECT_CITY");
        cityAdapter = new CityListAdapter(context, cityList);
        cityAdapter.setSelectedCity(selectedCity);
        lv_all_city.setAdapter(cityAdapter);

        // Placed after the adapter is created, because loadHistory passes the history straight to
        // cityAdapter.
        loadHistory();

        cityAdapter.setOnCitySelectedListener(new CityListAdapter.OnCitySelectedListener() {
            @Override
            public void onCitySelected(DestEntity city) {
                finishWithCity(city);
            }
        });

        slb_letter_bar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {

            @Override
            public void onLetterChanged(String letter) {
                // The side bar's letter maps to the row index of that letter group, and the list
                // scrolls to it.
                int position = cityAdapter.getPositionForLetter(letter);
                lv_all_city.setSelection(position);
            }
        });


    }

    private void loadCities() {
        requestManager.performRequest(Method.GET, WeshareApiUrls.getDestsPageTypeUrl(), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, final String response) {
                destList = GsonUtils.fromJson(response, DestListEntity.class);
                dismissLoading();
                if (destList != null) {
                    // cityList is the adapter's backing list, so its changes and
                    // notifyDataSetChanged are done together on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Adds the current, history and hot header rows first, so they sit
                            // above the letter groups.
                            addSpecialEntries();
                            List<DestListEntity.PinyinDestsEntity> pinyinDestsEntities = destList.getPinyinDests();
                            if (!pinyinDestsEntities.isEmpty()) {
                                for (DestListEntity.PinyinDestsEntity pinyinDestsEntity : pinyinDestsEntities) {
                                    // Each group starts with a row that has only a letter set,
                                    // which acts as the section header for the adapter.
                                    DestEntity letterEntry = new DestEntity();
                                    letterEntry.setLetter(pinyinDestsEntity.getLetter());
                                    cityList.add(letterEntry);
                                    cityList.addAll(pinyinDestsEntity.getDests());
                                }
                            }
                            if (cityList != null) {
                                cityAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(int statusCode, String error, ErrorInfo errorInfo) {
                dismissLoading();
            }
        });
    }


    /**
     * 添加"当前","历史","热门"这几项到cityList，并在热门城市列表最前面加入"全部"
     */
    private void addSpecialEntries() {
        List<DestEntity> hotCityList = destList.getHotDests();
        if (hotCityList == null) {
            hotCityList = new ArrayList<>();
        }
        DestEntity all = new DestEntity();
        all.setName("全部");
        // "全部" carries an empty id, so it cannot match a real city's id in history handling.
        all.setId("");
        // Inserted at index 0 so "全部" heads the hot list.
        hotCityList.add(0, all);

        DestEntity current = new DestEntity();
        current.setLetter("当前");
        cityList.add(current);

        DestEntity history = new DestEntity();
        history.setLetter("历史");
        cityList.add(history);

        DestEntity hot = new DestEntity();
        hot.setLetter("热门");
        // The hot row holds the whole hot list, not separate rows in cityList.
        hot.setHotCity(hotCityList);
        cityList.add(hot);
    }

    private void loadHistory() {
        String json = mPreferences.getPrefString("PKEY_SELECT_CITY_HISTORY");
        historyList = GsonUtils.fromJson(json, new TypeToken<List<DestEntity>>() {
        }.getType());
        cityAdapter.setHistory(historyList);
    }

    /**
     * 选择了一个城市，保存到历史
     *
     * @param city 选中的城市
     */
    private void finishWithCity(DestEntity city) {
        // "全部" is returned to the caller but never saved in history.
        if (!"全部".equals(city.getName())) {
            if (historyList == null) {
                historyList = new ArrayList<>();
            }
            // Removes any earlier copy of this city so that it appears only once, at the front.
            historyList = removeCityAndDedupe(historyList, city.getId());
            // 将选中的城市放到第一个
            historyList.add(0, city);

            // 只保留最近3个
            if (historyList.size() > 3) {
                // Trims from the end down to index 3; for example, five entries lose indexes 4 and
                // 3 and leave the three newest.
                for (int i = historyList.size() - 1; i >= 3; i--) {
                    historyList.remove(i);
                }
            }
            saveHistory();
        }

        // The caller reads the chosen city from the "IKEY_SELECT_CITY" extra with RESULT_OK.
        Intent data = new Intent();
        data.putExtra("IKEY_SELECT_CITY", city);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 删除指定ID的城市，去重
     *
     * @param list   城市列表
     * @param cityId 指定的城市Id
     * @return 去掉该城市并去重后的列表
     */
    public static List<DestEntity> removeCityAndDedupe(List<DestEntity> list, String cityId) {
        // Drops the entries whose id equals cityId, then rebuilds the list through a
        // LinkedHashSet. This keeps the first copy of each entry in order, with duplicates defined
        // by DestEntity's equals and hashCode. The list is changed in place and also returned.
        for (int i = 0; i < list.size(); ++i) {
            if (cityId.equals(list.get(i).getId())) {
                list.remove(i);
            }
        }
        Set<DestEntity> set = new LinkedHashSet<>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }


    /**
     * Overwrites the stored history with the trimmed list, in its current order.
     */
    private void saveHistory() {
        String json = GsonUtils.toJson(historyList);
        mPreferences.setPrefString("PKEY_SELECT_CITY_HISTORY", json);
    }
}
