/*
 * Fills recommend_item rows from a list of RecommendEntity, loading each image URL into the row's
 * ImageView with the house drawable as placeholder and switching a divider line on or off by
 * position.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.model.mine.RecommendEntity;

import java.util.List;

/**
 * 推荐列表
 */
public class RecommendAdapter extends CommonBaseAdapter<RecommendEntity> {

	public RecommendAdapter(Context context, List<RecommendEntity> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.recommend_item);
		ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_image);
		RecommendEntity recommendEntity = list.get(position);
		ImageLoaderUtils.loadImage(recommendEntity.getImgUrl(), imageView, R.drawable.house);
		View vline = viewHolder.getView(R.id.v_line);
		// The divider appears only under the last row of a list with two or more items: with three
		// items only position 2 shows it, and a single-item list shows none.
		if (position == list.size() - 1 && position > 0) {
			vline.setVisibility(View.VISIBLE);
		} else {
			vline.setVisibility(View.GONE);
		}
		return viewHolder.getConvertView();
	}

}
