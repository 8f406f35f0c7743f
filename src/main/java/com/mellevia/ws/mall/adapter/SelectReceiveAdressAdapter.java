/*
 * Binds a list of contact addresses to rows that show name, spaced phone number and full address,
 * and lets each row open the address editor. The selection tick and highlighted divider depend on
 * row position alone. notifyData swaps in a new list reference and redraws every row.
 */
package com.mellevia.ws.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.home.model.RegionEntity;
import com.mellevia.ws.mine.controller.EditAddAddressActivity;
import com.mellevia.ws.model.EditAddInfo;
import com.mellevia.ws.model.mall.ContactEntity;
import com.mellevia.ws.format.ValidationUtils;

import java.util.List;

public class SelectReceiveAdressAdapter extends CommonBaseAdapter<ContactEntity> {

    /**
     * The list is stored by the base class and read by position in getView, so it must index the
     * same contacts the rows show.
     */
    public SelectReceiveAdressAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent,
                R.layout.list_item_select_receive_address);
        View divider = holder.getView(R.id.divider);
        ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
        // Declared final so the click listener below can capture the contact of this exact row.
        final ContactEntity contact = list.get(position);
        RegionEntity region = contact.getRegion();
        // Both branches set the icon and the divider colour, because convertView may be a reused
        // row still holding another row's state. Row 0 gets a visible tick and the main colour;
        // row 1 gets GONE (taking no space) and line2.
        if (position == 0) {
            ivSelect.setVisibility(View.VISIBLE);
            divider.setBackgroundColor(context.getResources().getColor(R.color.main));
        } else {
            ivSelect.setVisibility(View.GONE);
            divider.setBackgroundColor(context.getResources().getColor(R.color.line2));
        }

        TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
        // With a region, its full name passed through ValidationUtils.removeCommas is put before
        // the street address. Without a region, only the street address is used. Default contacts
        // then have that text placed into the default_address format string.
        if (contact.isDefult()) {
            tvAddress.setText(region != null ?
                    String.format(context.getString(R.string.default_address),
                            ValidationUtils.removeCommas(region.getFullname()) + contact.getAddress()) :
                    String.format(context.getString(R.string.default_address), contact.getAddress()));
        } else {
            tvAddress.setText(region != null ? ValidationUtils.removeCommas(region.getFullname()) + contact.getAddress() : contact.getAddress());
        }

        holder.setTextForTextView(R.id.tv_name, contact.getName());
        holder.setTextForTextView(R.id.tv_mobile, ValidationUtils.formatPhoneSpaced(contact.getPhone()));

        TextView tvEditVisitor = (TextView) holder.getView(R.id.tv_edit);
        tvEditVisitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The contact and the edit_address title travel together as one serializable
                // EditAddInfo under the key IKEY_EDIT_ADD_INFO.
                Bundle bundle = new Bundle();
                EditAddInfo editinfo = new EditAddInfo();
                editinfo.setContactEntity(contact);
                editinfo
                        .setTitle(context.getString(R.string.edit_address));
                bundle.putSerializable(
                        "IKEY_EDIT_ADD_INFO",
                        editinfo);
                ActivityUtils.startNewActivity(context, EditAddAddressActivity.class, bundle);
            }
        });
        return holder.getConvertView();
    }

    /**
     * 根据获取的数据更新数据源
     *
     * @param list 数据集合
     */
    public void notifyData(List list) {
        // Only the reference is replaced, so later changes to the passed list show on the next
        // redraw.
        this.list = list;
        notifyDataSetChanged();
    }
}
