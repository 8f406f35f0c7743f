/*
 * Lists contacts as read-only numbered tourist rows that show the name, phone and certificate
 * code. A missing phone or code is replaced with a fixed text meaning "to be completed".
 */
package com.mellevia.ws.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.model.mall.ContactEntity;

import java.util.List;

public class TouristInfoAdapter extends CommonBaseAdapter<ContactEntity> {

    public TouristInfoAdapter(Context context, List<ContactEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.tourist_info_list_item);
        ContactEntity item = list.get(position);
        TextView tvOrder = (TextView) viewHolder.getView(R.id.tv_tourist_order);
        // Numbering starts at 1, so position 0 reads 游客1：.
        tvOrder.setText("游客" + (position + 1) + "：");

        TextView tvName = (TextView) viewHolder.getView(R.id.tv_name);
        tvName.setText(item.getName());

        TextView tvMobile = (TextView) viewHolder.getView(R.id.tv_mobile);
        // A null phone and an empty one are treated alike, and both show the to-be-completed text.
        // The certificate code below follows the same rule.
        if(item.getPhone() != null && !"".equals(item.getPhone())) {
            tvMobile.setText(item.getPhone());
        }else {
            tvMobile.setText("待完善");
        }

        TextView tvIdCard = (TextView) viewHolder.getView(R.id.tv_id_card);
        if(item.getCertificatesCode() != null && !"".equals(item.getCertificatesCode())) {
            tvIdCard.setText(item.getCertificatesCode());
        }else {
            tvIdCard.setText("待完善");
        }

        return viewHolder.getConvertView();
    }
}
