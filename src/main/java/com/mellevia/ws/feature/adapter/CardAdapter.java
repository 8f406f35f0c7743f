/*
 * Fills each list row with the card_view_item layout and hands the entity at that position to the
 * CardView inside it. ViewHolder.get is given the recycled convertView and the layout to inflate.
 */
package com.mellevia.ws.feature.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.model.CardEntity;
import com.mellevia.ws.widget.CardView;

import java.util.List;

public class CardAdapter extends CommonBaseAdapter<CardEntity> {
    public CardAdapter(Context context, List<CardEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.feature_card_view_item);
        CardEntity data = list.get(position);
        CardView cardView = holder.getView(R.id.cd_card);
        // setData runs on every bind, so a recycled card always shows the entity for the current
        // position.
        cardView.setData(data);
        return holder.getConvertView();
    }
}
