/*
 * Builds storage-record rows: the creation date, a pending marker, and a details sentence
 * assembled from the entity's approval result, cycle points, currency amounts and validity dates.
 */
package com.mellevia.ws.vacation.adapter;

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
import com.mellevia.ws.model.holiday.StorageRecordEntity;

import java.util.List;

/**
 * 储存记录
 */
public class StorageRecordAdapter extends CommonBaseAdapter<StorageRecordEntity> {

    public StorageRecordAdapter(Context context, List<StorageRecordEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.get(context, convertView, parent,
                R.layout.storage_record_list_item);

        StorageRecordEntity model = list.get(position);

        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        tvTime.setText(DateUtils.toDateDot(model.getCreatedDate()));

        // 审核中
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        // Calling equals on the literal means a null flow status counts as not pending. GONE is
        // set explicitly so a reused row does not keep the marker.
        if ("pending".equals(model.getFlowStatus())) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("（审核中）");
        } else {
            tvStatus.setVisibility(View.GONE);
        }

        TextView tvDetails = (TextView) holder.getView(R.id.tv_details);
        String approvalResult = model.getApprovalResult();
        // A rejected record shows only the failure text, and none of the amounts are read.
        if ("reject".equals(approvalResult)) {
            tvDetails.setText("储存失败，被驳回");
        } else {
            // Pieces are appended in a fixed order. This-cycle points and next-cycle points are
            // added only when above zero, the total currency is always added, and the validity
            // period is added only when both dates are non-empty. For example, this cycle 2, next
            // cycle 0 and no dates give "本周期2点，" followed by "共获得", the formatted total and "换游币".
            StringBuffer stringBuffer = new StringBuffer();
            if (model.getThisCycleNum() > 0) {
                stringBuffer.append("本周期" + model.getThisCycleNum() + "点，");
            }
            if (model.getNextCycleNum() > 0) {
                stringBuffer.append("下一周期" + model.getNextCycleNum() + "点，");
            }
            stringBuffer.append("共获得" + NumberUtils.formatNumberString(model.getCurrencyNum())
                    + "换游币");
            if (!TextUtils.isEmpty(model.getEffectiveStarttime()) &&
                    !TextUtils.isEmpty(model.getEffectiveEndtime())) {
                stringBuffer.append("，有效期为"
                        + DateUtils.toDateDot(model.getEffectiveStarttime())
                        + " - "
                        + DateUtils.toDateDot(model.getEffectiveEndtime()));
            }
            // The bonus clause is added only for the "over" result with a positive extra amount. A
            // null result also reaches this branch and gets no bonus.
            if ("over".equals(approvalResult) && model.getAdditionalCurrencyNum() > 0) {
                stringBuffer.append("，额外赠送" + NumberUtils.formatDouble(model.getAdditionalCurrencyNum())
                        + "换游币");
            }
            tvDetails.setText(stringBuffer);
        }

        return holder.getConvertView();
    }
}
