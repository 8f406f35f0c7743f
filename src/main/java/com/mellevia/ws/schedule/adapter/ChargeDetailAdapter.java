/*
 * Binds each ChildHomeType to a price row showing its date, an amount and a " *count" suffix. In
 * tour mode the row shows the tour amount with the image marker; otherwise it shows the price with
 * the text marker. The count comes from setMaxCount and is the same on every row.
 */
package com.mellevia.ws.schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.model.schedule.ChildHomeType;

import java.util.List;

public class ChargeDetailAdapter extends CommonBaseAdapter<ChildHomeType> {


    /**
     * Set only by the three-argument constructor; false otherwise.
     */
    private boolean tourMode;

    /**
     * Starts at 0, so rows read " *0" until setMaxCount runs.
     */
    private int maxCount;

    public ChargeDetailAdapter(Context context, List<ChildHomeType> list) {
        super(context, list);
    }

    public ChargeDetailAdapter(Context context, List<ChildHomeType> list, boolean tourMode) {
        this(context, list);
        this.tourMode = tourMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_charge_detail);
        ChildHomeType childHomeType = list.get(position);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        String timePriceDate = childHomeType.getTimePriceDate();
        if (!TextUtils.isEmpty(timePriceDate))
            tvDate.setText(DateUtils.toDateDash(timePriceDate));
        else
            tvDate.setText("");
        // Both markers are hidden first because a recycled row may still show the one from the
        // other mode; the right one is shown again below.
        holder.getView(R.id.image_u).setVisibility(View.GONE);
        holder.getView(R.id.text_rmb).setVisibility(View.GONE);
        holder.setTextForTextView(R.id.tv_max_count, " *" + maxCount);
        if (tourMode) {
            holder.setTextForTextView(R.id.tv_money_value, NumberUtils.formatNumberString(childHomeType.getTourAmount()));
            holder.getView(R.id.image_u).setVisibility(View.VISIBLE);
        } else {
            holder.setTextForTextView(R.id.tv_money_value, NumberUtils.formatNumberString(childHomeType.getPrice()));
            holder.getView(R.id.text_rmb).setVisibility(View.VISIBLE);
        }
        return holder.getConvertView();
    }

    /**
     * 设置最大订单的活动 数量
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // Redraws all rows, since the count appears on each of them.
        notifyDataSetChanged();
    }
}
