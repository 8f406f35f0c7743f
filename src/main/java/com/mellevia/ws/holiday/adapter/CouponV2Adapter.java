/*
 * Fills coupon rows much like the plain coupon list, but with a layout that adds a text label to
 * the badge and a deductible amount. The coupon type decides the badge image, the label text and
 * whether the price block appears. Only coupons that are not of the consume type ever read their
 * deductible amount. Both branches set the badge, the label and the visibility of the price
 * layout, so a recycled row never keeps the previous coupon's badge or label.
 */
package com.mellevia.ws.holiday.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.model.ResCoupon;

import java.util.List;

public class CouponV2Adapter extends CommonBaseAdapter<ResCoupon> {

    public CouponV2Adapter(Context context, List<ResCoupon> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.item_res_coupon_v2);
        ImageView image = holder.getView(R.id.ic_image);
        ImageView couponImageView = holder.getView(R.id.iv_coupon);
        LinearLayout couponPriceLayout = holder.getView(R.id.ll_coupon_price);
        TextView tvUnit = holder.getView(R.id.tv_unit);

        ResCoupon coupon = list.get(position);
        ImageLoaderUtils.loadImage(coupon.getCouponPictureUrl(), image, R.drawable.house);
        holder.setTextForTextView(R.id.tv_title,coupon.getCouponName());
        holder.setTextForTextView(R.id.tv_introduce,coupon.getCouponIntro());
        holder.setTextForTextView(R.id.tv_tour_b_price, NumberUtils.formatNumberString(coupon.getCouponTourAmount()));

        if ("consume".equalsIgnoreCase(coupon.getCouponType())) {
            // A consume coupon hides the whole price block, so its deductible amount and unit
            // views are left as they were and not shown.
            couponImageView.setImageResource(R.mipmap.ic_blue_bg_coupon);
            holder.setTextForTextView(R.id.tv_coupon_title,"消费券");
            couponPriceLayout.setVisibility(View.GONE);
        } else {
            couponImageView.setImageResource(R.mipmap.ic_red_bg_coupon);
            holder.setTextForTextView(R.id.tv_coupon_title,"代金券");
            couponPriceLayout.setVisibility(View.VISIBLE);
            // An empty or null deductible amount keeps the price block visible but hides the unit
            // and clears the price text. The row then shows only the badge and its label.
            if (TextUtils.isEmpty(coupon.getDeductibleMonery())) {
                tvUnit.setVisibility(View.GONE);
                holder.setTextForTextView(R.id.tv_coupon_price, null);
            } else {
                tvUnit.setVisibility(View.VISIBLE);
                holder.setTextForTextView(R.id.tv_coupon_price, NumberUtils.formatNumberString(coupon.getDeductibleMonery()));
            }
        }
        return holder.getConvertView();
    }
}
