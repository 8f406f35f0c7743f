/*
 * Binds each contact's name and phone into two text views of a check-info row layout, which is
 * reused through ViewHolder.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.mine.model.ContactInfo;

import java.util.List;

public class ContactInfoAdapter extends CommonBaseAdapter<ContactInfo> {

	public ContactInfoAdapter(Context context, List<ContactInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent,
				R.layout.play_order_detail_check_info_list_item);
		// Both values are read from the list on every bind, so changing the list and notifying the
		// adapter is enough to refresh them.
		holder.setTextForTextView(R.id.tv_name, list.get(position).getName());
		holder.setTextForTextView(R.id.tv_phone, list.get(position).getPhone());
		return holder.getConvertView();
	}

}
