/*
 * Binds holiday-apartment entities into list rows that share the card layout with the
 * scenic-ticket list. Each card shows an image, the name, a room summary, the price plus points
 * with a voucher icon when a coupon amount exists, and an optional original price. An entity
 * flagged as an empty view is drawn from the no-result layout, and networkError picks its text.
 * setNetworkError adds that flagged entity when the list is empty, and tapping a card opens
 * HouseExperienceDetailActivity with the house id.
 */
package com.mellevia.ws.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.tool.ActivityUtils;
import com.core.common.utils.StringUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.mall.controller.HouseExperienceDetailActivity;
import com.mellevia.ws.mall.utils.SpannableTextHelper;
import com.mellevia.ws.model.mall.HouseExperienceEntity;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.view.StrikeTextView;

import java.util.List;

/**
 * 度假公寓的列表
 */
public class HouseExperienceAdapter extends CommonBaseAdapter<HouseExperienceEntity> {
    /**
     * Consulted only when drawing the placeholder row.
     */
    private boolean networkError = false; // 是否网络异常 默认false

    public HouseExperienceAdapter(Context context, List<HouseExperienceEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final HouseExperienceEntity house = list.get(position);
        ViewHolder holder;
        if (house.isEmptyView()) {
            // Passes null instead of convertView so the message row always gets the no-result
            // layout.
            holder = ViewHolder.get(context, null, parent, R.layout.mall_no_result_layout);
            holder.getView(R.id.ll_mall_no_result).setVisibility(View.VISIBLE);
            TextView tvNoResult = (TextView) holder.getView(R.id.tv_no_result);
            if (networkError) {
                tvNoResult.setText("网络异常，请下拉刷新");
            } else {
                tvNoResult.setText("暂无商品");
            }
        } else {
            holder = ViewHolder.get(context, convertView, parent, R.layout.mall_home_list_item);
            // 复用的视图不是列表项布局时重新创建
            ImageView imgShow = (ImageView) holder.getView(R.id.iv_image);
            // A recycled no-result view has no iv_image, so a null lookup forces a fresh card
            // holder.
            if (imgShow == null) {
                holder = ViewHolder.get(context, null, parent, R.layout.mall_home_list_item);
                imgShow = (ImageView) holder.getView(R.id.iv_image);
            }
            ImageLoaderUtils.loadImage(house.getPicture() + "_APP608x380", imgShow, R.drawable.house);
            // 标题
            TextView tvIntroduce = (TextView) holder.getView(R.id.tv_introduce);
            tvIntroduce.setText(StringUtils.getValue(house.getName()));
            // 描述
            TextView tvContent = (TextView) holder.getView(R.id.tv_content);
            StringBuffer content = new StringBuffer();

            // Builds text such as "2室1厅1卫   宜住4人". Each count is written only when positive, the
            // three-space gap follows when any of the room, hall or washroom counts is non-zero,
            // and the live count appears only when positive.
            if (house.getRoomNum() > 0) {
                content.append(house.getRoomNum() + "室");
            }
            if (house.getHallNum() > 0) {
                content.append(house.getHallNum() + "厅");
            }
            if (house.getWashroomNum() > 0) {
                content.append(house.getWashroomNum() + "卫");
            }
            if (house.getWashroomNum() != 0 || house.getHallNum() != 0 || house.getRoomNum() != 0) {
                content.append("   ");
            }
            if (house.getLiveNum() > 0) {
                content.append("宜住" + house.getLiveNum() + "人");
            }
            tvContent.setText(content);
            TextView tvPrice = (TextView) holder.getView(R.id.tv_price_and_points);
            // firstMoney goes through NumberUtils while firstIntegral is concatenated raw; the
            // markers passed next appear in this string.
            String price = "￥" + NumberUtils.formatDouble(house.getFirstMoney()) + " + " + house.getFirstIntegral() + " 积分";
            SpannableTextHelper.setDescriptionSpans(context, tvPrice, price, "￥", "+", "积");

            // 如果没有优惠券 则 textview无右边图片
            if (house.getCouponAmount() > 0) {
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.ic_voucher), null);
            } else {
                // Both branches set the drawable, so a recycled row never keeps the voucher icon
                // of another house.
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // 原价
            StrikeTextView stvOriginalPrice = (StrikeTextView) holder.getView(R.id.tv_original_price);
            // The original price shows only for a non-null, non-empty string; otherwise the view
            // is GONE.
            if (!"".equals(house.getOriginalPrice()) && house.getOriginalPrice() != null) {
                stvOriginalPrice.setVisibility(View.VISIBLE);
                stvOriginalPrice.setText("原价：" + house.getOriginalPrice());
            } else {
                stvOriginalPrice.setVisibility(View.GONE);
            }

            LinearLayout llParent = (LinearLayout) holder.getView(R.id.ll_parent);
            // The listener is reset on each bind so a recycled row opens the house it shows; the
            // id is passed under "param".
            llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("param", house.getId());
                    ActivityUtils.startNewActivity(context, HouseExperienceDetailActivity.class, bundle);
                }
            });
        }
        return holder.getConvertView();
    }

    /**
     * @param networkError 网络异常时调用
     */
    public void setNetworkError(boolean networkError) {
        // Stores the flag and, when the list is empty, appends one placeholder entity. Since the
        // list is then non-empty, further calls only change the message. The list must already
        // exist here, because list.add is called on it directly.
        this.networkError = networkError;
        if (list == null || list.isEmpty()) {
            HouseExperienceEntity houseExperienceEntity = new HouseExperienceEntity();
            houseExperienceEntity.setIsEmptyView(true);
            list.add(houseExperienceEntity);
        }
        // Refreshes even when nothing was added, so the message follows the new flag.
        notifyDataSetChanged();
    }
}
