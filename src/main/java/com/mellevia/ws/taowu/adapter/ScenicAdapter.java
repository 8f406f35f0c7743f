/*
 * Binds scenic-area entries to the same city_horizontal_list_item layout used for destinations,
 * showing each area's name and square logo. A spacer appears after the last item only.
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
import com.mellevia.ws.model.taowu.TaoWuHomeEntity;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.List;

/**
 * Description: 景区Adapter
 */
public class ScenicAdapter extends CommonBaseAdapter<TaoWuHomeEntity.ScenicEntity> {

    public ScenicAdapter(Context context, List<TaoWuHomeEntity.ScenicEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.city_horizontal_list_item);

        TextView tvName = (TextView) viewHolder.getView(R.id.tv_name);
        SelectableRoundedImageView imageView = (SelectableRoundedImageView) viewHolder.getView(R.id.sriv_image);

        tvName.setText(DisplayUtils.nullToEmpty(list.get(position).getName()));
        ImageLoaderUtils.loadImage(list.get(position).getSquareLogo(),imageView, R.drawable.house, true);

        View vSpace = viewHolder.getView(R.id.v_space);
        // With n items only position n - 1 shows v_space. In a one-item list, position 0 is both
        // first and last, so it shows the spacer.
        if (position == list.size() - 1) {
            vSpace.setVisibility(View.VISIBLE);
        } else {
            vSpace.setVisibility(View.GONE);
        }

        return viewHolder.getConvertView();
    }
}
