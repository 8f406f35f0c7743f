/*
 * Binds each AllCommentEntity of the inherited list to a comment row obtained through ViewHolder.
 * Each row's score is rounded to one decimal and the publish date is formatted as text. The URLs
 * of the entity's non-null pictures are gathered into one list. That list feeds a nested grid
 * adapter and is also passed, with the tapped index, to CommentGalleryActivity.
 */
package com.mellevia.ws.comment.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.model.comment.AllCommentEntity;
import com.mellevia.ws.model.holiday.PictureCollect;
import com.mellevia.ws.schedule.controller.CommentGalleryActivity;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Comment rows: portrait, nickname, score, date, text and a grid of the comment's pictures; a
 * tapped picture opens the gallery of all of them.
 */
public class CommentAdapter extends CommonBaseAdapter<AllCommentEntity> {

    public CommentAdapter(Context context, List<AllCommentEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.comments_detail_list_item);
        AllCommentEntity entity = list.get(position);
        // The score header of this row layout belongs to the holiday detail's list.
        holder.getView(R.id.fl_score).setVisibility(View.GONE);

        SelectableRoundedImageView portrait = holder.getView(R.id.iv_portrait_comment);
        portrait.setOval(true);
        ImageLoaderUtils.loadImage(entity.getHeadLogo(), portrait, R.mipmap.default_headimage, true);
        holder.setTextForTextView(R.id.tv_name_comment, entity.getNikeName());
        String scoreText = "";
        try {
            // The score is rounded half-up to one decimal and given the "分" suffix, so 4.25 reads
            // "4.3分" and 4 reads "4.0分". If the conversion throws, the score text stays empty.
            scoreText = new BigDecimal(entity.getScore()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "分";
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setTextForTextView(R.id.tv_score_comment, scoreText);
        holder.setTextForTextView(R.id.tv_time_comment, DateUtils.toDateDash(entity.getPublishDate()));
        holder.setTextForTextView(R.id.tv_content_comment, entity.getContent());

        GridView gridView = holder.getView(R.id.gv_image_commment);
        // Final so the click listener can capture it; the grid adapter and the gallery bundle
        // share this same list, so grid positions match gallery indices.
        final ArrayList<String> urls = new ArrayList<String>();
        if (entity.getPictureCollectList() != null) {
            for (PictureCollect picture : entity.getPictureCollectList()) {
                // Null entries are skipped, but a picture whose URL is null is still added.
                if (picture != null) {
                    urls.add(picture.getPicUrl());
                }
            }
        }
        // Rows without pictures collapse the grid instead of leaving an empty area.
        gridView.setVisibility(urls.isEmpty() ? View.GONE : View.VISIBLE);
        // A fresh adapter is built on every bind, so a recycled row never shows the previous
        // entity's pictures.
        gridView.setAdapter(new CommonBaseAdapter<String>(context, urls) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder imageHolder = ViewHolder.get(context, convertView, parent, R.layout.comment_gridview_list_item);
                ImageView image = imageHolder.getView(R.id.iv_gridview_comment);
                // Inside this anonymous adapter, list is its own inherited field, which is urls
                // here, not the outer comment list.
                ImageLoaderUtils.loadImage(list.get(position), image, R.drawable.house, true);
                return imageHolder.getConvertView();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The tapped grid position is the gallery's starting image.
                bundle.putInt("IKEY_COMMENT_GALLERY_POSITION", position);
                bundle.putString("IKEY_COMMENT_GALLERY_TILTLE", "点评照片");
                bundle.putStringArrayList("IKEY_COMMENT_GALLERY_LIST", urls);
                ActivityUtils.startNewActivity(context, CommentGalleryActivity.class, bundle);
            }
        });
        return holder.getConvertView();
    }
}
