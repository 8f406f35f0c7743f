/*
 * Fills one row of a search-result list for each SearchResult. getView takes the item at the given
 * position and reuses or inflates the row through ViewHolder.get. It then writes the image, price,
 * name, address, feature labels, room text and a badge into that row. Each of these views is set
 * on every call, even when the item's data is missing, so a recycled row keeps nothing from the
 * item it showed before.
 */
package com.mellevia.ws.schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.mall.utils.SpecialStringUtil;
import com.mellevia.ws.model.schedule.SearchResult;
import com.mellevia.ws.utils.SpecialTextUtils;
import com.mellevia.ws.utils.StringUtils;
import com.mellevia.ws.view.FlowLayout;

import java.util.List;

public class SearchAdapter extends CommonBaseAdapter<SearchResult> {

	/**
	 * The list comes in as a raw List, but getView assigns each item to a SearchResult, so it
	 * should hold only SearchResult objects.
	 */
	public SearchAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchResult result = list.get(position);
		final ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.tab2_home_value_reserve_list_item);

		ImageView mImageShow = (ImageView) holder.getView(R.id.iv_reserve);
		ImageLoaderUtils.loadImage(result.getImage(), mImageShow, R.drawable.house, true);//图片

		TextView coin_money = (TextView) holder.getView(R.id.coin_money);
		SpecialTextUtils.setTextCoinOrYuanFrom(coin_money, result.getCoinBottomPrice(), result.getRmbBottomPrice());

		TextView name = (TextView) holder.getView(R.id.tv_name_reserve);
		name.setText(StringUtils.getTitle(context,result.getDestName(), result.getEstateName(), result.getTitle()));//名称

		TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
		tvAddress.setVisibility(View.VISIBLE);//地址
		tvAddress.setText(result.getAddress());

		FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.fl_layout);
		flowLayout.setVisibility(View.VISIBLE);//标签数字
		List<String> labels = result.getFeatureTypeList();
		// A recycled row still holds the label views of its last item, so they are cleared before
		// new ones are added. A null label list leaves the layout empty, and null or empty labels
		// inside the list are skipped.
		flowLayout.removeAllViews();
		if (labels != null) {
			for (int i = 0; i < labels.size(); i++) {
				String label = labels.get(i);
				if (!TextUtils.isEmpty(label)) {
					TextView textView = new TextView(context);
					textView.setTextColor(context.getResources().getColor(android.R.color.white));
					textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.general_orange_oval_bg));
					// Padding and margins are given in pixels, not density-independent units.
					textView.setPadding(24, 8, 24, 8);
					ViewGroup.MarginLayoutParams mParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
					mParams.setMargins(24, 0, 24, 12);
					textView.setLayoutParams(mParams);
					textView.setText(label);
					flowLayout.addView(textView);
				}
			}
		}

		String allRoomBuffer;
		// Each of the four counts must parse as an int. A null or non-numeric value throws
		// NumberFormatException, so one bad count blanks the whole text: for example, room "3",
		// hall "2", washroom "x" gives "". The fourth argument is always 0.0.
		try {
			allRoomBuffer = SpecialStringUtil.getAllRoomBuffer(Integer.parseInt(result.getRoomNum()), Integer.parseInt(result.getHallNum()), Integer.parseInt(result.getWashroomNum()), 0.0, Integer.parseInt(result.getLiveNum()));
		} catch (NumberFormatException e) {
			allRoomBuffer = "";
		}
		holder.setTextForTextView(R.id.tv_content_reserve, allRoomBuffer);

		ImageView isProprietary = (ImageView) holder.getView(R.id.iv_proprietary);
		// The constant is on the left, so a null source type hides the badge and does not throw.
		if ("WESHARE".equals(result.getSiteSourceType())) {
			isProprietary.setVisibility(View.VISIBLE);
		} else {
			isProprietary.setVisibility(View.GONE);
		}
		return holder.getConvertView();

	}
}
