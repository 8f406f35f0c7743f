/*
 * Loads a bundled JSON asset of provinces, cities and districts into a singleton and answers
 * lookups from it. loadAddresses must run first: it reads the asset through readAddressJson,
 * parses it into Address objects and returns the manager's own list. getProvinces, getCityMap and
 * getAreas then derive their answers from that list. Before loading, every lookup returns an empty
 * result, and getProvinces and getAreas clear and refill the same list on every call, so a
 * returned list changes on the next call.
 */
package com.mellevia.ws.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.core.common.tool.LogManager;
import com.mellevia.ws.model.Address;
import com.mellevia.ws.model.Address.AreaItem;
import com.mellevia.ws.model.Address.AreaObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressManager {
    public static AddressManager INSTANCE;
    private List<Address> addresses = new ArrayList<>();
    private List<String> provinces = new ArrayList<>();
    private Map<String, List<String>> cityMap = new HashMap<>();
    private List<String> areas = new ArrayList<>();

    private AddressManager() {

    }

    /**
     * Double-checked lazy creation: the first caller builds the single instance, and later callers
     * get the same one.
     */
    public static AddressManager getInstance() {
        if (INSTANCE == null) {
            synchronized (AddressManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AddressManager();
                }
            }
        }
        return INSTANCE;
    }

    // Reads the bundled "address" asset into one string
    public String readAddressJson(Context context) {
        Reader reader = null;
        BufferedReader bufferedReader = null;
        StringBuilder content = new StringBuilder();
        try {
            reader = new InputStreamReader(context.getResources().getAssets().open("address"));
            bufferedReader = new BufferedReader(reader);
            String line;
            // readLine strips line breaks, so the lines are joined with nothing between them,
            // which still leaves valid JSON.
            while ((line = bufferedReader.readLine()) != null) {
                content.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.w(Log.getStackTraceString(e));
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content.toString();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public List<Address> loadAddresses(Context context) {
        // Clearing first makes a reload replace the list rather than append to it; the list
        // returned is this same field.
        addresses.clear();
        String content = readAddressJson(context);
        try {
            JSONArray jsonArray = new JSONArray(content);
            for (int i = 0, len = jsonArray.length(); i < len; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                Address address = new Address();
                address.setProvince(object.getString("province"));
                JSONArray cityJsonArray = object.getJSONArray("city");
                List<String> cityList = new ArrayList<>();
                for (int j = 0, lenj = cityJsonArray.length(); j < lenj; j++) {
                    cityList.add(cityJsonArray.getString(j));
                }
                address.setCity(cityList);
                AreaObject areaObject = new AreaObject();
                List<AreaItem> areaItemList = new ArrayList<>();
                JSONObject areaObjectJsonObject = object.getJSONObject("area");
                for (int ii = 0; ii < cityList.size(); ii++) {
                    AreaItem areaItem = new AreaItem();
                    areaItem.setCity(cityList.get(ii));
                    JSONArray areaArray = null;
                    try {
                        // getJSONArray throws when the city key is missing or is not an array,
                        // leaving areaArray null, so that city's item keeps no area list.
                        areaArray = areaObjectJsonObject.getJSONArray(cityList.get(ii));
                    } catch (JSONException e) {
                        // city without an area list
                    }
                    if (null != areaArray) {
                        List<String> areaListItem = new ArrayList<>();
                        for (int jj = 0; jj < areaArray.length(); jj++) {
                            try {
                                String areaName = areaArray.getString(jj);
                                areaListItem.add(areaName);
                            } catch (JSONException e) {
                                // skip unreadable entries
                            }
                        }
                        areaItem.setArea(areaListItem);
                    }
                    areaItemList.add(areaItem);
                }
                areaObject.setAreaList(areaItemList);
                address.setAreaObject(areaObject);
                addresses.add(address);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return addresses;
    }

    /**
     * Rebuilds the province list in asset order from the loaded addresses.
     */
    public List<String> getProvinces() {
        provinces.clear();
        for (Address address : addresses) {
            provinces.add(address.getProvince());
        }
        return provinces;
    }

    /**
     * Maps each province to its city list. Entries are put into the same map on every call, so a
     * province name that appears twice keeps the city list of its later entry.
     */
    public Map<String, List<String>> getCityMap() {
        for (Address address : addresses) {
            cityMap.put(address.getProvince(), address.getCity());
        }
        return cityMap;
    }

    /**
     * Gathers districts for one city within one province, both matched by exact string. If several
     * entries match, all their districts are appended, and a city without an area list adds
     * nothing. city must not be null once a province matches, since equals is called on it.
     */
    public List<String> getAreas(String province, String city) {
        areas.clear();
        for (Address address : addresses) {
            if (address.getProvince().equals(province)) {
                AreaObject areaObject = address.getAreaObject();
                if (areaObject != null) {
                    List<AreaItem> areaItemList = areaObject.getAreaList();
                    if (null != areaItemList && !areaItemList.isEmpty()) {
                        for (AreaItem areaItem : areaItemList) {
                            if (null != areaItem && city.equals(areaItem.getCity())) {
                                List<String> areaList = areaItem.getArea();
                                if (null != areaList) {
                                    areas.addAll(areaList);
                                }
                            }
                        }
                    }
                }
            }
        }
        return areas;
    }

}
