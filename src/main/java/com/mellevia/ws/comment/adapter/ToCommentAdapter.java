package com.mellevia.ws.comment.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.comment.controller.CommentHotelActivity;
import com.mellevia.ws.model.CommentHotel;
import com.mellevia.ws.model.comment.ToCommentEntity;
import com.mellevia.ws.support.DisplayUtils;

import java.util.List;

/**
 * Orders waiting for a comment: project, room and stay, with a "去点评" button that opens the
 * comment form for the order.
 */
public class ToCommentAdapter extends CommonBaseAdapter<ToCommentEntity> {

    public ToCommentAdapter(Context context, List<ToCommentEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.to_comment_list_item);
        final ToCommentEntity item = list.get(position);
        ToCommentEntity.ProductBean product = item.getProduct();
        holder.setTextForTextView(R.id.tv_project_name, product != null
                ? DisplayUtils.nullToEmpty(product.getProjectName()) : DisplayUtils.nullToEmpty(item.getProductName()));
        holder.setTextForTextView(R.id.tv_room_name, product != null ? DisplayUtils.nullToEmpty(product.getHotailRoomName()) : "");
        holder.setTextForTextView(R.id.tv_check_time, DisplayUtils.nullToEmpty(item.getCheckingInTime())
                + " - " + DisplayUtils.nullToEmpty(item.getCheckOutTime()));
        holder.getView(R.id.tv_to_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommentClick(item);
            }
        });
        return holder.getConvertView();
    }

    /**
     * Opens the comment form for the order.
     */
    protected void onCommentClick(ToCommentEntity item) {
        ToCommentEntity.ProductBean product = item.getProduct();
        CommentHotel hotel = new CommentHotel();
        hotel.setTransactionNo(item.getTransactionNo());
        hotel.setCheckInDate(item.getCheckingInTime());
        hotel.setHotailRoomKindId(product != null ? product.getHotailRoomKindId() : "");
        hotel.setTitle(product != null ? product.getProjectName() : "");
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", hotel);
        ActivityUtils.startNewActivity(context, CommentHotelActivity.class, bundle);
    }
}
