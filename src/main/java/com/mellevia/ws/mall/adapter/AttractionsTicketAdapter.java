/*
 * Binds scenic-ticket entities to list rows as image cards, each showing location, ticket type,
 * price plus points and an optional original price. A row whose entity is flagged as an empty view
 * is drawn from the no-result layout instead, and the networkError flag picks its message.
 * setNetworkError is the only code here that inserts such a flagged entity, so callers invoke it
 * after a load ends with no items to get the message row. Tapping a card opens
 * TourTicketDetailActivity with the ticket id.
 */
package com.mellevia.ws.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.mellevia.ws.mall.controller.TourTicketDetailActivity;
import com.mellevia.ws.mall.utils.SpannableTextHelper;
import com.mellevia.ws.model.mall.AttractionsTicketsEntity;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.view.StrikeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点门票列表
 */
public class AttractionsTicketAdapter extends CommonBaseAdapter<AttractionsTicketsEntity> {
    /**
     * Read only while drawing the placeholder row; it is changed through setNetworkError, which
     * also refreshes the list.
     */
    private boolean networkError = false; // 是否网络异常 默认false

    public AttractionsTicketAdapter(Context context, List<AttractionsTicketsEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AttractionsTicketsEntity ticket = list.get(position);
        ViewHolder holder;
        if (ticket.isEmptyView()) {
            // Passes null instead of convertView so the message row gets its own layout rather
            // than reusing a card view.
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
            // A recycled view can come from the no-result layout, which has no iv_image, so a null
            // lookup means the holder must be rebuilt with the card layout.
            if (imgShow == null) {
                holder = ViewHolder.get(context, null, parent, R.layout.mall_home_list_item);
                imgShow = (ImageView) holder.getView(R.id.iv_image);
            }
            // The fixed suffix is appended to the picture URL string unchanged before loading.
            ImageLoaderUtils.loadImage(ticket.getPicture() + "_APP608x380", imgShow, R.drawable.house);
            // 标题
            TextView tvIntroduce = (TextView) holder.getView(R.id.tv_introduce);
            tvIntroduce.setText(StringUtils.getValue(ticket.getScenicName()));
            // 描述
            TextView tvContent = (TextView) holder.getView(R.id.tv_content);
            StringBuffer content = new StringBuffer();

            // Builds "province · city  |  type". With province "浙江", city "杭州" and type "成人票" the
            // result is "浙江 · 杭州  |  成人票". With only the city it becomes "杭州  |  成人票", and with
            // neither location only the ticket type remains.
            if (!TextUtils.isEmpty(ticket.getProvince())) {
                content.append(ticket.getProvince());
            }
            if (!TextUtils.isEmpty(ticket.getProvince()) && !TextUtils.isEmpty(ticket.getCity())) {
                content.append(" · ");
            }
            if (!TextUtils.isEmpty(ticket.getCity())) {
                content.append(ticket.getCity());
            }
            // The bar is added whenever either location part exists, even when the ticket type is
            // empty.
            if (!TextUtils.isEmpty(ticket.getProvince()) || !TextUtils.isEmpty(ticket.getCity())) {
                content.append("  |  ");
            }
            if (!TextUtils.isEmpty(ticket.getTicketType())) {
                content.append(ticket.getTicketType());
            }

            tvContent.setText(content);
            // 点卷、积分
            TextView tvPrice = (TextView) holder.getView(R.id.tv_price_and_points);
            // Secondary money is formatted by NumberUtils while the integral is concatenated as
            // is; the symbols passed to setDescriptionSpans are the same ones written into this
            // string.
            String price = "￥" + NumberUtils.formatDouble(ticket.getSecMoney()) + " + " + ticket.getSecIntegral() + " 积分";
            SpannableTextHelper.setDescriptionSpans(context, tvPrice, price, "￥", "+", "积");
            // Clears compound drawables so a recycled price line never carries an icon in this
            // list.
            tvPrice.setCompoundDrawables(null, null, null, null);
            // 原价
            StrikeTextView stvOriginalPrice = (StrikeTextView) holder.getView(R.id.tv_original_price);
            // The original price shows only for a non-null, non-empty string; otherwise the view
            // is GONE so it takes no space.
            if (!"".equals(ticket.getOriginalPrice()) && ticket.getOriginalPrice() != null) {
                stvOriginalPrice.setVisibility(View.VISIBLE);
                stvOriginalPrice.setText("原价：" + ticket.getOriginalPrice());
            } else {
                stvOriginalPrice.setVisibility(View.GONE);
            }
            LinearLayout llParent = (LinearLayout) holder.getView(R.id.ll_parent);
            // The listener is reset on every bind, so a recycled row opens the ticket it currently
            // shows; the id travels under the "param" key.
            llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("param", ticket.getId());
                    ActivityUtils.startNewActivity(context, TourTicketDetailActivity.class, bundle);
                }
            });
        }
        return holder.getConvertView();
    }

    /**
     * @param networkError 网络异常时调用
     */
    public void setNetworkError(boolean networkError) {
        // Stores the flag, then makes sure there is at least one row: a null list is replaced by a
        // new one, and an empty list gets a single entity marked as an empty view. Because that
        // entity makes the list non-empty, a second call only changes the message text and adds no
        // second placeholder.
        this.networkError = networkError;
        if (list == null || list.isEmpty()) {
            if (list == null) {
                list = new ArrayList<AttractionsTicketsEntity>();
            }
            AttractionsTicketsEntity entity = new AttractionsTicketsEntity();
            entity.setIsEmptyView(true);
            list.add(entity);
        }
        // Refreshes in every case so the placeholder text follows the new flag.
        notifyDataSetChanged();
    }
}
