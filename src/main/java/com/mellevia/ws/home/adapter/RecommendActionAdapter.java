/*
 * Binds recommended activity types to rows with a logo, the name as main title and the remark as
 * subtitle. Both texts pass through StringUtils.getValue. A separator line is shown or hidden
 * according to the row's position.
 */
package com.mellevia.ws.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.utils.StringUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.model.home.HotActivityTypeEntity;

import java.util.List;

/**
 * 类描述：推荐活动类型列表adapter
 */

public class RecommendActionAdapter extends CommonBaseAdapter<HotActivityTypeEntity> {

    public RecommendActionAdapter(Context context, List<HotActivityTypeEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.recommend_action_item);
        HotActivityTypeEntity activityTypeEntity = list.get(position);
        ImageView iv_logo = viewHolder.getView(R.id.iv_logo);
        ImageLoaderUtils.loadImage(activityTypeEntity.getPicUrl(), iv_logo, R.drawable.house);
        TextView tv_main_title = viewHolder.getView(R.id.tv_main_title);
        tv_main_title.setText(StringUtils.getValue(activityTypeEntity.getName()));
        TextView tv_sub_title = viewHolder.getView(R.id.tv_sub_title);
        tv_sub_title.setText(StringUtils.getValue(activityTypeEntity.getRemark()));
        View v_line = viewHolder.getView(R.id.v_line);
        // The line is hidden at every position divisible by four, so positions 0, 4 and 8 lose it,
        // while position 5 (5 % 4 = 1) keeps it. The visible branch is needed because a recycled
        // row keeps its old visibility.
        if (position % 4 == 0) {
            v_line.setVisibility(View.GONE);
        } else {
            v_line.setVisibility(View.VISIBLE);
        }
        return viewHolder.getConvertView();
    }
}
