/*
 * Fills invite-record rows with the invited user's masked mobile, the creation date and the score
 * earned, shown with the unit "积分".
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.mine.model.InviteRecord;

import java.util.List;

/**
 * <p>Title:InviteRecordAdapter</p>
 * <p>Description:邀请记录</p>
 */
public class InviteRecordAdapter extends CommonBaseAdapter<InviteRecord.DetailsEntity> {

	/**
	 * 邀请记录列表
	 */
	public InviteRecordAdapter(Context context, List<InviteRecord.DetailsEntity> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.invite_record_list_item);
		InviteRecord.DetailsEntity item = list.get(position);
		holder.setTextForTextView(R.id.tv_tel, hideMobile(item.getMobile()));
		holder.setTextForTextView(R.id.tv_time, item.getCreateDate());
		holder.setTextForTextView(R.id.tv_integral, item.getScore() + "积分");
		return holder.getConvertView();
	}

	/**
	 * Keeps the first three and everything from the eighth character on, replacing the four
	 * characters between with asterisks, so "12345678901" becomes "123****8901". A string shorter
	 * than seven characters makes substring throw; the stack trace is printed and the input is
	 * returned unchanged, as are null and empty input.
	 */
	private String hideMobile(String mobile) {
		if (!TextUtils.isEmpty(mobile)) {
			try {
				mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mobile;
	}
}
