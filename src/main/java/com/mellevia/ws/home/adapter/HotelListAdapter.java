/*
 * Binds apartment results to dest_hotel_list_item rows that show a price, a title and a room
 * picture. A separator line is hidden on the first row only.
 */
package com.mellevia.ws.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.model.home.LittleFind;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.widget.MoneyAndBiTextView;

import java.util.List;

public class HotelListAdapter extends CommonBaseAdapter<LittleFind.AppartmentResultEntity> {

    public HotelListAdapter(Context context, List<LittleFind.AppartmentResultEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.dest_hotel_list_item);
        ImageView iv_reserve = holder.getView(R.id.iv_reserve);
        View view_line = holder.getView(R.id.view_line);

        if (position != 0) {
            view_line.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.GONE);
        }

        // A null entry sets only the separator. The price, title and picture keep whatever the
        // reused row last held.
        LittleFind.AppartmentResultEntity entity = list.get(position);
        if (entity != null) {
            MoneyAndBiTextView coin_money = holder.getView(R.id.coin_money);
            // Passes the coin bottom price and the RMB bottom price to MoneyAndBiTextView, in that
            // order.
            coin_money.setMoneyBiText(entity.getCoinBottomPrice(),
                    entity.getRmbBottomPrice());
            // Without a destination name, the title is the estate name and room kind name joined
            // directly, so A and B give AB. With a destination name,
            // DisplayUtils.formatResortTitle builds the title from the destination, estate and
            // room kind names.
            holder.setTextForTextView(
                    R.id.tv_name_reserve,
                    TextUtils.isEmpty(entity.getDestName())
                            ? DisplayUtils.nullToEmpty(entity.getEstateName())
                            + DisplayUtils.nullToEmpty(entity.getRoomKindName())
                            : DisplayUtils.formatResortTitle(
                            context,
                            entity.getDestName(),
                            DisplayUtils.nullToEmpty(entity
                                    .getEstateName()),
                            DisplayUtils.nullToEmpty(entity
                                    .getRoomKindName())));
            // The room kind picture is loaded into iv_reserve, with R.drawable.house passed to the
            // loader.
            ImageLoaderUtils.loadImage(entity.getRoomKindPicUrl(), iv_reserve,
                    R.drawable.house, true);
        }
        return holder.getConvertView();
    }
}
