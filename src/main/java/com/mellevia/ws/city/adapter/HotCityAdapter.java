/*
 * Fills a hot-city grid in which every cell but the last shows a city name, while the last cell
 * always shows the more image instead of its model's name.
 */
package com.mellevia.ws.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.city.model.CityModel;

import java.util.List;

public class HotCityAdapter extends CommonBaseAdapter<CityModel> {

	public HotCityAdapter(Context context, List<CityModel> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = ViewHolder.get(context, convertView, parent,
				R.layout.search_hot_city_gird_item);
		TextView tv_mesh_title_view_item = (TextView) mHolder.getView(R.id.tv_mesh_title_view_item);
		ImageView iv_mesh_title_view_item = (ImageView) mHolder.getView(R.id.iv_mesh_title_view_item);
		// The last list entry acts as the slot for the more image: with 8 items, positions 0 to 6
		// show names and 7 shows the image; each branch sets both views' visibility.
		if (position == list.size() - 1) {
			tv_mesh_title_view_item.setVisibility(View.GONE);
			iv_mesh_title_view_item.setVisibility(View.VISIBLE);
			iv_mesh_title_view_item.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.bg_more));
		}else{
			tv_mesh_title_view_item.setVisibility(View.VISIBLE);
			iv_mesh_title_view_item.setVisibility(View.GONE);
			tv_mesh_title_view_item.setText(list.get(position).getName());
		}
		return mHolder.getConvertView();
	}
	

}
