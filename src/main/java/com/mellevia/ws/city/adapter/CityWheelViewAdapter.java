/*
 * Feeds area names to a wheel view. Items come straight from the list by index, and the maximum
 * text length is the value passed at construction, not a measured one.
 */
package com.mellevia.ws.city.adapter;

import com.mellevia.ws.city.model.AreaModel;
import com.mellevia.ws.wheelview.WheelAdapter;

import java.util.List;

public class CityWheelViewAdapter implements WheelAdapter {
    List<AreaModel> modelList;
    private int length;
    public CityWheelViewAdapter(List<AreaModel> modelList,int length) {
        this.modelList = modelList;
        this.length = length;
    }

    @Override
    public int getItemsCount() {
        return modelList.size();
    }

    @Override
    public String getItem(int index) {
        // Out-of-range indexes yield null instead of throwing.
        if (index >= 0 && index < modelList.size()){
            return modelList.get(index).getName();
        }

        return null;
    }

    @Override
    public int getMaxTextLength() {
        return length;
    }
}
