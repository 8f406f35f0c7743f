/*
 * Binds each ResCoupon in the shared list to one coupon row. The row gets the coupon picture with
 * a house placeholder, its name, its introduction, the formatted tour amount and a badge image
 * chosen by coupon type. getView reads the coupon for a row straight from list by its position.
 */
package com.mellevia.ws.holiday.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.model.ResCoupon;

import java.util.List;

public class CouponAdapter extends CommonBaseAdapter<ResCoupon> {

    public CouponAdapter(Context context, List<ResCoupon> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.item_res_coupon);
        ImageView image = holder.getView(R.id.ic_image);
        ImageView couponImageView = holder.getView(R.id.iv_coupon);

        ResCoupon coupon = list.get(position);
        ImageLoaderUtils.loadImage(coupon.getCouponPictureUrl(), image, R.drawable.house);
        holder.setTextForTextView(R.id.tv_title,coupon.getCouponName());
        holder.setTextForTextView(R.id.tv_introduce,coupon.getCouponIntro());
        holder.setTextForTextView(R.id.tv_tour_b_price, NumberUtils.formatNumberString(coupon.getCouponTourAmount()));

        // The type check ignores case, so "CONSUME" also matches. A null type or any other value
        // gets the second badge.
        if ("consume".equalsIgnoreCase(coupon.getCouponType())) {
            couponImageView.setImageResource(R.mipmap.ic_consume_coupon);
        } else {
            couponImageView.setImageResource(R.mipmap.ic_coupon_image);
        }
        return holder.getConvertView();
    }
}
