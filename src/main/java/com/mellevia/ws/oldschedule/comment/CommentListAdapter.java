/*
 * Binds each CommentEntity to a comments_detail_list_item row, filling in an oval avatar with a
 * default image, the nickname, a score rounded to one decimal, a dashed date, the text and a
 * picture grid. Tapping a grid cell starts CommentGalleryActivity with the tapped index, a title
 * and the picture URLs gathered by collectPicUrls. The viewHolder field is reassigned on every
 * getView call, so it holds only the row being bound at that moment.
 */
package com.mellevia.ws.oldschedule.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.model.schedule.CommentEntity;
import com.mellevia.ws.schedule.adapter.CommentImageAdapter;
import com.mellevia.ws.schedule.controller.CommentGalleryActivity;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends CommonBaseAdapter<CommentEntity> {

    public CommentListAdapter(Context context, List<CommentEntity> list) {
        super(context, list);
    }

    /**
     * Replaced at the start of each getView call, so it refers to the most recently bound row and
     * to no other.
     */
    ViewHolder viewHolder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Gets the holder for this position from convertView and the item layout; the view
        // returned at the end comes from this same holder.
        viewHolder = ViewHolder.get(context, convertView, parent, R.layout.comments_detail_list_item);
        CommentEntity entity = list.get(position);
        // A null entry skips all binding, so the row is returned with whatever its views already
        // held.
        if (entity != null) {
            SelectableRoundedImageView portraitView = (SelectableRoundedImageView) viewHolder.getView(R.id.iv_portrait_comment);
            // The oval flag is set before the image load starts.
            portraitView.setOval(true);
            ImageLoaderUtils.loadImage(entity.getHeadLogo(), portraitView, R.mipmap.default_headimage,true);

            //昵称
            viewHolder.setTextForTextView(R.id.tv_name_comment, entity.getNikeName());

            //score
            try{
                // A null or non-numeric score makes BigDecimal throw, so the score text is cleared
                // in the catch. Example: "4.25" rounds to 4.3 and shows "4.3分"; "5" shows "5.0分".
                float score = new BigDecimal(entity.getScore()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                viewHolder.setTextForTextView(R.id.tv_score_comment, score + "分");
            } catch(Exception e){
                viewHolder.setTextForTextView(R.id.tv_score_comment, "");
                e.printStackTrace();
            }
            //时间
            String time = entity.getPublishDate();
            viewHolder.setTextForTextView(R.id.tv_time_comment, DateUtils.toDateDash(time));

            //评论内容
            viewHolder.setTextForTextView(R.id.tv_content_comment, entity.getContent());

            //评论图片
            GridView gridView = (GridView) viewHolder.getView(R.id.gv_image_commment);
            // Declared final so the anonymous click listener below can capture it.
            final List<CommentEntity.PictureCollect> picList = entity.getPictureCollectList();
            // The adapter and click listener are set only when there are pictures; otherwise both
            // are cleared.
            if(picList != null && !picList.isEmpty()){
                CommentImageAdapter commentImageAdapter = new CommentImageAdapter(context, picList);
                gridView.setAdapter(commentImageAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle args = new Bundle();
                        args.putInt("IKEY_COMMENT_GALLERY_POSITION", position);
                        args.putString("IKEY_COMMENT_GALLERY_TILTLE", "点评照片");
                        args.putStringArrayList("IKEY_COMMENT_GALLERY_LIST", collectPicUrls(picList));
                        ActivityUtils.startNewActivity(context, CommentGalleryActivity.class, args);
                    }
                });
            } else {
                // A recycled row may still carry the previous comment's grid adapter and listener,
                // so both are reset here.
                gridView.setAdapter(null);
                gridView.setOnItemClickListener(null);
            }
        }
        return viewHolder.getConvertView();
    }

    /**
     * 从List<CommentEntity.PictureCollect> 中拼装出图片url
     */
    private ArrayList<String> collectPicUrls(List<CommentEntity.PictureCollect> pictureCollects){
        // Null pictures are skipped, so the list can be shorter than the input; an empty input
        // gives an empty list.
        ArrayList<String> urls = new ArrayList<>();
        for(CommentEntity.PictureCollect picture :pictureCollects){
            if(picture != null){
                urls.add(picture.getPicUrl());
            }
        }
        return urls;
    }
}
