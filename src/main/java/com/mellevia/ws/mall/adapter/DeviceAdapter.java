/*
 * Fills a grid of device labels; each cell has the ic_select icon on its left when its entity
 * reports selected, and ic_wrong otherwise.
 */
package com.mellevia.ws.mall.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.model.mall.DeviceEntity;

import java.util.List;

public class DeviceAdapter extends CommonBaseAdapter<DeviceEntity> {
    private SparseBooleanArray selectedStates;

    public DeviceAdapter(Context context, List<DeviceEntity> list) {
        super(context, list);
        // The list must be non-null, since its size sets the initial capacity.
        selectedStates = new SparseBooleanArray(list.size());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.show_device_dialog_gird_item);

        // The layout root itself is cast to TextView, so show_device_dialog_gird_item must have a
        // TextView as its root.
        TextView gridItem = (TextView) holder.getConvertView();

        DeviceEntity deviceEntity = list.get(position);
        // Null entries are skipped rather than drawn.
        if (deviceEntity != null) {
            gridItem.setText(deviceEntity.getLabel());
            gridItem.setCompoundDrawablesWithIntrinsicBounds(deviceEntity.isSelected() ? context.getResources().getDrawable(R.mipmap.ic_select) : context.getResources().getDrawable(R.mipmap.ic_wrong), null, null, null);
        }

        return holder.getConvertView();
    }

    public void setSelectedStates(SparseBooleanArray selectedStates) {
        // Refreshes right away after replacing the state array.
        this.selectedStates = selectedStates;
        notifyDataSetChanged();
    }


}
