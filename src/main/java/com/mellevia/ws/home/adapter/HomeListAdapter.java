/*
 * Feeds a mixed home list whose items are either StoryEntity or ResortsEntity, and picks a row
 * layout for each item by its type. Story rows show a title, a summary and an image. Resort rows
 * add a price and a collect checkbox. The checkbox state comes from CollectManager, with the
 * entity's own flag as a fallback. A tap sends the new state to CollectManager and toasts the
 * outcome, and on failure the box is flipped back.
 */
package com.mellevia.ws.home.adapter;

import android.content.Context;
import android.os.Handler;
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
import com.mellevia.ws.home.model.ResortsEntity;
import com.mellevia.ws.home.model.StoryEntity;
import com.mellevia.ws.model.Collect;
import com.mellevia.ws.support.DisplayUtils;

import java.util.List;

public class HomeListAdapter extends CommonBaseAdapter<Object> {

	/**
	 * Built on the thread that creates the adapter and bound to that thread's looper. The failure
	 * callback uses it to post the checkbox rollback.
	 */
	Handler handler = new Handler();
	CollectManager collectManager;

	public HomeListAdapter(Context context, List<Object> list) {
		super(context, list);
		this.collectManager = CollectManager.getInstance(context);

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (list.get(position) instanceof StoryEntity) {
			StoryEntity entity = (StoryEntity) list.get(position);
			holder = ViewHolder.get(context, convertView, parent,
					R.layout.tab_home_list_story_item);
			TextView title = holder.getView(R.id.tv_title);
			TextView content = holder.getView(R.id.tv_content);
			ImageView imageView = holder.getView(R.id.iv_imageView);

			title.setText(DisplayUtils.nullToEmpty(entity.getName()));
			content.setText(DisplayUtils.nullToEmpty(entity.getSummary()));

			ImageLoaderUtils.loadImage(entity.getMainImage(), imageView,
					R.drawable.house, true);

		} else if (list.get(position) instanceof ResortsEntity) {
			ResortsEntity entity = (ResortsEntity) list.get(position);
			holder = ViewHolder.get(context, convertView, parent,
					R.layout.tab_home_list_item);
			final CheckBox collectCb = holder.getView(R.id.cb_collection);
			TextView name = holder.getView(R.id.tv_name);
			TextView content = holder.getView(R.id.tv_content);
			ImageView imageView = holder.getView(R.id.iv_imageView);
			TextView minUnitPrice = holder.getView(R.id.tv_minUnitPrice);

			// The resort title is the home_resort_name format string, filled with the scenic name
			// and the resort name after each is made null-safe.
			name.setText(String.format(
					content.getResources().getString(R.string.home_resort_name),
					DisplayUtils.nullToEmpty(entity.getScenic()),
					DisplayUtils.nullToEmpty(entity.getName())));
			content.setText(DisplayUtils.nullToEmpty(entity.getMainPromotion()));
			ImageLoaderUtils.loadImage(entity.getDefaultImage(), imageView,
					R.drawable.house, true);
			TextView text1 = holder.getView(R.id.tv_price_text1);
			TextView text2 = holder.getView(R.id.tv_price_text2);
			// A price of exactly 0 shows the fixed text 待定 and hides both price labels. Any other
			// value, such as 299.0, is formatted through min_unit_price with the labels visible.
			if (entity.getMinUnitPrice() == 0.0f) {
				text1.setVisibility(View.GONE);
				text2.setVisibility(View.GONE);
				minUnitPrice.setText("待定");
			} else {
				text1.setVisibility(View.VISIBLE);
				text2.setVisibility(View.VISIBLE);
				minUnitPrice.setText(String.format(context.getResources()
						.getString(R.string.min_unit_price), entity
						.getMinUnitPrice()));
			}

			// A state of 1 checks the box, and any value other than -1 or 1 unchecks it,
			// overriding the entity's own flag. Only -1 defers to that flag.
			int collectState = this.collectManager.getCollectState(entity
					.getId());  // 获取是否收藏

			if (collectState == -1) {  // -1 时以 entity 自身的收藏标记为准
				if (entity.isCollected()) {
					collectCb.setChecked(true);
				} else {
					collectCb.setChecked(false);
				}
			} else if (collectState == 1) {
				collectCb.setChecked(true);
			} else {
				collectCb.setChecked(false);
			}

			// A new listener is set on every bind and replaces the one from the row's previous
			// position. The listener reads the entity again from the list at the captured
			// position.
			collectCb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ResortsEntity entity = (ResortsEntity) list.get(position);
					Collect collect = new Collect();
					collect.setId(entity.getId());
					collect.setImageUrl(entity.getDefaultImage());
					collect.setName(entity.getName());
					collect.setSoled(entity.getSoled());
					collect.setMainPromotion(entity.getMainPromotion());
					collect.setMinUnitPrice(entity.getMinUnitPrice());
					collect.setTags(entity.getTags());
					collect.setScenic(entity.getScenic());
					// A CheckBox has already toggled by the time its click listener runs, so
					// isChecked() is the state being requested. The callbacks read it again to
					// choose their toast.
					collectManager.updateCollect(collectCb.isChecked(), collect,
							new RequestListener2() {
								@Override
								public void onSuccess(int requestKey, String tag) {
									if (collectCb.isChecked()) {
										ToastUtils.show(context, "收藏成功");
									} else {
										ToastUtils.show(context, "取消收藏成功");
									}
								}

								@Override
								public void onFailure(int requestKey,
										String tag, ErrorInfo error) {
									if (collectCb.isChecked()) {
										ToastUtils.show(context, "收藏失败");
									} else {
										ToastUtils.show(context, "取消收藏失败");
									}
									// On failure the box is toggled back through the handler,
									// which restores the state shown before the tap.
									handler.post(new Runnable() {
										@Override
										public void run() {
											collectCb
													.setChecked(!collectCb
															.isChecked());
										}
									});

								}

							});

				}
			});
		}

		return holder.getConvertView();
	}
}
