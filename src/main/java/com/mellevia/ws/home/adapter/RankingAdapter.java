/*
 * Shows each ranking entry as a single image in a hotel_image_list_item row, loading the entry's
 * image URL with R.drawable.house passed to the loader.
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
import com.mellevia.ws.model.home.HomeV3;

import java.util.List;

public class RankingAdapter extends CommonBaseAdapter<HomeV3.RankingListBean> {

    public RankingAdapter(Context context, List<HomeV3.RankingListBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.hotel_image_list_item);
        ImageView iv = holder.getView(R.id.image);
        // The image is loaded again on every bind because the row may be reused from another
        // position.
        ImageLoaderUtils.loadImage(list.get(position).getImgUrl(), iv,
                R.drawable.house, true);
        return holder.getConvertView();
    }
}
