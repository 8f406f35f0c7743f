/*
 * Binds information items to rows showing a title and a release date. The title passes through
 * StringUtils.getValue and the date through DateUtils.toDateDash before display. Nothing is cached
 * between binds, so each row reflects its entry at the time it is bound.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.utils.StringUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.model.mine.WeshareInformationEntity;

import java.util.List;

public class WeshareInformationAdapter extends
		CommonBaseAdapter<WeshareInformationEntity> {

	public WeshareInformationAdapter(Context context,
			List<WeshareInformationEntity> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = ViewHolder.get(context, convertView, parent,
				R.layout.weshare_information_item);
		WeshareInformationEntity item = list.get(position);

		TextView tvContent = (TextView) holder.getView(R.id.tv_content);
		tvContent.setText(StringUtils.getValue(item.getTitle()));
		TextView tvTime = (TextView) holder.getView(R.id.tv_time);
		tvTime.setText(DateUtils.toDateDash(item.getReleaseDate()));
		return holder.getConvertView();
	}
}
