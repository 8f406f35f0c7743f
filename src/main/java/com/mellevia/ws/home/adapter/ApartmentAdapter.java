package com.mellevia.ws.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.mellevia.ws.model.home.LittleFind;
import com.mellevia.ws.widget.CardView;

import java.util.List;

/**
 * Each row shows the getHotailEstate value of its entry in a CardView.
 */
public class ApartmentAdapter  extends CommonBaseAdapter<LittleFind.AppartmentResultEntity> {

    public ApartmentAdapter(Context context, List<LittleFind.AppartmentResultEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardView card;
        if (convertView == null) {
            card = new CardView(context);
        } else {
            // The cast assumes that a recycled view always came from this adapter.
            card = (CardView) convertView;
        }
        // Any exception from binding is swallowed. A fresh empty card is returned in place of
        // the one that failed to bind.
        try {
            card.setData(list.get(position).getHotailEstate());
        } catch (Exception e) {
            card = new CardView(context);
        }
        return card;
    }
}
