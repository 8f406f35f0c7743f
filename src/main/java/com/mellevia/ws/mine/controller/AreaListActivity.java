/*
 * Picks a location and returns it to the caller through setResult. With the sale flag in the
 * extras, it shows a passed-in city list and returns the tapped city. Otherwise it walks
 * provinces, then cities, then areas from AddressManager, rebuilding the adapter at each level.
 * The fields addressDetail, items and level carry the picks between steps, and updateItems ends
 * the walk once a level has no further choices.
 */
package com.mellevia.ws.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.helper.AddressManager;
import com.mellevia.ws.mine.adapter.AreaListAdapter;
import com.mellevia.ws.mine.model.AddressDetail;
import com.mellevia.ws.model.Address;
import com.mellevia.ws.widget.HeadView;

import java.util.ArrayList;
import java.util.List;

public class AreaListActivity extends WBaseActivity {
    @Bind(R.id.hv_area_act)
    HeadView hvAreaAct;
    @Bind(R.id.lv_city_list)
    ListView listView;

    AddressManager areaRepository;
    List<Address> addresses;
    AreaListAdapter adapter;
    List<String> items = new ArrayList<>();
    AddressDetail addressDetail;
    /**
     * Missing extras or a missing key leave this false, so the province walk is the default.
     */
    boolean fromSale = false;


    /**
     * Raw list read from the extras; each element is cast to String when tapped, so the caller
     * must pass strings.
     */
    List cityList;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.area_list);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromSale = bundle.getBoolean("IKEY_IS_FROM_SALEACT");
            cityList = (List) bundle.getSerializable("IKEY_SALE_CITYLIST");
        }
        initData();
    }


    private void initData() {


        if (fromSale) {
            hvAreaAct.setTitle("所在城市");
            // A null city list leaves the list empty, with no click handling.
            if (cityList != null) {
                adapter = new AreaListAdapter(context, cityList, fromSale);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Intent intent = new Intent();
                        intent.putExtra("IKEY_SALE_DATA_EDTIBACK", (String) cityList.get(position));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }

        } else {

            areaRepository = AddressManager.getInstance();
            addresses = areaRepository.loadAddresses(context);
            items.clear();
            items.addAll(areaRepository.getProvinces());
            addressDetail = new AddressDetail();
            setupAdapter();
        }


    }


    /**
     * Level handed to each new adapter, which reports it back as adapterLevel: 0 for provinces, 1
     * for cities, 2 for areas.
     */
    int level = 0;

    private void setupAdapter() {
        adapter = new AreaListAdapter(context, level, items);
        adapter.setOnAreaSelectedListener(new AreaListAdapter.OnAreaSelectedListener() {
            @Override
            public void onAreaSelected(int adapterLevel, int index, String name) {
                switch (adapterLevel) {
                    case 0:
                        addressDetail.setProvince(name);
                        // Cities are looked up by index, so the province order from getProvinces
                        // must match the order of the loaded addresses.
                        List<String> citys = addresses.get(index).getCity();
                        level = 1;
                        updateItems(citys);
                        break;
                    case 1:
                        addressDetail.setCity(name);
                        List<String> areas = areaRepository.getAreas(addressDetail.getProvince(), addressDetail.getCity());
                        level = 2;
                        updateItems(areas);
                        break;
                    case 2:
                        addressDetail.setArea(name);
                        // Null always ends the walk and returns addressDetail's address.
                        updateItems(null);
                        break;
                }
            }
        });
        listView.setAdapter(adapter);
    }

    public void updateItems(List<String> items) {
        // An empty level also ends the walk, so a province with no cities returns with only the
        // province set.
        if (items == null || items.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("IKEY_DATA_EDTIBACK", addressDetail.getAddress());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // The field list is refilled in place before the adapter is rebuilt, since
            // setupAdapter reads the field, not this parameter.
            this.items.clear();
            this.items.addAll(items);
            setupAdapter();
        }
    }
}
