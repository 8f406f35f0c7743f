/*
 * Binds each ExhibitionEntity to a recycled single_list_item row through the shared ViewHolder,
 * showing the entity's name and a hook image whose visibility follows the entity's selected flag.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.mine.model.ExhibitionEntity;

import java.util.List;

public class ExhibitionAdapter extends CommonBaseAdapter<ExhibitionEntity> {

	public ExhibitionAdapter(Context context, List<ExhibitionEntity> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExhibitionEntity item = list.get(position);
		ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.single_list_item);
		ImageView iv = (ImageView) holder.getView(R.id.iv_hook);
		// Both branches set visibility because a row view may be recycled from another position,
		// so a hook left visible from a selected row must be hidden again.
		if (list.get(position).isSelect()) {
			iv.setVisibility(View.VISIBLE);
		} else {
			iv.setVisibility(View.GONE);
		}
		holder.setTextForTextView(R.id.tv_content, item.getName());
		return holder.getConvertView();
	}

}
