/*
 * Renders payment-history rows; the only text it sets is a fixed fee string in the money field,
 * which is handed to SpannableTextHelper.
 */
package com.mellevia.ws.vacation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.mall.utils.SpannableTextHelper;

import java.util.List;

/**
 * 缴费历史列表
 *
 */
public class PaymentHistoryAdapter extends CommonBaseAdapter<String> {

    public PaymentHistoryAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.payment_history_list_item);

        TextView tvHouseName = (TextView) holder.getView(R.id.tv_house_name);

        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);

        TextView tvAddress = (TextView) holder.getView(R.id.tv_address);

        TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
        // The string is constant, so every row shows the same fee regardless of the list entry at
        // its position.
        String main = "会籍费：￥600 (已减免首年)";
        // "￥" and "(" mark two positions within main and are passed along with the context and
        // target view; SpannableTextHelper decides what is done between them.
        SpannableTextHelper.setMainColorAndSize(
                context, tvMoney, main, "￥", "(");

        TextView tvTime = (TextView) holder.getView(R.id.tv_time);

        return holder.getConvertView();
    }
}
