/*
 * Shows one row for each HouseGalleryInfo with its tag as the text, and marks checked entries with
 * a highlighted background.
 */
package com.mellevia.ws.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.home.model.HouseGalleryInfo;

import java.util.List;

public class HouseGalleryTypeAdapter extends CommonBaseAdapter<HouseGalleryInfo> {

    public HouseGalleryTypeAdapter(Context context, List<HouseGalleryInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HouseGalleryInfo info = list.get(position);
        ViewHolder holder = ViewHolder.get(context,convertView,parent,R.layout.house_gallery_type_list_item);
        // The background goes on the whole reused row view, so both branches below must set it.
        // Otherwise a reused row would keep a stale highlight from an earlier position.
        View view = holder.getConvertView();
        holder.setTextForTextView(R.id.tv_house_type, info.getTag());
        // Checked items get house_gallery_type_bg. Unchecked items have their background cleared.
        if(info.isCheck()) {
            view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.house_gallery_type_bg));
        } else {
            view.setBackgroundDrawable(null);
        }
        return view;
    }
}
