/*
 * Binds each CityModel in the inherited list to a city_horizontal_list_item row. It puts the city
 * name in a text view and loads the square logo into a rounded image view, with the house drawable
 * as the placeholder.
 */
package com.mellevia.ws.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.city.model.CityModel;
import com.mellevia.ws.utils.StringUtils;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.List;

public class CityListAdapter extends CommonBaseAdapter<CityModel> {


    public CityListAdapter(Context context, List<CityModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.city_horizontal_list_item);
        convertView = holder.getConvertView();
        TextView tvName = holder.getView(R.id.tv_name);
        SelectableRoundedImageView cityImage = holder.getView(R.id.sriv_image);
        // The name and the logo both read list.get(position), so position must be below the list
        // size.
        tvName.setText(StringUtils.getValue(list.get(position).getName()));
        ImageLoaderUtils.loadImage(list.get(position).getSquareLogo(), cityImage, R.drawable.house, true);
        return convertView;
    }
}
