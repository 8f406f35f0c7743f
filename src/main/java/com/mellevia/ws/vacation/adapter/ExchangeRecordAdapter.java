/*
 * Binds exchange-record entities to rows that show a membership period label and the formatted pay
 * amount, both read from the entity at the row's position.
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
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.model.mall.ExchangeRecordEntity;

import java.util.List;

/**
 *
 * 兑换积分记录
 */
public class ExchangeRecordAdapter extends CommonBaseAdapter<ExchangeRecordEntity> {

    public ExchangeRecordAdapter(Context context, List<ExchangeRecordEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.member_money_history_item);

        ExchangeRecordEntity model = list.get(position);

        //预约入住时间
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);

        // The label depends on which dates exist. Both dates give "start-end", either one alone
        // gives just that date, and neither leaves only the "会籍时间：" prefix. Each date passes
        // through DateUtils.toDateDot.
        StringBuffer time = new StringBuffer();
        time.append("会籍时间：");
        if (model.getCheckingInTime() != null) {
            time.append(DateUtils.toDateDot(model.getCheckingInTime()));
            if (model.getCheckOutTime() != null) {
                time.append("-");
                time.append(DateUtils.toDateDot(model.getCheckOutTime()));
            }
        } else if (model.getCheckOutTime() != null) {
            time.append(DateUtils.toDateDot(model.getCheckOutTime()));
        }
        tvTime.setText(time);

        ((TextView) holder.getView(R.id.tv_money)).setText(NumberUtils.formatDouble(model.getPayMoney()));

        return holder.getConvertView();
    }

}
