/*
 * Renders the resorts under a selected city tab as rows with a rounded image, name, minimum price
 * and main promotion. updateData replaces the backing list and triggers a redraw, and getView
 * fills each row from its ResortsEntity.
 */
package com.mellevia.ws.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.home.model.ResortsEntity;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.List;

public class TabCityItemAdapter extends CommonBaseAdapter<ResortsEntity>{

    public TabCityItemAdapter(Context context, List<ResortsEntity> list) {
        super(context, list);
    }

    public void updateData(List<ResortsEntity> models) {
        // Replaces the list reference, not its contents.
        this.list = models;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResortsEntity resortsEntity = list.get(position);
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent,
                R.layout.tab_city_list_child_item);
        // The convert view is fetched first and returned after its child views are filled.
        View view = viewHolder.getConvertView();
        SelectableRoundedImageView imageView = (SelectableRoundedImageView) viewHolder.getView(R.id.sriv_city_list_child_item_image);
        ImageLoaderUtils.loadImage(resortsEntity.getDefaultImage(), imageView, R.drawable.house);
        viewHolder.setTextForTextView(R.id.tv_name,resortsEntity.getName());
        float price = resortsEntity.getMinUnitPrice();
        String minPrice="";
        // A price above zero is formatted through a resource template, while zero or below shows a
        // pending label in the same view. Unlike SearchResultAdapter, no price captions are
        // toggled here.
        if (price >0.0f){
            minPrice = context.getString(R.string.min_unit_price1);
            minPrice = String.format(minPrice, price);
            viewHolder.setTextForTextView(R.id.tv_minUnitPrice,minPrice );
        }
        else {
            minPrice = "待定";
            viewHolder.setTextForTextView(R.id.tv_minUnitPrice,minPrice );
        }
        viewHolder.setTextForTextView(R.id.tv_mainPromotion, resortsEntity.getMainPromotion());

        return view;

    }
}
