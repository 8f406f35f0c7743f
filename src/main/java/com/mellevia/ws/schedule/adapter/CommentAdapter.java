/*
 * Binds comments into list rows. The first row also carries a score arc built from the
 * adapter-wide score, and every row shows the author's avatar, name, rounded score, date, text and
 * a grid of photos. Tapping a photo opens CommentGalleryActivity with the comment's picture URLs
 * and the tapped index. Rows are recycled through ViewHolder.get, so views that differ between
 * comments are set or cleared on each bind.
 */
package com.mellevia.ws.schedule.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.model.schedule.CommentEntity;
import com.mellevia.ws.schedule.controller.CommentGalleryActivity;
import com.mellevia.ws.schedule.view.ArcScoreView;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends CommonBaseAdapter<CommentEntity> {
    /**
     * Holds only the holder of the most recently bound row; getView reassigns it on every call.
     */
    ViewHolder holder;
    /**
     * Overall score drawn in the arc on row 0; fixed at construction.
     */
    float score;
    public CommentAdapter(Context context, List<CommentEntity> list,float score) {
        super(context, list);
        this.score =score;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = ViewHolder.get(context, convertView, parent, R.layout.comments_detail_list_item);
        final CommentEntity commentEntity = list.get(position);
        LinearLayout ll_score = (LinearLayout) holder.getView(R.id.ll_score);
        FrameLayout fl_score = (FrameLayout) holder.getView(R.id.fl_score);
        // Only row 0 shows the score header. Other rows hide it, including recycled views that
        // showed it before.
        if (position == 0) {
            fl_score.setVisibility(View.VISIBLE);
            addScoreView(ll_score,score);
        } else {
            fl_score.setVisibility(View.GONE);
        }

        if (commentEntity != null) {
            SelectableRoundedImageView ivCommentPortrait = (SelectableRoundedImageView) holder.getView(R.id.iv_portrait_comment);
            ivCommentPortrait.setOval(true);
            ImageLoaderUtils.loadImage(commentEntity.getHeadLogo(), ivCommentPortrait, R.mipmap.default_headimage,true);
            holder.setTextForTextView(R.id.tv_name_comment, commentEntity.getNikeName());
            try {
                // Rounds to one decimal, half-up: 4.25 shows "4.3分" and 4 shows "4.0分". Any
                // exception during conversion leaves the text empty.
                BigDecimal roundedScore = new BigDecimal(commentEntity.getScore());
                roundedScore = roundedScore.setScale(1, BigDecimal.ROUND_HALF_UP);
                holder.setTextForTextView(R.id.tv_score_comment, roundedScore.floatValue() + "分");
            } catch (Exception e) {
                holder.setTextForTextView(R.id.tv_score_comment, "");
                e.printStackTrace();
            }
            holder.setTextForTextView(R.id.tv_time_comment, DateUtils.toDateDash(commentEntity.getPublishDate()));
            holder.setTextForTextView(R.id.tv_content_comment, commentEntity.getContent());

            //添加九宫格图片
            GridView gvCommentImage = (GridView) holder.getView(R.id.gv_image_commment);
            final List<CommentEntity.PictureCollect> pictureCollectList = commentEntity.getPictureCollectList();
            if (pictureCollectList != null && !pictureCollectList.isEmpty()) {
                // A new image adapter is made on each bind, so the grid shows this comment's
                // pictures.
                CommentImageAdapter commentImageAdapter = new CommentImageAdapter(context, pictureCollectList);
                gvCommentImage.setAdapter(commentImageAdapter);
                gvCommentImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("IKEY_COMMENT_GALLERY_POSITION", position);
                        bundle.putString("IKEY_COMMENT_GALLERY_TILTLE", "点评照片");
                        bundle.putStringArrayList("IKEY_COMMENT_GALLERY_LIST", collectPictureUrls(pictureCollectList));
                        ActivityUtils.startNewActivity(context, CommentGalleryActivity.class, bundle);
                    }
                });
            } else {
                // Clearing the adapter and listener stops a recycled row from showing or opening
                // the previous comment's photos.
                gvCommentImage.setAdapter(null);
                gvCommentImage.setOnItemClickListener(null);
            }
        }
        return holder.getConvertView();
    }

    public void addScoreView(LinearLayout container, float score) {
        // 添加评分 星级走势示意图
        container.removeAllViews();
        ArcScoreView mArcScore = new ArcScoreView(context, score);
        mArcScore.setDegree(5);
        container.addView(mArcScore);
    }

    /**
     * 搜集点评图片URL
     */
    private ArrayList<String> collectPictureUrls(List<CommentEntity.PictureCollect> pictureCollectList) {
        // Keeps the list order and skips null entries.
        ArrayList<String> picUrls = new ArrayList<>();
        for (CommentEntity.PictureCollect pictureCollect : pictureCollectList) {
            if (pictureCollect != null) {
                picUrls.add(pictureCollect.getPicUrl());
            }
        }
        return picUrls;
    }

}
