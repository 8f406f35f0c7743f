/*
 * Lists coupon description entries as title and content rows. The constructor takes a raw List,
 * but every element is read as a CouponDescriptionEntity, so an element of any other type fails
 * when it is bound.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.model.mall.CouponDescriptionEntity;

import java.util.ArrayList;
import java.util.List;

public class TourCoinIllustrationAdapter extends
		CommonBaseAdapter<CouponDescriptionEntity> {

	public TourCoinIllustrationAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = ViewHolder.get(context, convertView, parent,
				R.layout.list_item_tour_coin_illustration);
		CouponDescriptionEntity item = list
				.get(position);
		holder.setTextForTextView(R.id.tv_title, item.getTitle());
		holder.setTextForTextView(R.id.tv_content, item.getDescription());
		return holder.getConvertView();
	}

	/**
	 * The ArrayList reference is kept rather than copied, so later edits to dataList appear after
	 * the next notifyDataSetChanged.
	 */
	public void setData(ArrayList<CouponDescriptionEntity> dataList) {
		this.list = dataList;
		notifyDataSetChanged();
	}
}
