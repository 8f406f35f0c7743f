/*
 * Binds a list of address strings to rows that each show one string. One constructor records a
 * group index and leaves rows clickable. The other takes a flag that, when true, makes rows
 * non-clickable and leaves the group index at 0. A row tap passes the group index, the row
 * position and the row's string to the OnGroupItemClick listener.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;

import java.util.List;

public class AddressAdapter extends CommonBaseAdapter<String> {
	/**
	 * Returned unchanged in every click callback, so one listener can tell which adapter's row was
	 * tapped.
	 */
	int groupIndex = 0;
	boolean isFromSaleAct = false;
	OnGroupItemClick onGroupItemClick;

	public AddressAdapter(Context context, int groupIndex, List<String> list) {
		super(context, list);
		this.groupIndex = groupIndex;
	}

	public AddressAdapter(Context context, List<String> list, boolean isFromSaleAct) {
		super(context, list);
		this.isFromSaleAct = isFromSaleAct;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.area_list_item);
		String address = list.get(position);
		TextView tv = (TextView) holder.getView(R.id.tv_city_list_item);
		tv.setText(address);
		// The flag is fixed per adapter, so a recycled row never carries a click listener from the
		// other mode.
		if (isFromSaleAct) {
			tv.setClickable(false);
		} else {
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener field is read at tap time, so it may be set after the rows are
					// bound, and taps do nothing while it is null.
					if (onGroupItemClick != null) {
						onGroupItemClick.onItem(groupIndex, position, list.get(position));
					}
				}
			});
		}
		return holder.getConvertView();
	}

	public void setOnGroupItemClick(OnGroupItemClick onGroupItemClick) {
		this.onGroupItemClick = onGroupItemClick;

	}

	public interface OnGroupItemClick {
		void onItem(int groupIndex, int position, String address);
	}

}
