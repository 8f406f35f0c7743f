/*
 * Fills the favourites list, one ResortsEntity per row. getView binds the image, the name, a
 * three-part price row, the sold count, the promotion text, a type label and a joined tag line. It
 * then shows the collect icon, hides the checkbox and passes that icon and the row position to the
 * MyOnClickListener, which attaches any behaviour. updateData swaps in a new list and redraws.
 * Recycled rows keep their old state, so each visibility is set in both branches.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.helper.CollectManager;
import com.mellevia.ws.home.model.ResortType;
import com.mellevia.ws.home.model.ResortsEntity;
import com.mellevia.ws.taowu.utils.PriceUtil;
import com.mellevia.ws.widget.PromptDialog;

import java.util.List;

/**
 * @description 收藏列表适配器
 */
public class CollectAdapter extends CommonBaseAdapter<ResortsEntity> {
	Handler mHandler = new Handler();

	CollectManager manager;
	private MyOnClickListener myOnClickListener;
	private PromptDialog mPromptDialog;

	public CollectAdapter(Context context, List<ResortsEntity> list) {
		super(context, list);
		// The manager is fetched once through its getInstance accessor using the adapter's
		// context.
		manager = CollectManager.getInstance(context);
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// ViewHolder.get reuses convertView when given one, so every view below must be fully
		// reset for this position.
		final ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.feature_type_collect_list_item);
		final ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
		ImageLoaderUtils.loadImage(list.get(position).getDefaultImage(), imageView, R.drawable.house, true);

		TextView name = (TextView) holder.getView(R.id.tv_name);
		if (list.get(position).getScenic() == null) {
			name.setText(list.get(position).getName());
		} else {
			// When a scenic value exists, the name is formatted with the home_resort_name string,
			// with the scenic value first and the resort name second.
			name.setText(String.format(context.getResources().getString(R.string.home_resort_name), list.get(position).getScenic(), list.get(position).getName()));
		}

		TextView minUnitPrice = (TextView) holder.getView(R.id.tv_min_unit_price);
		TextView minTotalPrice = (TextView) holder.getView(R.id.tv_min_total_price);
		TextView minTimePrice = (TextView) holder.getView(R.id.tv_min_time_price);
		LinearLayout priceLayout = (LinearLayout) holder.getView(R.id.ll_price);

		// The price row is hidden only when all three prices are zero or negative. For example,
		// unit 0, total 0 and time 0 hides it, while unit 0, total 0 and time 50 shows it.
		if (list.get(position).getMinUnitPrice() <= 0 && list.get(position).getMinTotalPrice() <= 0 && list.get(position).getMinTimePrice() <= 0) {
			priceLayout.setVisibility(View.GONE);
		} else {
			priceLayout.setVisibility(View.VISIBLE);
			// With all three prices present, the unit price is centred and the time price is
			// right-aligned so the three spread across the row. Otherwise both are left-aligned;
			// for example, unit 100, total 0 and time 50 are left-aligned.
			if (list.get(position).getMinUnitPrice() > 0 && list.get(position).getMinTotalPrice() > 0 && list.get(position).getMinTimePrice() > 0) {
				minUnitPrice.setGravity(Gravity.CENTER);
				minTimePrice.setGravity(Gravity.RIGHT);
			} else {
				minUnitPrice.setGravity(Gravity.LEFT);
				minTimePrice.setGravity(Gravity.LEFT);
			}
			PriceUtil.setPrice(context, minUnitPrice, "分权", 14, list.get(position).getMinUnitPrice());
			PriceUtil.setPrice(context, minTotalPrice, "全套", 14, list.get(position).getMinTotalPrice());
			PriceUtil.setPrice(context, minTimePrice, "分时", 14, list.get(position).getMinTimePrice());
		}

		TextView soled = (TextView) holder.getView(R.id.tv_soled);
		// A sold count of 0 hides the label; any other value is formatted with the soled string.
		if (list.get(position).getSoled() == 0) {
			soled.setVisibility(View.GONE);
		} else {
			soled.setVisibility(View.VISIBLE);
			soled.setText(String.format(context.getResources().getString(R.string.soled), list.get(position).getSoled()));
		}

		TextView content = (TextView) holder.getView(R.id.tv_content);
		content.setText(list.get(position).getMainPromotion());

		TextView type = (TextView) holder.getView(R.id.tv_type);
		// The label is shown only when the type is non-null and non-empty and ResortType.getType
		// maps it to a non-empty string; otherwise it is hidden.
		if (list.get(position).getType() != null && !(list.get(position).getType()).isEmpty()) {
			type.setVisibility(View.VISIBLE);
			if (!"".equals(ResortType.getType(list.get(position).getType()))) {
				type.setText(ResortType.getType(list.get(position).getType()));
			} else {
				type.setVisibility(View.GONE);
			}
		} else {
			type.setVisibility(View.GONE);
		}

		TextView tags = (TextView) holder.getView(R.id.tv_tags);
		// Joins the tags with " · " between items and nothing after the last one, so [A, B, C]
		// becomes "A · B · C". A null tag list yields empty text, which also clears a recycled
		// row.
		StringBuffer buffer = new StringBuffer();
		List<String> tagList = list.get(position).getTags();
		if (tagList != null) {
			for (int j = 0; j < tagList.size(); j++) {
				if (j != list.get(position).getTags().size() - 1) {
					buffer.append(list.get(position).getTags().get(j) + " · ");
				} else {
					buffer.append(list.get(position).getTags().get(j));
				}
			}
		}
		tags.setText(buffer);
		holder.getView(R.id.iv_collection).setVisibility(View.VISIBLE);
		holder.getView(R.id.cb_collection).setVisibility(View.GONE);
		// setCollectOnClick must be called before rows are drawn, because this line calls the
		// listener without a null check.
		myOnClickListener.setOnClickListener(position, holder.getView(R.id.iv_collection));

		return holder.getConvertView();
	}

	public void updateData(List<ResortsEntity> list) {
		// The adapter keeps the passed list reference itself, and notifyDataSetChanged makes the
		// view redraw from it.
		this.list = list;
		notifyDataSetChanged();
	}

	public static interface MyOnClickListener {
		void setOnClickListener(int position, View v);
	}

	public void setCollectOnClick(MyOnClickListener myOnClickListener) {
		this.myOnClickListener = myOnClickListener;
	}

	/**
	 * Colours the span that runs from one character after the first occurrence of first up to the
	 * first occurrence of last, and sizes it to 15 dip. For example, "(120)" with "(" and ")"
	 * spans indices 1 to 4, which is "120". If first is absent, indexOf gives -1 and the span
	 * starts at 0. Null or empty text leaves the view unchanged.
	 */
	private void setTextViewStyle(TextView textView, String text, String first, String last, int color) {
		if (!TextUtils.isEmpty(text)) {
			int firstIndex = text.indexOf(first) + 1;
			int lastIndex = text.indexOf(last);
			SpannableString spannable = new SpannableString(text);
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(color));
			spannable.setSpan(colorSpan, firstIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(15, true);
			spannable.setSpan(sizeSpan, firstIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			textView.setText(spannable);
		}
	}
}
