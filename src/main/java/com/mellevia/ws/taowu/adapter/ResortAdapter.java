/*
 * Binds ResortEntity items to tao_wu_home_list_item rows, each with a title, a promotion line, an
 * image, up to three minimum prices and a collect toggle. PriceTextHelper styles the prices and
 * hides any that are not positive. The toggle's starting state is read from CollectManager by
 * resort id and falls back to the entity's isCollected flag. A tap sends a Collect built from the
 * resort through CollectManager, and the icon flips only in the success callback.
 */
package com.mellevia.ws.taowu.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.model.Collect;
import com.mellevia.ws.model.taowu.ResortEntity;
import com.mellevia.ws.taowu.price.PriceTextHelper;
import com.mellevia.ws.view.CheckImageView;

import java.util.List;

public class ResortAdapter extends CommonBaseAdapter<ResortEntity> {
    /**
     * A single CollectManager is obtained in the constructor. It is used both to read collect
     * state in getView and to change it on click.
     */
    CollectManager collectHelper;
    Handler handler = new Handler();

    public ResortAdapter(Context context, List<ResortEntity> list) {
        super(context, list);
        collectHelper = CollectManager.getInstance(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ResortEntity resort = list.get(position);

        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.tao_wu_home_list_item);

        TextView nameView = (TextView) viewHolder.getView(R.id.tv_name);
        // The home_resort_name format takes two arguments: the scenic name first, then the resort
        // name.
        nameView.setText(String.format(context.getResources().getString(R.string.home_resort_name), DisplayUtils.nullToEmpty(resort.getScenic()), DisplayUtils.nullToEmpty(resort.getName())));

        TextView contentView = (TextView) viewHolder.getView(R.id.tv_content);
        contentView.setText(DisplayUtils.nullToEmpty(resort.getMainPromotion()));

        ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_imageView);
        ImageLoaderUtils.loadImage(resort.getDefaultImage(), imageView, R.drawable.house, true);

        LinearLayout llPrice = (LinearLayout) viewHolder.getView(R.id.ll_price);
        TextView tvMinUnitPrice = (TextView) viewHolder.getView(R.id.tv_min_unit_price);
        TextView tvMinTotalPrice = (TextView) viewHolder.getView(R.id.tv_min_total_price);
        TextView tvMinTimePrice = (TextView) viewHolder.getView(R.id.tv_min_time_price);

        // The price row is hidden only when all three prices are zero or negative. If any price is
        // positive the row shows, and setPriceText then shows or hides each price text by its own
        // value.
        if (!(resort.getMinUnitPrice() <= 0 && resort.getMinTotalPrice() <= 0 && resort.getMinTimePrice() <= 0)) {
            llPrice.setVisibility(View.VISIBLE);

            // When all three prices are positive, the unit price is centred and the time price is
            // right-aligned. Otherwise both are left-aligned. Gravity is set in both branches so
            // that a reused row drops the previous alignment.
            if(resort.getMinUnitPrice() > 0 && resort.getMinTotalPrice() > 0 && resort.getMinTimePrice() > 0){
                tvMinUnitPrice.setGravity(Gravity.CENTER);
                tvMinTimePrice.setGravity(Gravity.RIGHT);
            }else{
                tvMinUnitPrice.setGravity(Gravity.LEFT);
                tvMinTimePrice.setGravity(Gravity.LEFT);
            }

            PriceTextHelper.setPriceText(context, tvMinUnitPrice, "分权", 15, resort.getMinUnitPrice());
            PriceTextHelper.setPriceText(context, tvMinTotalPrice, "全套", 15, resort.getMinTotalPrice());
            PriceTextHelper.setPriceText(context, tvMinTimePrice, "分时", 15, resort.getMinTimePrice());
        } else {
            llPrice.setVisibility(View.GONE);
        }

        final CheckImageView collectView = (CheckImageView) viewHolder.getView(R.id.iv_collection);
        // A value of -1 means CollectManager holds no state for this id, so the entity's
        // isCollected flag decides. A value of 1 means collected, and any other value means not
        // collected.
        int collect = collectHelper.getCollectState(resort.getId());
        if (collect == -1) {
            if (resort.isCollected()) {
                collectView.setChecked(true);
                collectView.setImageResource(R.mipmap.ic_home_collection_red);
            } else {
                collectView.setChecked(false);
                collectView.setImageResource(R.mipmap.ic_home_collection);
            }
        } else if (collect == 1) {
            collectView.setChecked(true);
            collectView.setImageResource(R.mipmap.ic_home_collection_red);
        } else {
            collectView.setChecked(false);
            collectView.setImageResource(R.mipmap.ic_home_collection);
        }
        collectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                // The requested state is the opposite of the icon's current checked state. The
                // icon itself changes only in the callbacks.
                collectHelper.updateCollect(!collectView.isChecked(), collect, new RequestListener2() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        // The checked state is unchanged since the request was sent, so it tells
                        // which action succeeded. Unchecked means a collect was requested and the
                        // icon turns red; checked means an uncollect.
                        if (!collectView.isChecked()) {
                            collectView.setChecked(true);
                            collectView.setImageResource(R.mipmap.ic_home_collection_red);
                            ToastUtils.show(context, "收藏成功");
                        } else {
                            collectView.setChecked(false);
                            collectView.setImageResource(R.mipmap.ic_home_collection);
                            ToastUtils.show(context, "取消收藏成功");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String responseString, ErrorInfo error) {
                        // On failure the icon stays as it was, and the same unchanged checked
                        // state picks the message.
                        if (!collectView.isChecked()) {
                            ToastUtils.show(context, "收藏失败");
                        } else {
                            ToastUtils.show(context, "取消收藏失败");
                        }
                    }
                });
            }
        });

        return viewHolder.getConvertView();
    }
}
