/*
 * Binds each HouseGalleryInfo to a house_gallery_type_list_item row that shows its tag, and marks
 * checked items by giving their row the house_gallery_type_bg background.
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

public class HouseGalleryAdapter extends CommonBaseAdapter<HouseGalleryInfo>{

	public HouseGalleryAdapter(Context context, List<HouseGalleryInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HouseGalleryInfo item = list.get(position);
		ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.house_gallery_type_list_item);
		View view = viewHolder.getConvertView();
		viewHolder.setTextForTextView(R.id.tv_house_type, item.getTag());
        // Both branches set the background, so a row's look depends only on the item's isCheck
        // flag at bind time and not on any background the row view had before.
        if(item.isCheck()){
            view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.house_gallery_type_bg));
        } else {
            view.setBackgroundDrawable(null);
        }
		return view;
	}

}
