/*
 * Renders member-only activity types into item_member_only rows: a logo with a house placeholder,
 * the name and remark passed through StringUtils.getValue, and a divider whose visibility depends
 * on the position.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.utils.StringUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.model.mine.MemberCenterEntity.HotActivityTypeListBean;

import java.util.List;

public class MemberOnlyAdapter extends CommonBaseAdapter<HotActivityTypeListBean> {
	public MemberOnlyAdapter(Context mContext, List<HotActivityTypeListBean> data) {
		super(mContext, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.item_member_only);
		HotActivityTypeListBean itemData = list.get(position);
		ImageView iv_logo = (ImageView) holder.getView(R.id.iv_logo);
		ImageLoaderUtils.loadImage(itemData.getPicUrl(), iv_logo, R.drawable.house);
		((TextView) holder.getView(R.id.tv_main_title)).setText(StringUtils.getValue(itemData.getName()));
		((TextView) holder.getView(R.id.tv_sub_title)).setText(StringUtils.getValue(itemData.getRemark()));

		View v_line = holder.getView(R.id.v_line);
		// The divider is hidden at even positions (0, 2, 4) and shown at odd ones (1, 3). Both
		// branches set visibility because rows are recycled.
		if (position % 2 == 0) {
			v_line.setVisibility(View.GONE);
		} else {
			v_line.setVisibility(View.VISIBLE);
		}
		return holder.getConvertView();
	}

}
