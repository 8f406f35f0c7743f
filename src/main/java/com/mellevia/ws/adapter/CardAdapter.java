/*
 * Binds each CardEntity in the list to a CardView for a list widget. A new CardView is created
 * only when no view is offered for reuse; otherwise the recycled view is cast and its contents
 * overwritten.
 */
package com.mellevia.ws.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.mellevia.ws.model.CardEntity;
import com.mellevia.ws.widget.CardView;

import java.util.List;

/**
 * @Description:列表卡片签适配器
 */
public class CardAdapter<T extends CardEntity> extends CommonBaseAdapter {

    public CardAdapter(Context context, List<T> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CardView cardView;
        // A non-null convertView is taken to be a CardView built earlier by this method, so
        // setData fully repaints it for the new position.
        if(convertView == null) {
            cardView = new CardView(context);
        } else {
            cardView = (CardView) convertView;
        }
        cardView.setData((CardEntity) list.get(position));
        return cardView;
    }
}
