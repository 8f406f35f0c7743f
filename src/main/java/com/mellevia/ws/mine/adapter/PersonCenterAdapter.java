/*
 * Fills each person_center_list_item row with the item name and shown value of the
 * PersonCenterItem at that position.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.mine.model.PersonCenterItem;

import java.util.List;

public class PersonCenterAdapter extends CommonBaseAdapter<PersonCenterItem> {

	public PersonCenterAdapter(Context mContext, List<PersonCenterItem> data) {
		super(mContext, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent,
				R.layout.person_center_list_item);
		holder.setTextForTextView(R.id.tv_item_name, list.get(position)
				.getItemName());
		holder.setTextForTextView(R.id.tv_item_show, list.get(position)
				.getItemShow());
		return holder.getConvertView();
	}
}
