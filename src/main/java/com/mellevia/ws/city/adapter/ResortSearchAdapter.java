/*
 * Binds resort entities to search result rows and lets each row's checkbox add or remove a
 * favorite through the collect manager. Each bind reads the row's favorite state from the manager
 * first, falling back to the entity's own flag. A click builds a Collect record from the entity
 * and sends the checkbox's new state; on failure the box is flipped back through the handler so
 * the row again shows the unchanged favorite. Tags are joined with a middle dot for the tags line.
 */
package com.mellevia.ws.city.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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

import java.util.List;

public class ResortSearchAdapter extends CommonBaseAdapter<ResortsEntity> {

	/**
	 * Obtained once per adapter and used both to read local favorite state and to send updates.
	 */
	CollectManager favoriteManager;

	/**
	 * Created with the adapter, so posted reverts run on the looper of the thread that built it.
	 */
	Handler handler = new Handler();

	public ResortSearchAdapter(Context context, List<ResortsEntity> list) {

		super(context, list);
		favoriteManager = CollectManager.getInstance(context);

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ResortsEntity resortsEntity = list.get(position);

		ViewHolder mHolder = ViewHolder.get(context, convertView, parent,
				R.layout.search_result_list_item);

		// The layout holds two favorite views; this adapter always hides the plain icon and shows
		// the checkbox.
		mHolder.getView(R.id.iv_collection).setVisibility(View.GONE);
		mHolder.getView(R.id.cb_collection).setVisibility(View.VISIBLE);

		ImageView ivHead = (ImageView) mHolder.getView(R.id.iv_image);

		ImageLoaderUtils.loadImage(list.get(position).getDefaultImage(),
				ivHead, R.drawable.house, true);
		
		mHolder.setTextForTextView(
				R.id.tv_name,
				String.format(context.getResources().getString(
						R.string.home_resort_name),resortsEntity.getScenic(),resortsEntity.getName()));
		
		// The price and its two label texts go together: a price of zero or below shows 待定 and
		// hides both labels.
		if (resortsEntity.getMinUnitPrice() > 0) {
			mHolder.setTextForTextView(
					R.id.tv_minUnitPrice,
					String.format(context.getResources().getString(
							R.string.min_unit_price), resortsEntity.getMinUnitPrice() + ""));
			((TextView) mHolder.getView(R.id.tv_price_text1)).setVisibility(View.VISIBLE);
			((TextView) mHolder.getView(R.id.tv_price_text2)).setVisibility(View.VISIBLE);
		} else {
			mHolder.setTextForTextView(R.id.tv_minUnitPrice, "待定");
			((TextView) mHolder.getView(R.id.tv_price_text1)).setVisibility(View.GONE);
			((TextView) mHolder.getView(R.id.tv_price_text2)).setVisibility(View.GONE);
		}

		TextView tv_Soled = (TextView) mHolder.getView(R.id.tv_soled);
		// The sold count line is hidden when the count is zero or negative.
		if (resortsEntity.getSoled() <= 0) {

			tv_Soled.setVisibility(View.GONE);

		} else {

			tv_Soled.setVisibility(View.VISIBLE);
			tv_Soled.setText(String.format(
					context.getResources().getString(R.string.soled),
					list.get(position).getSoled()));
		}

		mHolder.setTextForTextView(R.id.tv_content,
				resortsEntity.getMainPromotion());

		TextView tv_resorttype = (TextView) mHolder.getView(R.id.tv_type);

		if (resortsEntity.getType().isEmpty()) {

			tv_resorttype.setVisibility(View.GONE);

		} else {

			tv_resorttype.setVisibility(View.VISIBLE);

			tv_resorttype.setText(ResortType.getType(resortsEntity.getType()));
		}

		String tag = joinTags(resortsEntity.getTags());

		if (!TextUtils.isEmpty(tag)) {

			mHolder.setTextForTextView(R.id.tv_tags, tag);

		} else {

			mHolder.setTextForTextView(R.id.tv_tags, "");

		}

		final CheckBox checkbox = (CheckBox) mHolder
				.getView(R.id.cb_collection);

		int status = favoriteManager.getCollectState(resortsEntity.getId());

		// -1: no local change, so the entity's own state is shown
		if (status == -1) {
			if (resortsEntity.isCollected()) {

				checkbox.setChecked(true);
			} else {

				checkbox.setChecked(false);

			}
		} else {

			// Any status other than -1 or 1 shows the box unchecked.
			if (status == 1) {

				checkbox.setChecked(true);

			} else {

				checkbox.setChecked(false);

			}

		}
		
		checkbox.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// 收藏
				Collect collect = new Collect();
				
				  collect.setId(resortsEntity.getId());
				  collect.setImageUrl(resortsEntity.getDefaultImage());
				  collect.setName(resortsEntity.getName());
				  collect.setSoled(resortsEntity.getSoled());
				  collect.setMainPromotion(resortsEntity.getMainPromotion());
				  collect.setMinUnitPrice(resortsEntity.getMinUnitPrice());
				  collect.setTags(resortsEntity.getTags());
				  collect.setScenic(resortsEntity.getScenic());

				  
				// By the time onClick runs the checkbox has already toggled, so isChecked is the
				// state being requested.
				favoriteManager.updateCollect(checkbox.isChecked(), collect, new RequestListener2() {
					
					@Override
					public void onSuccess(int what, String response) {
						
						 // Reads the box at callback time to pick the message, so it reflects the
						 // requested state.
						 if (checkbox.isChecked()) {
							 
	                            ToastUtils.show(context, "收藏成功");
	                        } else {
	                        	
	                            ToastUtils.show(context, "取消收藏成功");
	                        }
					}
					
					@Override
					public void onFailure(int what, String response,
							ErrorInfo errorInfo) {
						
						 if (checkbox.isChecked()) {
							 
	                            ToastUtils.show(context, "收藏失败");
	                        } else {
	                            ToastUtils.show(context, "取消收藏失败");
	                        }

	                        // Flips the box back so it again shows the state from before the
	                        // click.
	                        handler.post(new Runnable() {
	                            @Override
	                            public void run() {
	                            	
	                                checkbox.setChecked(!checkbox.isChecked());
	                            }
	                        });

						
					}
				});
				
			}
		});

		return mHolder.getConvertView();
	}

	private String joinTags(List<String> tags) {

		// Stays null for an empty list; getView then shows an empty tags line.
		String joined = null;

		if (!tags.isEmpty() && tags.size() > 0) {

			StringBuffer sb = new StringBuffer();

			for (String s : tags) {
				sb.append("·").append(s);

			}

			// Each tag is prefixed with a dot, so the first character is dropped: ["a", "b"]
			// builds "·a·b" and returns "a·b".
			joined = sb.substring(1, sb.length());

		}

		return joined;
	}

}
