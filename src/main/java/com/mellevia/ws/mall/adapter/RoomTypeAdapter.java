package com.mellevia.ws.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.model.mall.PackageEntity;

import java.util.List;

/**
 * Room kinds of a package with their average nightly price. With booking shown (the room list
 * popup) each row also says whether the room can still be booked.
 */
public class RoomTypeAdapter extends CommonBaseAdapter<PackageEntity.SubRoomListBean> {
    private boolean showBooking;

    public RoomTypeAdapter(Context context, List<PackageEntity.SubRoomListBean> list) {
        this(context, list, false);
    }

    public RoomTypeAdapter(Context context, List<PackageEntity.SubRoomListBean> list, boolean showBooking) {
        super(context, list);
        this.showBooking = showBooking;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.room_type_list_item);
        PackageEntity.SubRoomListBean room = list.get(position);
        holder.setTextForTextView(R.id.tv_name, room.getName());
        holder.setTextForTextView(R.id.tv_price, room.getAveragePrice() > 0
                ? "\u00a5" + NumberUtils.formatDouble(room.getAveragePrice()) + "/晚" : "");
        TextView book = holder.getView(R.id.tv_book);
        if (showBooking) {
            boolean bookable = room.getAveragePrice() > 0 && room.isEnabled();
            book.setVisibility(View.VISIBLE);
            book.setText(bookable ? "预订" : "已订完");
            book.setBackgroundColor(bookable ? Color.parseColor("#FF6600") : Color.parseColor("#CCCCCC"));
        } else {
            book.setVisibility(View.GONE);
        }
        return holder.getConvertView();
    }
}
