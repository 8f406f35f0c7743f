/*
 * Binds each FeatureOrTypeEntity in the inherited list to a row of the feature_and_type_item
 * layout, showing its logo in an oval image view and its display name as text.
 */
package com.mellevia.ws.taowu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.utils.StringUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.model.taowu.FeatureOrTypeEntity;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.List;

/**
 * 主题玩法(列表)
 */
public class FeatureAndTypeAdapter extends CommonBaseAdapter<FeatureOrTypeEntity> {


    public FeatureAndTypeAdapter(Context context, List<FeatureOrTypeEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get is given the recycled convertView, and getView returns the holder's
        // convert view, so row views are reused across positions.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.feature_and_type_item);

        SelectableRoundedImageView mImageView = holder.getView(R.id.sriv_logo);
        // setOval is called on every bind, not only when a row is first inflated, so the shape is
        // set whichever view the holder hands back.
        mImageView.setOval(true);
        ImageLoaderUtils.loadImage(list.get(position).getLogo(), mImageView, R.drawable.house, true);

        TextView mName = holder.getView(R.id.tv_name);
        mName.setText(StringUtils.getValue(list.get(position).getDisplayName()));

        return holder.getConvertView();
    }
}
