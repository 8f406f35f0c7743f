/*
 * Binds discounted-property cards for the member page, showing a cover image, score and rating
 * label, type, booking count, bracketed title, first-line feature tags, a coin price and a
 * struck-through yuan price. Each bind resets views that would otherwise keep a recycled row's
 * content: the tag layout is emptied and the grade text is cleared. The last card gets right
 * padding as well as left.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.helper.ViewBinder;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.support.SpanHelper;
import com.mellevia.ws.model.holiday.PictureCollect;
import com.mellevia.ws.model.mine.MemberCenterEntity;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.view.FlowLayout;

import java.util.List;

/**
 * <p>Title:MemberPreferenceAdapter</p>
 */
public class MemberPreferenceAdapter extends CommonBaseAdapter<MemberCenterEntity.DiscountAreaHotailEstateListBean> {


	public MemberPreferenceAdapter(Context context, List<MemberCenterEntity.DiscountAreaHotailEstateListBean> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.item_member_preference);
		MemberCenterEntity.DiscountAreaHotailEstateListBean item = list.get(position);
		ImageView imageView = (ImageView) holder.getView(R.id.iv_main);
		// Uses the first picture's URL only when the list exists, is non-empty and that URL is
		// non-empty; otherwise it falls back to the item's default image, with R.drawable.house as
		// the placeholder in both cases.
		if (item.getPictureCollectList() != null && item.getPictureCollectList().size() > 0 && !TextUtils.isEmpty(item.getPictureCollectList().get(0).getPicUrl())) {
			ImageLoaderUtils.loadImage(item.getPictureCollectList().get(0).getPicUrl(), imageView, R.drawable.house);
		} else {
			ImageLoaderUtils.loadImage(item.getDefaultImage(), imageView, R.drawable.house);
		}
		// The grade text is written when a score is present, otherwise it is cleared.
		if (!TextUtils.isEmpty(item.getCommentAverageScore())) {
			holder.setTextForTextView(R.id.tv_grade, NumberUtils.formatNumberString(item.getCommentAverageScore()) + "分");
		} else {
			holder.setTextForTextView(R.id.tv_grade, "");
		}
		// The rating label is computed from the same score even when it is empty, so the label is
		// set on every bind.
		holder.setTextForTextView(R.id.tv_grade_class, DisplayUtils.ratingLabelText(item.getCommentAverageScore()));//评分

		holder.setTextForTextView(R.id.tv_class_type, DisplayUtils.typeLabel(item.getHotelGrade()));//类型
		holder.setTextForTextView(R.id.tv_order_before, item.getBuyNum());//预订数
		holder.setTextForTextView(R.id.tv_title, DisplayUtils.formatBracketedTitle(item.getDest().getName(), item.getName()));
		FlowLayout flow = (FlowLayout) holder.getView(R.id.fl_tags);
		List<String> features = DisplayUtils.splitCommaList(item.getFeatureList());
		// Old tags are removed first because a recycled row still holds the previous item's tag
		// views; a null feature list leaves the layout empty.
		flow.removeAllViews();
		if (features != null) {
			ViewBinder.addFirstLineTags(context, features, flow);
		}
		holder.setTextForTextView(R.id.tv_tour_b_price, NumberUtils.formatNumberString(item.getCoinBottomPrice()));
		TextView tv_rmb_price = (TextView) holder.getView(R.id.tv_rmb_price);
		// Strike-through is added to the existing paint flag set.
		tv_rmb_price.getPaint().setFlags(tv_rmb_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 中划线
		String rmbPrice = NumberUtils.formatNumberString(item.getRmbBottomPrice());
		// A non-empty price is wrapped as "¥" + price + "起", for example "1280" gives "¥1280起",
		// and the first and last characters get the t_10 size. An empty price gives empty text.
		String text = TextUtils.isEmpty(rmbPrice) ? "" : "\u00a5" + rmbPrice + "起";
		tv_rmb_price.setText(SpanHelper.firstAndLastSizeSpan(text, context.getResources().getDimensionPixelSize(R.dimen.t_10)));
		// Only the final row adds h_10 right padding; for example, with 5 items only position 4
		// gets it, and every other row gets left padding alone.
		if (position == list.size() - 1) {
			holder.getConvertView().setPadding(context.getResources().getDimensionPixelSize(R.dimen.h_10), 0, context.getResources().getDimensionPixelSize(R.dimen.h_10), 0);
		} else {
			holder.getConvertView().setPadding(context.getResources().getDimensionPixelSize(R.dimen.h_10), 0, 0, 0);
		}
		return holder.getConvertView();
	}
}
