/*
 * Lists CardEntity items as home_holiday_house_item rows. It hands each entity to the row's
 * CardView through setData and shows or hides a divider by position.
 */
package com.mellevia.ws.taowu.adapter;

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.home_holiday_house_item);

        CardView vhcvHouse = (CardView) viewHolder.getView(R.id.vhcv_house);
        // All binding of the card's content is delegated to CardView.setData; the adapter supplies
        // only the item at this position.
        vhcvHouse.setData(list.get(position));

        // The divider is set in both branches on every call, so a row view bound again at another
        // position gets the correct state.
        View vDivider = viewHolder.getView(R.id.v_divider);
        // The divider is made visible for every row after the first. The first row hides it.
        if(position != 0){
            vDivider.setVisibility(View.VISIBLE);
        }else{
            vDivider.setVisibility(View.GONE);
        }

        return viewHolder.getConvertView();
    }

}
