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
	 * Handler() binds to the constructing thread's Looper, so the failure revert runs on that
	 * thread.
	 */
	private Handler mHandler = new Handler();
	private CollectManager mCollectManager;

	public FeatureTypeAdapter(Context context, List<ResortsEntity> list) {
		super(context, list);
		mCollectManager = CollectManager.getInstance(context);
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		final ViewHolder mViewHolder = ViewHolder.get(context, view, viewGroup, R.layout.feature_type_base_list_item);
		ResortsEntity mRoomEntity = list.get(position);
		if (mRoomEntity != null) {
			TextView name = (TextView) mViewHolder.getView(R.id.tv_name);
			name.setText(String.format(context.getResources().getString(R.string.home_resort_name), StringUtils.getValue(list.get(position).getScenic()), StringUtils.getValue(list.get(position).getName())));
			mViewHolder.setTextForTextView(R.id.tv_content, StringUtils.getValue(mRoomEntity.getMainPromotion()));

			final ImageView imageView = (ImageView) mViewHolder.getView(R.id.iv_image);
			ImageLoaderUtils.loadImage(mRoomEntity.getDefaultImage(), imageView, R.drawable.house, true);
			TextView soled = (TextView) mViewHolder.getView(R.id.tv_soled);
			// Zero hides the sold label; any other value is shown.
			if (mRoomEntity.getSoled() == 0) {
				soled.setVisibility(View.GONE);
			} else {
				soled.setVisibility(View.VISIBLE);
				soled.setText(String.format(context.getResources().getString(R.string.soled), mRoomEntity.getSoled()));
			}
			String tags = getTagString(mRoomEntity.getTags());
			mViewHolder.setTextForTextView(R.id.tv_tags, tags);
			TextView type = (TextView) mViewHolder.getView(R.id.tv_type);
			String mTypeStr = ResortType.getType(mRoomEntity.getType());
			if (TextUtils.isEmpty(mTypeStr)) {
				type.setVisibility(View.GONE);
			} else {
				type.setVisibility(View.VISIBLE);
				type.setText(mTypeStr);
			}
			LinearLayout priceLayout = (LinearLayout) mViewHolder.getView(R.id.ll_price);
			TextView minUnitPrice = (TextView) mViewHolder.getView(R.id.tv_min_unit_price);
			TextView minTotalPrice = (TextView) mViewHolder.getView(R.id.tv_min_total_price);
			TextView minTimePrice = (TextView) mViewHolder.getView(R.id.tv_min_time_price);
			// The price row is hidden only when all three prices are zero or negative.
			if (mRoomEntity.getMinUnitPrice() <= 0 && mRoomEntity.getMinTotalPrice() <= 0 && mRoomEntity.getMinTimePrice() <= 0) {
				priceLayout.setVisibility(View.GONE);
			} else {
				priceLayout.setVisibility(View.VISIBLE);

				// With all three prices positive, unit is centred and time right-aligned;
				// otherwise both are left-aligned. Total-price gravity is never set.
				if (mRoomEntity.getMinUnitPrice() > 0 && mRoomEntity.getMinTotalPrice() > 0 && mRoomEntity.getMinTimePrice() > 0) {
					minUnitPrice.setGravity(Gravity.CENTER);
					minTimePrice.setGravity(Gravity.RIGHT);
				} else {
					minUnitPrice.setGravity(Gravity.LEFT);
					minTimePrice.setGravity(Gravity.LEFT);
				}

				PriceUtil.setPrice(context, minUnitPrice, "分权", 14, mRoomEntity.getMinUnitPrice());
				PriceUtil.setPrice(context, minTotalPrice, "全套", 14, mRoomEntity.getMinTotalPrice());
				PriceUtil.setPrice(context, minTimePrice, "分时", 14, mRoomEntity.getMinTimePrice());
			}
			final CheckBox mCheckBox = (CheckBox) mViewHolder.getView(R.id.cb_collection);

			// -1 means no local record, so the server flag is shown. 1 means collected, and any
			// other value means not collected.
			int isCollect = mCollectManager.getCollectState(mRoomEntity.getId());
			if (isCollect == -1) {// 本地无缓存，显示服务端返回的收藏状态
				if (mRoomEntity.isCollected()) {
					mCheckBox.setChecked(true);
				} else {
					mCheckBox.setChecked(false);
				}
			} else if (isCollect == 1) {// 本地有缓存，显示收藏
				mCheckBox.setChecked(true);
			} else {// 本地有缓存，显示未收藏
				mCheckBox.setChecked(false);
			}
			mCheckBox.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The entity is read again at click time, so a list swapped by updateData is
					// used.
					ResortsEntity mTempEntity = list.get(position);
					if (mTempEntity != null) {
						Collect mCollect = getCollect(mTempEntity);
						// is checked means now is the action of collection
						final boolean isCollectAction = mCheckBox.isChecked();
						mCollectManager.updateCollect(isCollectAction, mCollect, new RequestListener2() {

							@Override
							public void onSuccess(int code, String result) {
								if (mCheckBox.isChecked()) {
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
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										// Inverts whatever the box shows when the post runs, which
										// undoes the failed toggle.
										mCheckBox.setChecked(mCheckBox.isChecked() ? false : true);
									}
								});

							}
						});
					}
				}
			});

		}
		return mViewHolder.getConvertView();
	}

	private Collect getCollect(ResortsEntity mTempEntity) {
		Collect mCollect = new Collect();
		mCollect.setId(mTempEntity.getId());
		mCollect.setImageUrl(mTempEntity.getDefaultImage());
		mCollect.setName(mTempEntity.getName());
		mCollect.setSoled(mTempEntity.getSoled());
		mCollect.setMainPromotion(mTempEntity.getMainPromotion());
		mCollect.setMinUnitPrice(mTempEntity.getMinUnitPrice());
		mCollect.setTags(mTempEntity.getTags());
		mCollect.setScenic(mTempEntity.getScenic());
		mCollect.setMinTimePrice(mTempEntity.getMinTimePrice());
		mCollect.setMinTotalPrice(mTempEntity.getMinTotalPrice());
		return mCollect;
	}

	/**
	 * Joins tags with " · ", e.g. ["A","B","C"] gives "A · B · C". A null or empty list gives "".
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

	private void setTextViewStyle(TextView mTextView, String text, String startStr, String endStr, int colorId) {
		if (!TextUtils.isEmpty(text)) {
			int startIdx = text.indexOf(startStr) + 1;
			int endIdx = text.indexOf(endStr);
			SpannableString ss = new SpannableString(text);// 定义需要操作的字符串
			ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), startIdx, endIdx, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new AbsoluteSizeSpan(15, true), startIdx, endIdx, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体大小
			// (true表示前面的字体大小单位为dip，false为像素)
			mTextView.setText(ss);
		}
	}
	/**
	 * Keeps the given list reference, not a copy, and redraws.
	 */
	public void updateData(List<ResortsEntity> entities) {
		list = entities;
		notifyDataSetChanged();
	}

}
