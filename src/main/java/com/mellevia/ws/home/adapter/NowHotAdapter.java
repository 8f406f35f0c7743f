/*
 * Shows each hot activity as a banner image with an optional status tag. Whether the tag is
 * visible comes from isShowProcessLabel, and its picture comes from the activity type. Both are
 * set on every bind, so a reused row never keeps the previous activity's tag.
 */
package com.mellevia.ws.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.model.home.ActivityType;
import com.mellevia.ws.model.home.NowHotDetail;

import java.util.List;

public class NowHotAdapter extends CommonBaseAdapter<NowHotDetail.HotActivity> {

    public NowHotAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.now_hot_list_item);
        ImageView iv_image = viewHolder.getView(R.id.iv_image);
        final ImageView iv_tag = viewHolder.getView(R.id.iv_tag);
        if (list.get(position).isShowProcessLabel()) {
            iv_tag.setVisibility(View.VISIBLE);
        } else {
            iv_tag.setVisibility(View.GONE);
        }
        NowHotDetail.HotActivity act = list.get(position);
        // Only ActivityType.EXPECT selects expect_ing; any other type gets conduct_ing. The
        // picture is assigned even when the tag is hidden.
        if (act.getType() == ActivityType.EXPECT) {
            iv_tag.setImageResource(R.mipmap.expect_ing);
        } else {
            iv_tag.setImageResource(R.mipmap.conduct_ing);
        }
        ImageLoaderUtils.loadImage(act.getPicUrl(), iv_image, R.drawable.house, true);
        return viewHolder.getConvertView();
    }
}
