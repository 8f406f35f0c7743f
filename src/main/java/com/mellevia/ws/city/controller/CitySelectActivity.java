/*
 * Shows a letter-sorted list of the cities passed in the launching intent. When a row is tapped,
 * it broadcasts a tab-change request carrying that city's id and then closes. setupList runs only
 * after setContentView. It turns the CityModel extras into PinyinSortModel rows, sorts them and
 * keeps the sorted list, so a click position maps back to the row the adapter shows.
 */
package com.mellevia.ws.city.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.city.model.CityModel;
import com.mellevia.ws.city.util.PinyinModelComparator;
import com.mellevia.ws.city.util.PinyinUtils;
import com.mellevia.ws.city.view.PinyinSortListView;
import com.mellevia.ws.city.view.PinyinSortListView.PinyinSortModel;
import com.mellevia.ws.view.PairClickListener;

import java.util.ArrayList;
import java.util.List;

public class CitySelectActivity extends WBaseActivity {
    @Bind({R.id.pslv_sort})
    PinyinSortListView pinyinSortListView;
    /**
     * The same list object is handed to the adapter, so an index here is a row index in the view.
     */
    private List<PinyinSortModel> sortedCities;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.city_list_activity);
        setupList();
    }

    private void setupList() {
        Bundle args = getIntent().getExtras();
        // The extras key must hold a parcelable list of CityModel. The comparator passed here is
        // ignored, because sortModels always uses its own PinyinModelComparator.
        this.sortedCities = PinyinUtils.sortModels(toSortModels(args != null ? args.getParcelableArrayList("IKEY_SEARCH_CITY_LIST") : null), new PinyinModelComparator());
        this.pinyinSortListView.setAdapter(this.sortedCities);
        this.pinyinSortListView.setOnItemClickListener(new PairClickListener() {
            @Override
            public void onPairClick(View text, View img, int position) {
                Intent intent = new Intent("AKEY_CHANGE_TAB");
                intent.putExtra("IKEY_TAB_INDEX", 1);
                // The broadcast asks for tab index 1 and carries the tapped city's id as that
                // tab's extras.
                intent.putExtra("IKEY_TAB_EXTRAS", CitySelectActivity.this.sortedCities.get(position).getId());
                LogManager.e(CitySelectActivity.this.sortedCities.get(position).getSortName());
                CitySelectActivity.this.sendBroadcast(intent);
                CitySelectActivity.this.finish();
            }
        });
    }

    /**
     * Builds one row per city, in input order, holding its id, its name and a sort letter. A null
     * list shows a toast and returns null, while an empty list returns an empty list.
     */
    private List<PinyinSortModel> toSortModels(List<CityModel> cities) {
        if (cities != null) {
            List<PinyinSortModel> sortModels = new ArrayList<>();
            for (CityModel cityModel : cities) {
                PinyinSortModel sortModel = new PinyinSortModel();
                // Example: a name whose first initial is b gives "B", and getSortLetter returns
                // "B". A leading digit such as "1" gives "#". An empty name makes substring(0, 1)
                // throw.
                sortModel.setSortLetters(PinyinUtils.getSortLetter(PinyinUtils.toInitials(cityModel.getName()).substring(0, 1).toUpperCase()));
                sortModel.setId(cityModel.getId());
                sortModel.setSortName(cityModel.getName());
                sortModels.add(sortModel);
            }
            return sortModels;
        }
        ToastUtils.show(this.context, "无数据");
        return null;
    }
}
