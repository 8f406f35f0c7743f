/*
 * Fills the photo grid of one comment. Each cell loads its PictureCollect's picture URL through
 * ImageLoaderUtils, with R.drawable.house passed as the drawable argument. Cells are recycled
 * through ViewHolder.get.
 */
package com.mellevia.ws.schedule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.model.schedule.CommentEntity;

import java.util.List;

public class CommentImageAdapter extends CommonBaseAdapter<CommentEntity.PictureCollect> {

    public CommentImageAdapter(Context context, List<CommentEntity.PictureCollect> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.comment_gridview_list_item);
        CommentEntity.PictureCollect pictureCollect = list.get(position);
        // Null entries are skipped, and no image load is started for them.
        if (pictureCollect != null) {
            ImageView ivCommentImage = (ImageView) holder.getView(R.id.iv_gridview_comment);
            ImageLoaderUtils.loadImage(pictureCollect.getPicUrl(), ivCommentImage, R.drawable.house,true);
        }

        return holder.getConvertView();
    }
}
