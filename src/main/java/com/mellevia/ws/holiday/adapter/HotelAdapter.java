/*
 * Shows one ResDetailInfo per row. Each row's holder and item are handed to
 * HouseDetailBinder.bindHolderDetail, so every field the row displays is set there and not in this
 * adapter. This class only picks the item layout and the item at the row position.
 */
package com.mellevia.ws.holiday.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.holiday.binder.HouseDetailBinder;
import com.mellevia.ws.model.ResDetailInfo;

import java.util.List;

/**
 * 酒店列表
 */
public class HotelAdapter extends CommonBaseAdapter<ResDetailInfo> {

    public HotelAdapter(Context context, List<ResDetailInfo> list) {
        super(context, list);
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context,convertView,parent, R.layout.item_res_hotel);
        HouseDetailBinder.bindHolderDetail(holder,list.get(position));
        return holder.getConvertView();
    }


}
