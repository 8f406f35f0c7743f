/*
 * Binds city models to list rows, each showing the city name with a highlight drawn from the
 * model's own check flag. Selection lives in the models, not in the adapter, so setAllChecked
 * changes the flags and the rows show them on the next redraw, for example after setData.
 */
package com.mellevia.ws.city.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.city.model.CityModel;

import java.util.List;

/**
 * 城市列表适配器
 *
 */
public class CityListAdapter extends CommonBaseAdapter<CityModel> {

	public CityListAdapter(Context context, List<CityModel> list) {
		super(context, list);
	}

	/**
	 * 设置全部选中状态
	 * 
	 * @param cityModels
	 * @param isCheck
	 */
	public void setAllChecked(List<CityModel> cityModels, boolean isCheck) {
		// Only flips flags on the given models; the rows change once the adapter is notified, as
		// setData does.
		for (CityModel cityModel : cityModels) {
			cityModel.setIsCheck(isCheck);
		}
	}

	public void setData(List<CityModel> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityModel cityModel = list.get(position);
		ViewHolder mHolder = ViewHolder.get(context, convertView, parent,
				R.layout.tab_city_list_item);
		TextView tv_city_name = (TextView) mHolder
				.getView(R.id.tv_city_name);
		ImageView iv_left_line = (ImageView) mHolder
				.getView(R.id.iv_left_line);
		ImageView iv_right_triangle = (ImageView) mHolder
				.getView(R.id.iv_right_triangle);

		if (!TextUtils.isEmpty(cityModel.getName())) {
			tv_city_name.setText(cityModel.getName());
		}
		updateItemState(iv_left_line, iv_right_triangle, tv_city_name,
				cityModel.isCheck());
		return mHolder.getConvertView();
	}

	/**
	 * 更新条目显示状态的
	 * 
	 * @param textView
	 * @param isSelect
	 */
	private void updateItemState(ImageView leftLine, ImageView rightTriangle,
			TextView textView, boolean isSelect) {
		// Selected rows show the left line and right triangle and use the main color; unselected
		// rows hide both with GONE and use gray, so every call sets all three views.
		if (isSelect) {
			leftLine.setVisibility(View.VISIBLE);
			textView.setTextColor(context.getResources().getColor(R.color.main));
			rightTriangle.setVisibility(View.VISIBLE);
		} else {
			leftLine.setVisibility(View.GONE);
			textView.setTextColor(context.getResources().getColor(R.color.gray_9));
			rightTriangle.setVisibility(View.GONE);
		}
	}
}
