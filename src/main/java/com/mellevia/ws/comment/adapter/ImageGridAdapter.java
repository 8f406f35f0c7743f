package com.mellevia.ws.comment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.camera2.lib.bean.ImageItem;

import java.util.List;

/**
 * Thumbnails of the local pictures picked for a comment.
 */
public class ImageGridAdapter extends CommonBaseAdapter<ImageItem> {

    public ImageGridAdapter(Context context, List<ImageItem> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.comment_gridview_list_item);
        ImageView image = holder.getView(R.id.iv_gridview_comment);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderUtils.loadImage("file://" + list.get(position).path, image, R.drawable.house);
        return holder.getConvertView();
    }
}
