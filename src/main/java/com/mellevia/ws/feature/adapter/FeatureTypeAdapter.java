/*
 * Fills list rows for ResortsEntity items with name and scenic text, promotion, image, sold count,
 * tag line, type label, three prices and a collect checkbox. The checkbox starts from the local
 * state kept by CollectManager and falls back to the entity's own flag. A click sends the new
 * state through CollectManager.updateCollect, with a Collect built from the resort. On failure the
 * checkbox is flipped back through a handler, and updateData swaps the whole backing list and
 * refreshes.
 */
package com.mellevia.ws.feature.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.request.ErrorInfo;
import com.core.common.request.RequestListener2;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.helper.CollectManager;
import com.mellevia.ws.home.model.ResortType;
import com.mellevia.ws.home.model.ResortsEntity;
import com.mellevia.ws.model.Collect;
import com.mellevia.ws.taowu.utils.PriceUtil;
import com.mellevia.ws.utils.StringUtils;

import java.util.List;

public class FeatureTypeAdapter extends CommonBaseAdapter<ResortsEntity> {

	/**
	 * Bound to the thread that builds the adapter; it runs the checkbox revert from the request
	 * callback.
	 */
	private Handler mHandler = new Handler();
	private CollectManager mCollectManager;

	public FeatureTypeAdapter(Context context, List<ResortsEntity> list) {
		super(context, list);
		mCollectManager = CollectManager.getInstance(context);
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		// ViewHolder.get may hand back a recycled row, so each optional view below is set to both
		// visible and gone, to clear state left by an earlier row.
		final ViewHolder holder = ViewHolder.get(context, view, viewGroup, R.layout.feature_type_base_list_item);
		ResortsEntity resort = list.get(position);
		// A null entity returns the row without updating it.
		if (resort != null) {
			TextView name = (TextView) holder.getView(R.id.tv_name);
			name.setText(String.format(context.getResources().getString(R.string.home_resort_name), StringUtils.getValue(list.get(position).getScenic()), StringUtils.getValue(list.get(position).getName())));
			holder.setTextForTextView(R.id.tv_content, StringUtils.getValue(resort.getMainPromotion()));

			final ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
			ImageLoaderUtils.loadImage(resort.getDefaultImage(), imageView, R.drawable.house, true);
			TextView soled = (TextView) holder.getView(R.id.tv_soled);
			// A sold count of zero hides the label instead of showing a zero.
			if (resort.getSoled() == 0) {
				soled.setVisibility(View.GONE);
			} else {
				soled.setVisibility(View.VISIBLE);
				soled.setText(String.format(context.getResources().getString(R.string.soled), resort.getSoled()));
			}
			String tags = getTagString(resort.getTags());
			holder.setTextForTextView(R.id.tv_tags, tags);
			TextView type = (TextView) holder.getView(R.id.tv_type);
			// An empty label from ResortType.getType hides the type view.
			String typeName = ResortType.getType(resort.getType());
			if (TextUtils.isEmpty(typeName)) {
				type.setVisibility(View.GONE);
			} else {
				type.setVisibility(View.VISIBLE);
				type.setText(typeName);
			}
			LinearLayout priceLayout = (LinearLayout) holder.getView(R.id.ll_price);
			TextView minUnitPrice = (TextView) holder.getView(R.id.tv_min_unit_price);
			TextView minTotalPrice = (TextView) holder.getView(R.id.tv_min_total_price);
			TextView minTimePrice = (TextView) holder.getView(R.id.tv_min_time_price);
			// Prices of zero or below count as absent, and when all three are absent the whole
			// price row is hidden.
			if (resort.getMinUnitPrice() <= 0 && resort.getMinTotalPrice() <= 0 && resort.getMinTimePrice() <= 0) {
				priceLayout.setVisibility(View.GONE);
			} else {
				priceLayout.setVisibility(View.VISIBLE);

				// With all three prices present, the unit price is centred and the time price set
				// to the right; otherwise both sit at the left.
				if (resort.getMinUnitPrice() > 0 && resort.getMinTotalPrice() > 0 && resort.getMinTimePrice() > 0) {
					minUnitPrice.setGravity(Gravity.CENTER);
					minTimePrice.setGravity(Gravity.RIGHT);
				} else {
					minUnitPrice.setGravity(Gravity.LEFT);
					minTimePrice.setGravity(Gravity.LEFT);
				}

				PriceUtil.setPrice(context, minUnitPrice, "分权", 14, resort.getMinUnitPrice());
				PriceUtil.setPrice(context, minTotalPrice, "全套", 14, resort.getMinTotalPrice());
				PriceUtil.setPrice(context, minTimePrice, "分时", 14, resort.getMinTimePrice());
			}
			final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_collection);

			// Any local state other than -1 or 1 is shown as not collected.
			int collectState = mCollectManager.getCollectState(resort.getId());
			if (collectState == -1) {// 本地无缓存，显示服务端返回的收藏状态
				if (resort.isCollected()) {
					checkBox.setChecked(true);
				} else {
					checkBox.setChecked(false);
				}
			} else if (collectState == 1) {// 本地有缓存，显示收藏
				checkBox.setChecked(true);
			} else {// 本地有缓存，显示未收藏
				checkBox.setChecked(false);
			}
			checkBox.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The entity is looked up again by the captured position when the click
					// happens.
					ResortsEntity clicked = list.get(position);
					if (clicked != null) {
						Collect collect = getCollect(clicked);
						// is checked means now is the action of collection
						final boolean isCollectAction = checkBox.isChecked();
						mCollectManager.updateCollect(isCollectAction, collect, new RequestListener2() {

							@Override
							public void onSuccess(int code, String result) {
								// The success message reads the checkbox as it stands when the
								// response arrives.
								if (checkBox.isChecked()) {
									ToastUtils.show(context, "收藏成功");
								} else {
									ToastUtils.show(context, "取消收藏成功");
								}
							}

							@Override
							public void onFailure(int code, String error, ErrorInfo errorInfo) {
								// The requested state was taken at click time, so the message
								// names the action that failed.
								if (isCollectAction) {
									ToastUtils.show(context, "收藏失败");
								} else {
									ToastUtils.show(context, "取消收藏失败");
								}
								// Posting through mHandler runs the revert on the handler's
								// thread, whichever thread delivers the failure.
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										// Inverts the box, undoing the toggle made by the click.
										checkBox.setChecked(checkBox.isChecked() ? false : true);
									}
								});

							}
						});
					}
				}
			});

		}
		return holder.getConvertView();
	}

	/**
	 * Copies the id, image, name, sold count, promotion, tags, scenic and three prices into a new
	 * Collect for the request.
	 */
	private Collect getCollect(ResortsEntity resort) {
		Collect collect = new Collect();
		collect.setId(resort.getId());
		collect.setImageUrl(resort.getDefaultImage());
		collect.setName(resort.getName());
		collect.setSoled(resort.getSoled());
		collect.setMainPromotion(resort.getMainPromotion());
		collect.setMinUnitPrice(resort.getMinUnitPrice());
		collect.setTags(resort.getTags());
		collect.setScenic(resort.getScenic());
		collect.setMinTimePrice(resort.getMinTimePrice());
		collect.setMinTotalPrice(resort.getMinTotalPrice());
		return collect;
	}

	/**
	 * Puts " · " between tags, with none after the last: [a, b, c] gives "a · b · c", and a null
	 * or empty list gives "".
	 */
	private String getTagString(List<String> strings) {
		StringBuffer sb = new StringBuffer("");
		if (strings != null) {
			for (int i = 0; i < strings.size(); i++) {
				if (i == strings.size() - 1) {
					sb.append(strings.get(i));
				} else {
					sb.append(strings.get(i) + " · ");
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Colours and sizes the text from one character past the first startStr up to the first
	 * endStr; for example, "(12)" with "(" and ")" spans indices 1 to 3, covering "12".
	 */
	private void setTextViewStyle(TextView textView, String text, String startStr, String endStr, int colorId) {
		if (!TextUtils.isEmpty(text)) {
			int startIdx = text.indexOf(startStr) + 1;
			int endIdx = text.indexOf(endStr);
			SpannableString ss = new SpannableString(text);// 定义需要操作的字符串
			ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), startIdx, endIdx, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new AbsoluteSizeSpan(15, true), startIdx, endIdx, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体大小
			// (true表示前面的字体大小单位为dip，false为像素)
			textView.setText(ss);
		}
	}
	/**
	 * Takes the caller's list reference as the adapter's data, without copying its entries.
	 */
	public void updateData(List<ResortsEntity> entities) {
		list = entities;
		notifyDataSetChanged();
	}

}
