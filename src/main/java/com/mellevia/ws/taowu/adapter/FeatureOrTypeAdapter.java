/*
 * Binds FeatureOrTypeEntity items to feature_and_type_item rows, each showing a round logo and a
 * name. Which image URL and which name are used depends on whether the item is a feature or a
 * type.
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
 * Description: 特色或者类型Adapter
 */
public class FeatureOrTypeAdapter extends CommonBaseAdapter<FeatureOrTypeEntity> {

    public FeatureOrTypeAdapter(Context context, List<FeatureOrTypeEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.feature_and_type_item);

        SelectableRoundedImageView sriv_logo = (SelectableRoundedImageView) viewHolder.getView(R.id.sriv_logo);
        // The oval shape is set on every bind, so every row shows a circular image.
        sriv_logo.setOval(true);

        TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
        // Feature items use getLogo and getLableName. All other items use getIconUrl and
        // getProjectTypeName, so the image and the text switch source together.
        if (list.get(position).isFeature()) {
            ImageLoaderUtils.loadImage(list.get(position).getLogo(), sriv_logo, R.drawable.house, true);
            tv_name.setText(StringUtils.getValue(list.get(position).getLableName()));
        } else {
            ImageLoaderUtils.loadImage(list.get(position).getIconUrl(), sriv_logo, R.drawable.house, true);
            tv_name.setText(StringUtils.getValue(list.get(position).getProjectTypeName()));
        }

        return viewHolder.getConvertView();
    }

}
