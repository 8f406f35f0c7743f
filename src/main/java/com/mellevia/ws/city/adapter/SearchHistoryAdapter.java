/*
 * Shows saved search strings one per row, giving the last row a white background.
 */
package com.mellevia.ws.city.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;

import java.util.List;

public class SearchHistoryAdapter extends CommonBaseAdapter<String>{

	public SearchHistoryAdapter(Context context, List<String> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = ViewHolder.get(context, convertView, parent,
				R.layout.search_history_list_item);
		mHolder.setTextForTextView(R.id.tv_content, list.get(position));
		View convert = mHolder.getConvertView();
		// The other branch clears the background with resource 0 so a recycled row that was once
		// last loses the white fill; with 3 items only position 2 is white.
		if (position == list.size()-1) {
			convert.setBackgroundColor(Color.WHITE);
		} else {
			convert.setBackgroundResource(0);
		}
		return convert;
	}
	

}
