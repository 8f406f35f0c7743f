package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;

import java.util.List;

/**
 * 每行一个标题的文字列表（关于页等）
 */
public class AboutListAdapter extends CommonBaseAdapter<String> {

	public AboutListAdapter(Context context, List<String> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.area_list_item);
		holder.setTextForTextView(R.id.tv_city_list_item, list.get(position));
		return holder.getConvertView();
	}
}
