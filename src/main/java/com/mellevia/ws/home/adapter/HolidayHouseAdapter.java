/*
 * Lists CardEntity items, each drawn by a CardView inside a home_holiday_house_item row reused
 * through ViewHolder, with a divider between consecutive rows.
 */
package com.mellevia.ws.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.model.CardEntity;
import com.mellevia.ws.widget.CardView;

import java.util.List;

public class HolidayHouseAdapter extends CommonBaseAdapter<CardEntity> {

    public HolidayHouseAdapter(Context context, List<CardEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent,
                R.layout.home_holiday_house_item);
        CardView house = holder.getView(R.id.vhcv_house);
        // The card is rebound on every call because a reused row would otherwise still show the
        // card from its previous position.
        house.setData(list.get(position));

        View divider = holder.getView(R.id.v_divider);
        // Only rows after the first show the divider; the first row hides it.
        if(position != 0) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }

        return holder.getConvertView();
    }
}
