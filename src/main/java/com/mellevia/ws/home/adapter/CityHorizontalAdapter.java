/*
 * Binds each CityModel to a city_horizontal_list_item row, showing its name and loading its square
 * logo into a rounded image view. Rows are reused through ViewHolder.get.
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
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.List;

public class CityHorizontalAdapter extends CommonBaseAdapter<CityModel> {

    public CityHorizontalAdapter(Context context, List<CityModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.city_horizontal_list_item);
        TextView textView = holder.getView(R.id.tv_name);
        SelectableRoundedImageView image = holder.getView(R.id.sriv_image);

        // Both the name and the logo are written on every call, because ViewHolder.get may return
        // a recycled row that still holds another city's data.
        textView.setText(DisplayUtils.nullToEmpty(list.get(position).getName()));

        ImageLoaderUtils.loadImage(list.get(position).getSquareLogo(), image,
                R.drawable.house, true);
        return holder.getConvertView();
    }
}
