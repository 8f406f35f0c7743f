/*
 * Fills a hot-city grid where every cell but the last shows a city name, and the last position
 * shows a more-cities image instead. A recycled view can end up in either role, so both branches
 * set the visibility of the text and the image.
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

public class SearchHotCityAdapter extends CommonBaseAdapter<CityModel>{

    public SearchHotCityAdapter(Context context, List<CityModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent,
                R.layout.search_hot_city_gird_item);

        //热门城市
        TextView cityTextView = (TextView) viewHolder
                .getView(R.id.tv_mesh_title_view_item);
        ImageView moreCityImage = (ImageView) viewHolder
                .getView(R.id.iv_mesh_title_view_item);


        //更多城市
        if (position == list.size() - 1){
            cityTextView.setVisibility(View.GONE);
            moreCityImage.setVisibility(View.VISIBLE);
            moreCityImage.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.bg_more));
        }else {
            cityTextView.setVisibility(View.VISIBLE);
            moreCityImage.setVisibility(View.GONE);
            cityTextView.setText(list.get(position).getName());
        }

        return viewHolder.getConvertView();
    }
}
