/*
 * Shows vacation houses with project name, address and a hosting-type label, plus a button whose
 * click only calls HolidayRightsHelper.showBlockTip.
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
import com.mellevia.ws.model.model.VacationHouseEntity;
import com.mellevia.ws.vacation.rights.HolidayRightsHelper;

import java.util.List;

/**
 * 我的度假屋
 *
 */
public class VacationHouseAdapter extends CommonBaseAdapter<VacationHouseEntity> {

    public VacationHouseAdapter(Context context, List<VacationHouseEntity> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.item_vocation_house_detail);

        VacationHouseEntity model = list.get(position);

        // 项目名称
        holder.setTextForTextView(R.id.tv_project_name, model.getProjectName());

        // 地址
        holder.setTextForTextView(R.id.tv_address, model.getAddress());

        // 托管类型
        String type = model.getHostingType();
        String hostingTimeRate = model.getTrusteeshipTimeRate();
        String hostingTotal = model.getHostingTotal();
        StringBuilder sb = new StringBuilder();

        // Maps the three known hosting-type codes to full labels. An empty, null or unrecognized
        // code leaves the builder empty, so an empty label is passed for the type field.
        if (!TextUtils.isEmpty(type)) {
            if ("separateDecentr".equals(type)) {
                sb.append("分权产权");
            } else if ("separateTime".equals(type)) {
                sb.append("分时使用权");
            } else if ("complete".equals(type)) {
                sb.append("全套产权");
            }
        }

        // Unlike VacationMixedAdapter.getHostingDescription, this label has no share count or time
        // rate appended.
        holder.setTextForTextView(R.id.tv_type, sb);

        // 去储存游币
        TextView btnToSave = (TextView) holder.getView(R.id.tv_to_save);
        // Each bind installs a fresh listener, and the listener does not use the row's entity.
        btnToSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HolidayRightsHelper.showBlockTip(context);
            }
        });

        return holder.getConvertView();
    }

}
