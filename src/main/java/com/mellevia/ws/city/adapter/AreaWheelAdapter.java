/*
 * Feeds a list of area models to a wheel picker: the count comes from the list size and each slot
 * shows the area's name.
 */
package com.mellevia.ws.city.adapter;

import com.mellevia.ws.city.model.AreaModel;
import com.mellevia.ws.wheelview.WheelAdapter;

import java.util.List;

public class AreaWheelAdapter implements WheelAdapter{
	private int maxTextLength;
	List<AreaModel> areas;

	public AreaWheelAdapter(List<AreaModel> data,int maxTextLength) {
		this.areas = data;
		this.maxTextLength = maxTextLength;
	}

	@Override
	public int getItemsCount() {
		return areas.size();
	}

	@Override
	public String getItem(int index) {
		// Out-of-range indexes yield null instead of throwing.
		if (index >= 0 && index < areas.size()) {
			return areas.get(index).getName();
		}
		return null;
	}

	@Override
	public int getMaxTextLength() {
		return maxTextLength;
	}

}
