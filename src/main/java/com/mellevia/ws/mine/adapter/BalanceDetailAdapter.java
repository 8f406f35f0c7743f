/*
 * Binds balance-detail entries to rows that show a signed amount, a title and a creation time.
 * Amounts above zero get a leading "+" in front of the NumberUtils formatting, while zero and
 * negative amounts are formatted as they are.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.model.mine.BalanceDetailEntity;
import com.mellevia.ws.support.DisplayUtils;

import java.util.List;

public class BalanceDetailAdapter extends CommonBaseAdapter<BalanceDetailEntity> {

    public BalanceDetailAdapter(Context context, List<BalanceDetailEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.get(context, convertView, parent,
                R.layout.balance_detail_item);
        // position indexes the backing list directly, so the list must not change size between the
        // adapter's count and this bind.
        BalanceDetailEntity item = list.get(position);

        double currencyAmount = item.getCurrencyAmount();
        // For example, 12.5 shows as "+" followed by the formatted 12.5, while 0 and -3 get no
        // added sign and show only what formatDouble writes.
        if (currencyAmount > 0.00) {
            holder.setTextForTextView(R.id.tv_number,
                    "+" + NumberUtils.formatDouble(currencyAmount));
        } else {
            holder.setTextForTextView(R.id.tv_number,
                    NumberUtils.formatDouble(currencyAmount));
        }
        holder.setTextForTextView(R.id.tv_name,
                DisplayUtils.nullToEmpty(item.getCurrencyTitle()));
        holder.setTextForTextView(R.id.tv_time, DisplayUtils.nullToEmpty(item.getCreateTime()));

        return holder.getConvertView();
    }
}
