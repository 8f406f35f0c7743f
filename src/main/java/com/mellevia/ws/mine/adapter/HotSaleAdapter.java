/*
 * Binds one hot-sale estate entry to each row of a list-style view, reusing rows through
 * ViewHolder.get with the item_hot_sale layout. Each getView call reads the bean at the position
 * and picks an image. It then fills the rating, type label, bracketed title, feature tags and four
 * formatted numbers, and sets horizontal padding so that only the last row gets right padding.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.helper.ViewBinder;
import com.mellevia.ws.model.mine.MemberCenterEntity.RightSellHotailEstateListBean;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.view.FlowLayout;

import java.util.List;

public class HotSaleAdapter extends CommonBaseAdapter<RightSellHotailEstateListBean> {

	public HotSaleAdapter(Context mContext, List<RightSellHotailEstateListBean> data) {
		super(mContext, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.item_hot_sale);
		RightSellHotailEstateListBean item = list.get(position);

		// The first picture's URL is used only when the list is non-null, non-empty and that URL
		// is non-empty. Otherwise the bean's default image is loaded, with R.drawable.house as the
		// placeholder in both cases.
		if (item.getPictureCollectList() != null && item.getPictureCollectList().size() > 0
				&& !TextUtils.isEmpty(item.getPictureCollectList().get(0).getPicUrl())) {
			ImageLoaderUtils.loadImage(item.getPictureCollectList().get(0).getPicUrl(), (ImageView) holder.getView(R.id.iv_main), R.drawable.house);
		} else
			ImageLoaderUtils.loadImage(item.getDefaultImage(), (ImageView) holder.getView(R.id.iv_main), R.drawable.house);
		// An empty score gives an empty grade text rather than a bare unit suffix, while the
		// rating label below is still computed from the raw score.
		if (!TextUtils.isEmpty(item.getCommentAverageScore())) {
			holder.setTextForTextView(R.id.tv_grade, NumberUtils.formatNumberString(item.getCommentAverageScore()) + "分");
		} else {
			holder.setTextForTextView(R.id.tv_grade, "");
		}
		holder.setTextForTextView(R.id.tv_grade_class, DisplayUtils.ratingLabelText(item.getCommentAverageScore()));
		holder.setTextForTextView(R.id.tv_class_type, DisplayUtils.typeLabel(item.getHotelGrade()));
		holder.setTextForTextView(R.id.tv_title, DisplayUtils.formatBracketedTitle(item.getDest().getName(), item.getName()));
		FlowLayout tagLayout = (FlowLayout) holder.getView(R.id.fl_tags);
		List<String> tags = DisplayUtils.splitCommaList(item.getFeatureList());
		// A recycled row still holds the previous item's tags, so the layout is cleared before
		// adding. A null split result leaves it empty.
		tagLayout.removeAllViews();
		if (tags != null) {
			ViewBinder.addFirstLineTags(context, tags, tagLayout);
		}

		holder.setTextForTextView(R.id.tv_expiry_date, NumberUtils.formatNumberString(item.getEquityCardYear()));
		holder.setTextForTextView(R.id.tv_total_days, NumberUtils.formatNumberString(item.getEquityCardDays()));
		holder.setTextForTextView(R.id.tv_total_price, NumberUtils.formatNumberString(item.getRmbBottomPrice()));
		holder.setTextForTextView(R.id.tv_price, NumberUtils.formatNumberString(item.getEquityCardPrice()));
		// The last row gets h_10 padding on both sides and the others only on the left. Both
		// branches set padding so a recycled row never keeps the other case's value.
		if (position == list.size() - 1) {
			holder.getConvertView().setPadding(context.getResources().getDimensionPixelSize(R.dimen.h_10), 0,
					context.getResources().getDimensionPixelSize(R.dimen.h_10), 0);
		} else {
			holder.getConvertView().setPadding(context.getResources().getDimensionPixelSize(R.dimen.h_10), 0, 0, 0);
		}
		return holder.getConvertView();
	}
}
