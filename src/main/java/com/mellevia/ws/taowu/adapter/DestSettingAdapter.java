/*
 * Binds destination-setting entries to city_horizontal_list_item rows, showing each destination's
 * name and small picture, with a spacer under the final item only. The context and list come from
 * CommonBaseAdapter, and getView reads each row from that list by position.
 */
package com.mellevia.ws.taowu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.model.schedule.DestEntity;
import com.mellevia.ws.model.taowu.NewTaoWuEntity;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.List;

/**
 * Description: 目的地设定Adapter
 */
public class DestSettingAdapter extends CommonBaseAdapter<NewTaoWuEntity.DestSettingEntity> {

    public DestSettingAdapter(Context context, List<NewTaoWuEntity.DestSettingEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.city_horizontal_list_item);

        TextView tvName = (TextView) viewHolder.getView(R.id.tv_name);
        SelectableRoundedImageView imageView = (SelectableRoundedImageView) viewHolder.getView(R.id.sriv_image);
        NewTaoWuEntity.DestSettingEntity destSettingEntity = list.get(position);
        // Either the entry or its destination may be null; in both cases the name and image are
        // not set on this call.
        if (destSettingEntity!=null){
            DestEntity destEntity = destSettingEntity.getDest();
            if (destEntity!=null){
                tvName.setText(DisplayUtils.nullToEmpty(destEntity.getName()));
                ImageLoaderUtils.loadImage(destEntity.getSmallPicUrl(), imageView, R.drawable.house, true);
            }
        }

        View vSpace = viewHolder.getView(R.id.v_space);
        // Only the last position shows v_space. With five items, position 4 gets VISIBLE and 0 to
        // 3 get GONE, so every bind resets the spacer.
        if (position == list.size() - 1) {
            vSpace.setVisibility(View.VISIBLE);
        } else {
            vSpace.setVisibility(View.GONE);
        }

        return viewHolder.getConvertView();
    }
}
