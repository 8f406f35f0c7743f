/*
 * Fills each city_horizontal_list_item row from one ScenicEntity in the inherited list, setting
 * its name text and loading its square logo into the rounded image view. The row comes from
 * ViewHolder.get with the recycled convertView and is returned through the holder.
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
import com.mellevia.ws.model.taowu.TaoWuHomeEntity;
import com.mellevia.ws.utils.StringUtils;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.List;

public class ScenicListAdapter extends CommonBaseAdapter<TaoWuHomeEntity.ScenicEntity> {

    public ScenicListAdapter(Context context, List<TaoWuHomeEntity.ScenicEntity> list) {
        super(context,list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.city_horizontal_list_item);
        TextView mTextView = viewHolder.getView(R.id.tv_name);
        SelectableRoundedImageView mImageView = viewHolder.getView(R.id.sriv_image);

        // Each bind sets both the text and the image, so a reused row does not keep the previous
        // position's content.
        mTextView.setText(StringUtils.getValue(list.get(position).getName()));
        ImageLoaderUtils.loadImage(list.get(position).getSquareLogo(), mImageView, R.drawable.house, true);

        return viewHolder.getConvertView();
    }
}
