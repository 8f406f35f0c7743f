/*
 * Builds room-type rows from WeshareSubscribe room kinds. Each row has a bracketed title and size
 * line, up to three optional prices (total, unit and time) and a thumbnail that opens a picture
 * gallery when tapped. Each price section is hidden whenever its source string is empty, so a row
 * may show any mix of them. The gallery receives every picture URL of the room kind through a
 * Bundle, starting at position 0.
 */
package com.mellevia.ws.holiday.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.support.PriceTextBinder;
import com.mellevia.ws.model.holiday.WeshareSubscribe;
import com.mellevia.ws.schedule.controller.CommentGalleryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 房型列表
 */
public class RoomTypeAdapter extends CommonBaseAdapter<WeshareSubscribe.HotailRoomKindList> {


    public RoomTypeAdapter(Context context, List<WeshareSubscribe.HotailRoomKindList> list) {
        super(context, list);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context,convertView,parent, R.layout.home_child_type_list_item);
        WeshareSubscribe.HotailRoomKindList roomKind = list.get(position);

        holder.setTextForTextView(R.id.tv_base,buildRoomInfo(roomKind));
        TextView tvAllPrice = holder.getView(R.id.tv_total_price);
        LinearLayout layoutPrice = holder.getView(R.id.ll_type_all_price);
        // An empty total hides its whole layout. Otherwise the value is converted by
        // formatTenThousands and passed, with a false flag, to bindColoredWanPriceFrom.
        if (TextUtils.isEmpty(roomKind.getTotalPrice())) {
            layoutPrice.setVisibility(View.GONE);
        } else {
            layoutPrice.setVisibility(View.VISIBLE);
            PriceTextBinder.bindColoredWanPriceFrom(tvAllPrice,false, NumberUtils.formatTenThousands(roomKind.getTotalPrice()));
        }
        // The unit price and the time price share bindPrice, each paired with its own copies
        // count.
        bindPrice(holder.getView(R.id.tv_price), holder.getView(R.id.ll_type_fenquan), roomKind.getUnitPrice(),roomKind.getUnitCopies());
        bindPrice(holder.getView(R.id.tv_time_price), holder.getView(R.id.ll_time_price), roomKind.getTimePrice(),roomKind.getTimeCopies());

        ImageView imageView = holder.getView(R.id.iv_house_type);
        final List<WeshareSubscribe.HotailRoomKindList.PictureCollectListEntity> pictureCollectEntities = roomKind.getPictureCollectList();
        // Only the first picture is used as the thumbnail. A null or empty list shows the default picture.
        if (pictureCollectEntities != null && !pictureCollectEntities.isEmpty()) {
            ImageLoaderUtils.loadImage(pictureCollectEntities.get(0).getPicUrl(), imageView, R.drawable.house);
        } else {
            imageView.setImageResource(R.drawable.house);
        }
        // The listener captures this row's picture list. A null list makes taps do nothing, while
        // an empty list still opens the gallery with no URLs.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pictureCollectEntities != null) {
                    Bundle bundle = new Bundle();
                    // The gallery always starts at index 0 and receives the URLs in list order,
                    // including any null ones.
                    bundle.putInt("IKEY_COMMENT_GALLERY_POSITION", 0);
                    ArrayList<String> imageUrls = new ArrayList<String>();
                    for (int i = 0; i < pictureCollectEntities.size(); i++) {
                        imageUrls.add(pictureCollectEntities.get(i).getPicUrl());
                    }
                    bundle.putStringArrayList("IKEY_COMMENT_GALLERY_LIST", imageUrls);
                    ActivityUtils.startNewActivity(context, CommentGalleryActivity.class, bundle);
                }
            }
        });

        return holder.getConvertView();
    }

    /**
     * Hides the price layout for a null or empty price. Otherwise it formats the price and passes
     * it, together with the count, to bindPerUnitCount; the count is not checked here.
     */
    private void bindPrice(TextView tvPrice, LinearLayout layoutPrice, String unitPrice,String unitCount) {
        if (TextUtils.isEmpty(unitPrice)) {
            layoutPrice.setVisibility(View.GONE);
        } else {
            layoutPrice.setVisibility(View.VISIBLE);
            PriceTextBinder.bindPerUnitCount(tvPrice,NumberUtils.formatNumberString(unitPrice),unitCount);
        }
    }

    /**
     * [ 房型 ] 4室3厅2卫 121m²
     */
    public String buildRoomInfo(WeshareSubscribe.HotailRoomKindList roomKind) {
        // The title is appended without a check, and StringBuilder writes a null title as "null".
        // The room, hall and washroom numbers and the area are each added only when non-empty. For
        // example, title "Garden", room "2" and area "80" give "[ Garden ] 2室", then the formatted
        // area and "㎡".
        StringBuilder info = new StringBuilder("[ ");
        info.append(roomKind.getTitle());
        info.append(" ] ");
        if (!TextUtils.isEmpty(roomKind.getRoomNum())) {
            info.append(roomKind.getRoomNum());
            info.append("室");
        }
        if (!TextUtils.isEmpty(roomKind.getHallNum())) {
            info.append(roomKind.getHallNum());
            info.append("厅");
        }
        if (!TextUtils.isEmpty(roomKind.getWashroomNum())) {
            info.append(roomKind.getWashroomNum());
            info.append("卫");
        }

        if (!TextUtils.isEmpty(roomKind.getArea())) {
            info.append(NumberUtils.formatNumberString(roomKind.getArea()));
            info.append("㎡");
        }
        return info.toString();
    }
}
