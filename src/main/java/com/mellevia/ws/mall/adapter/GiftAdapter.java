/*
 * Binds gift entities to list rows with a thumbnail, a name, a price line fixed at zero money plus
 * the entity's first integral, and an original price shown only when present. Rows get no click
 * listener in this adapter.
 */
package com.mellevia.ws.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.core.common.utils.StringUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.mall.utils.SpannableTextHelper;
import com.mellevia.ws.model.mall.GiftEntity;

import java.util.List;

/**
 * 超值礼包列表
 */
public class GiftAdapter extends CommonBaseAdapter<GiftEntity> {
    public GiftAdapter(Context context, List<GiftEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.gift_list_item);
        GiftEntity giftEntity = list.get(position);
        // 缩略图
        ImageView imgShow = (ImageView) holder.getView(R.id.iv_image);
        // Appends a fixed suffix to the picture URL before loading, a different suffix from the
        // one the card lists use.
        ImageLoaderUtils.loadImage(giftEntity.getPicture() + "_APP288x288", imgShow, R.drawable.house);
        // 标题
        TextView tvName = (TextView) holder.getView(R.id.tv_introduce);
        tvName.setText(StringUtils.getValue(giftEntity.getName()));

        // 点卷、积分
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price_and_points);
        // The money part is always the literal "￥0". With a first integral of 300 the text is "￥0
        // + 300积分", and setSizeBetween receives the same "￥" and "+" markers.
        String priceText = "￥0" + " + " + giftEntity.getFirstIntegral() + "积分";
        SpannableTextHelper.setSizeBetween(context, tvPrice, priceText, "￥", "+");

        // 原价
        TextView stvOriginalPrice = (TextView) holder.getView(R.id.tv_original_price);
        // Shown only for a non-null, non-empty string; otherwise the view is GONE so the row
        // collapses. This list uses a plain TextView where the card lists use StrikeTextView.
        if (!"".equals(giftEntity.getOriginalPrice()) && giftEntity.getOriginalPrice() != null) {
            stvOriginalPrice.setVisibility(View.VISIBLE);
            stvOriginalPrice.setText("原价：" + giftEntity.getOriginalPrice());
        } else {
            stvOriginalPrice.setVisibility(View.GONE);

        }
        return holder.getConvertView();
    }
}
