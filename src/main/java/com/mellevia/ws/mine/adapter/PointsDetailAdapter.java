/*
 * Lists points records with a summary, a signed score and the creation date. The PointsType given
 * at construction applies to the whole list: scores are shown either as additions in the main
 * color or as deductions in the gender_text color.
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
import com.mellevia.ws.mine.model.PointDetailEntity;
import com.mellevia.ws.mine.model.PointsType;

import java.util.List;

public class PointsDetailAdapter extends CommonBaseAdapter<PointDetailEntity> {

	private PointsType pointsType;

	public PointsDetailAdapter(Context mContext,
			List<PointDetailEntity> data, PointsType pointsType) {
		super(mContext, data);
		this.pointsType = pointsType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent,
				R.layout.points_list_item);
		TextView tvContent = (TextView) holder.getView(R.id.tv_content);
		PointDetailEntity item = list.get(position);
		tvContent.setText(StringUtils.getValue(item.getSummary()));
		TextView tvPointsNum = (TextView) holder.getView(R.id.tv_points_num);
		String scoreText;
		// ADD always prefixes "+", even for zero or negative scores: 5 gives "+5" and -2 gives
		// "+-2".
		if (pointsType == PointsType.ADD) {
			scoreText = "+" + item.getScore();
			tvPointsNum.setTextColor(context.getResources().getColor(
					R.color.main));
		} else {
			// For deductions, zero and negative scores print unchanged (0 gives "0", -3 gives
			// "-3"), while positive ones get a minus sign (3 gives "-3").
			if (item.getScore() < 0) {
				scoreText = item.getScore() + "";
			} else if (item.getScore() == 0) {
				scoreText = item.getScore() + "";
			} else {
				scoreText = "-" + item.getScore();
			}
			tvPointsNum.setTextColor(context.getResources().getColor(
					R.color.gender_text));
		}
		tvPointsNum.setText(scoreText);
		TextView tvTime = (TextView) holder.getView(R.id.tv_create_time);
		tvTime.setText(item.getCreateDate());
		return holder.getConvertView();
	}

}
