/*
 * Binds one help entry per row: the question goes to the visible text and the answer to the hidden
 * text. HelpCenterAdapter hosts these rows and shows or hides each row's answer block on click, so
 * this adapter only fills in text.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.mine.model.HelpCenterEntity;

import java.util.List;

/**
 * <p>Title:HelpCenterItemAdapter</p>
 * <p>Description:帮助中心子</p>
 */
public class HelpCenterItemAdapter extends CommonBaseAdapter<HelpCenterEntity> {


	/**
	 * 帮助中心列表
	 */
	public HelpCenterItemAdapter(Context context, List<HelpCenterEntity> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent,
				R.layout.help_center_item_list_item);

		TextView tv_content_show = (TextView) holder.getView(R.id.tv_content_show);
		TextView tv_content_hide = (TextView) holder.getView(R.id.tv_content_hide);
		// Both texts are set on every bind, so a recycled row never keeps an earlier entry's
		// answer.
		tv_content_show.setText(list.get(position).getQuestion());
		tv_content_hide.setText(list.get(position).getAnswer());



		return holder.getConvertView();
	}
}
