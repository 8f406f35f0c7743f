/*
 * Binds city models to tab rows that show the name, tint the row at the selected position and draw
 * a footer line under the last row only.
 */
package com.mellevia.ws.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.city.model.CityModel;

import java.util.List;

/**
 * @fullName com.mellevia.ws.city.adapter.CityTabAdapter
 * @desc 搜索标签Tab
 */
public class CityTabAdapter extends CommonBaseAdapter<CityModel> {

	/**
	 * -1 matches no position, so no row is tinted until a position is set.
	 */
	private int selectedPosition = -1;

	public CityTabAdapter(Context context, List<CityModel> list) {
		super(context, list);
	}


	/**
	 * Stores the index only; the tint changes when rows are next rendered.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder mHolder = ViewHolder.get(context, convertView, parent,
				R.layout.tab_city_v2_list_item);
		View footerLine = mHolder.getView(R.id.v_footer_line);
		// With 5 items only position 4 shows the footer; both branches set visibility so a reused
		// row drops it.
		if (position == list.size() - 1) {
			footerLine.setVisibility(View.VISIBLE);
		} else {
			footerLine.setVisibility(View.GONE);
		}
		if (selectedPosition == position) {
			mHolder.getConvertView().setBackgroundColor(context.getResources().getColor(R.color.page));
		} else {
			mHolder.getConvertView().setBackgroundColor(context.getResources().getColor(R.color.white));
		}

		mHolder.setTextForTextView(R.id.tv_city_name, list.get(position).getName());

		return mHolder.getConvertView();
	}
}
