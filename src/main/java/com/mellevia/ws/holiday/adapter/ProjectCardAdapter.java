/*
 * Supplies list rows that each show one entry's getHotailEstate() value in a CardView, reusing the
 * recycled row the list passes back instead of building a new view each time.
 */
package com.mellevia.ws.holiday.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.mellevia.ws.model.home.ProjectCardEntity;
import com.mellevia.ws.widget.CardView;

import java.util.List;

/**
 * 项目卡片适配器
 */
public class ProjectCardAdapter extends CommonBaseAdapter<ProjectCardEntity> {


    public ProjectCardAdapter(Context context, List<ProjectCardEntity> list) {
        super(context, list);
    }

    /*
     *(non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectCardEntity item = list.get(position);
        CardView cardView;
        if (convertView == null) {
            cardView = new CardView(context);
        } else {
            // The cast holds because this adapter's getView only ever returns CardView instances,
            // so any recycled view it receives is one of them.
            cardView = (CardView) convertView;
        }
        // Data is set on both new and reused cards, so a recycled card never keeps the previous
        // row's content.
        cardView.setData(item.getHotailEstate());
        return cardView;
    }
}
