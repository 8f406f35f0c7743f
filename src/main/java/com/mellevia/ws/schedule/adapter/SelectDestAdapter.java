/*
 * Shows a destination list in which each DestEntity is either a letter header or a selectable name
 * row. getView shows exactly one of the two views for each row and hides the other. Because both
 * branches set both visibilities, a recycled row never shows a header and a name together.
 */
package com.mellevia.ws.schedule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.utils.StringUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.model.schedule.DestEntity;

import java.util.List;

public class SelectDestAdapter extends CommonBaseAdapter<DestEntity> {

	public SelectDestAdapter(Context context, List<DestEntity> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		final ViewHolder viewHolder = ViewHolder.get(context, view, viewGroup, R.layout.select_dest_list_item);
		DestEntity destEntity = list.get(position);
		TextView letterView = (TextView) viewHolder.getView(R.id.tv_sortLetters);
		RelativeLayout layout = (RelativeLayout) viewHolder.getView(R.id.rl_sortName);
		TextView textSortName = (TextView) viewHolder.getView(R.id.tv_sortName);
		// Any non-null letter makes the row a header, even an empty one, and the entity's name is
		// then ignored.
		if(destEntity.getLetter() != null) {
			letterView.setVisibility(View.VISIBLE);
			letterView.setText(destEntity.getLetter());
			layout.setVisibility(View.GONE);
		} else {
			letterView.setVisibility(View.GONE);
			layout.setVisibility(View.VISIBLE);
			textSortName.setText(StringUtils.getValue(destEntity.getName()));
		}

		return viewHolder.getConvertView();
	}
}
