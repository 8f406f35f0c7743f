/*
 * Shows rights cards one hotel per row, with name, address, a validity period and a button that
 * hands that row's card to HolidayRightsHelper.openRightsCard.
 */
package com.mellevia.ws.vacation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.model.holiday.RightsCardEntity;
import com.mellevia.ws.vacation.rights.HolidayRightsHelper;

import java.util.List;

/**
 * 我的度假权益
 *
 */
public class RightsCardAdapter extends CommonBaseAdapter<RightsCardEntity> {

    public RightsCardAdapter(Context context, List<RightsCardEntity> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.get(context, convertView, parent,
                R.layout.item_hotel_detail);
        // Declared final so the click listener below can capture this row's card.
        final RightsCardEntity rightsCard = list.get(position);

        // 酒店名称
        holder.setTextForTextView(R.id.tv_hotel_name, rightsCard.getHotelName());

        // 地址
        holder.setTextForTextView(R.id.tv_hotel_address, rightsCard.getHotelAddress());

        // 有效期
        String startTime = rightsCard.getEffectiveStarttime();
        String endTime = rightsCard.getEffectiveEndtime();
        // DateUtils.previousDay moves the end date back one day before formatting, so the shown
        // period ends the day before the stored end time. VacationMixedAdapter passes the end time
        // unchanged.
        String duration = DisplayUtils.formatValidityPeriod(startTime, DateUtils.previousDay(endTime));
        holder.setTextForTextView(R.id.tv_hotel_duration, duration);

        TextView btnToSave = (TextView) holder.getView(R.id.tv_to_save);
        // A new listener is set on every bind, replacing any listener left from a card previously
        // shown in a reused view.
        btnToSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HolidayRightsHelper.openRightsCard(context, rightsCard);
            }
        });

        return holder.getConvertView();
    }
}
