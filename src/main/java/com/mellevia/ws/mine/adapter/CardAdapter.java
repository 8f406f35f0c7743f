/*
 * Shows task cards: each row loads the task's picture into an icon with a default head image as
 * the placeholder, shows the task name, and shows either an arrow or a completed mark depending on
 * the task's finished flag. The list is raw-typed, so every element must be a TaskEntity or the
 * cast throws ClassCastException.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.model.mine.TaskEntity;

import java.util.List;

public class CardAdapter extends CommonBaseAdapter {

	public CardAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = ViewHolder.get(context, convertView, parent,
				R.layout.card_adapter);

		LinearLayout llCardParent = (LinearLayout) holder
				.getView(R.id.ll_card_parent);
		ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
		ImageView ivComplete = (ImageView) holder.getView(R.id.iv_complete);
		ImageView ivArrow = (ImageView) holder.getView(R.id.iv_arrow);
		TextView tvCardContent = (TextView) holder
				.getView(R.id.tv_card_content);

		TaskEntity taskEntity = (TaskEntity) list.get(position);

		String picture = taskEntity.getPicture();
		ImageLoaderUtils.loadImage(picture, ivIcon,
				R.mipmap.default_headimage, true);
		tvCardContent.setText(taskEntity.getName());

		// A flag of 0 shows the arrow, and any other value, not only 1, shows the completed mark.
		// Both views are set on every bind because a recycled row keeps the visibility left by an
		// earlier task.
		if (taskEntity.getIsOrNotFinished() == 0) {
			ivArrow.setVisibility(View.VISIBLE);
			ivComplete.setVisibility(View.GONE);
		} else {
			ivComplete.setVisibility(View.VISIBLE);
			ivArrow.setVisibility(View.GONE);
		}
		return holder.getConvertView();
	}
}
