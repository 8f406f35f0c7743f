/*
 * Binds resort entities to list rows with a loaded image, name, lowest unit price and main
 * promotion; setData swaps in a new list and asks the list to redraw.
 */
package com.mellevia.ws.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.home.model.ResortsEntity;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.List;

/**
 * 景区列表适配器
 */
public class ResortListAdapter extends CommonBaseAdapter<ResortsEntity> {

	public ResortListAdapter(Context context,List<ResortsEntity> list) {
		super(context,list);
	}

	public void setData(List<ResortsEntity> list) {
		// Keeps the given list reference rather than a copy, so later changes to that list show up
		// after the next notify.
		this.list = list;
		notifyDataSetChanged();
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ResortsEntity resortsEntity = list.get(position);

		ViewHolder mHolder = ViewHolder.get(context, convertView, parent,
				R.layout.tab_city_list_child_item);
		
		View convert = mHolder.getConvertView();
		final SelectableRoundedImageView sriv_city_list_child_item_image = (SelectableRoundedImageView) mHolder
				.getView(R.id.sriv_city_list_child_item_image);
		
		ImageLoaderUtils.loadImage(resortsEntity.getDefaultImage(), sriv_city_list_child_item_image,
				R.drawable.house);

		mHolder.setTextForTextView(R.id.tv_name, resortsEntity.getName());
		
		float minUnitPrice = resortsEntity.getMinUnitPrice();
		
		// A price of zero or below shows the literal 待定 text; a price of 12.5 is passed as a float
		// into the min_unit_price1 format string.
		if (minUnitPrice > 0) {
			
			mHolder.setTextForTextView(R.id.tv_minUnitPrice,
					String.format(context.getString(R.string.min_unit_price1),minUnitPrice));
		} else {
			mHolder.setTextForTextView(R.id.tv_minUnitPrice, "待定");
		}

		mHolder.setTextForTextView(R.id.tv_mainPromotion,
				resortsEntity.getMainPromotion());
		return convert;
	}
}
