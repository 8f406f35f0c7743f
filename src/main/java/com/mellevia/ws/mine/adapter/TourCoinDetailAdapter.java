/*
 * Binds tour-coin transactions to rows with a signed amount, a title, a creation date and, for
 * recharge entries only, a validity-period line. The title and the deadline line depend on
 * actionType: "recharge", "payorder" or anything else. Before that branch, start and end times are
 * parsed to millis and reformatted as dot-separated dates.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.model.mine.TourCoinEntity;
import com.mellevia.ws.support.DisplayUtils;

import java.util.List;

public class TourCoinDetailAdapter extends CommonBaseAdapter<TourCoinEntity> {

    public TourCoinDetailAdapter(Context context, List list) {
        super(context, list);
    }

    // 根据actionType分类
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.get(context, convertView, parent,
                R.layout.list_item_tour_coin_detail);
        TourCoinEntity item = list.get(position);
        String actionType = item.getActionType();

        TextView tvDeadline = (TextView) holder.getView(R.id.tv_deadline);
        String startTime = DateUtils.formatDateDotMillis(DateUtils
                .parseDateMillis(item.getStartTime()));
        String endTime = DateUtils.formatDateDotMillis(DateUtils
                .parseDateMillis(item.getEndTime()));

        float amount = item.getAmount();
        // Positive amounts get a leading "+", while zero and negative amounts are formatted
        // unchanged.
        if (amount > 0) {
            holder.setTextForTextView(R.id.tv_amount,
                    "+" + NumberUtils.formatFloat(amount));
        } else {
            holder.setTextForTextView(R.id.tv_amount,
                    NumberUtils.formatFloat(amount));
        }

        // The end time is parsed again for the checks below. A result of 0 or less clears the
        // validity text instead of showing a range.
        long endTimeLong = DateUtils.parseDateMillis(item.getEndTime());
        String title;
        if ("recharge".equals(actionType)) {
            // Visibility is set explicitly because a recycled row may have been hidden by a
            // non-recharge entry.
            tvDeadline.setVisibility(View.VISIBLE);
            if (endTimeLong > 0L) {
                // An end year of 2099 shows the unlimited-validity text instead of a date range;
                // any other year shows the prefix followed by start, "-", then end.
                if (DateUtils.getYear(endTimeLong) == 2099) {
                    tvDeadline.setText("有效期：无限制");
                } else {
                    tvDeadline.setText("有效期：" + startTime + "-" + endTime);
                }
            } else {
                tvDeadline.setText("");
            }
            title = DisplayUtils.nullToEmpty(item.getCurrencyTitle());
        } else if ("payorder".equals(actionType)) {
            // Payment entries hide the deadline line and use a title made of the description, a
            // line break, then the object id.
            tvDeadline.setVisibility(View.GONE);
            title = DisplayUtils.nullToEmpty(item.getDescription()) + "\n"
                    + DisplayUtils.nullToEmpty(item.getObjectId());
        } else {
            // Every other action type hides the deadline line and uses the description alone as
            // the title.
            tvDeadline.setVisibility(View.GONE);
            title = DisplayUtils.nullToEmpty(item.getDescription());
        }
        holder.setTextForTextView(R.id.tv_title, title);
        holder.setTextForTextView(R.id.tv_date,
                DateUtils.toDateDash(item.getCreateTime()));

        return holder.getConvertView();
    }
}
