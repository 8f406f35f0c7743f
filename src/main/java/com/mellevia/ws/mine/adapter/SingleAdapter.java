/*
 * Binds exhibition entries to single-choice rows, each showing the entry's name and a hook icon
 * that is visible only when the entry's select flag is set.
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

public class SingleAdapter extends CommonBaseAdapter<ExhibitionEntity> {

	public SingleAdapter(Context context, List<ExhibitionEntity> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.single_list_item);
		ImageView mIvHook = viewHolder.getView(R.id.iv_hook);
		// The icon's visibility is set in both branches, so a recycled row never keeps a stale
		// mark.
		if (list.get(position).isSelect()) {
			mIvHook.setVisibility(View.VISIBLE);
		} else {
			mIvHook.setVisibility(View.GONE);
		}
		viewHolder.setTextForTextView(R.id.tv_content, list.get(position).getName());
		return viewHolder.getConvertView();
	}
}
