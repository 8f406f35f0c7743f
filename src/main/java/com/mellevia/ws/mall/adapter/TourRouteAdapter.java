/*
 * Renders tour route entries as list cards, or a single hint row when an entry is flagged as the
 * empty view. setNetworkError stores which hint to use and, when the list is empty, inserts such a
 * placeholder entry before refreshing, so getView then shows either a network-error hint or a
 * no-goods hint. Each card loads the route picture and shows the name, a combined
 * money-plus-points price, an optional original price and a voucher icon when the coupon amount is
 * positive. Tapping a card opens RouteDetailActivity with the entry id.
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
import com.mellevia.ws.mall.controller.RouteDetailActivity;
import com.mellevia.ws.mall.utils.SpannableTextHelper;
import com.mellevia.ws.model.mall.TourRouteEntity;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.view.StrikeTextView;

import java.util.List;

public class TourRouteAdapter extends CommonBaseAdapter<TourRouteEntity> {

    /**
     * Read only when the placeholder row is bound, where it chooses between the two hint texts.
     */
    private boolean networkError = false;

    public TourRouteAdapter(Context context, List<TourRouteEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TourRouteEntity item = list.get(position);
        ViewHolder viewHolder;
        if(item.isEmptyView()) {
            // Passing null instead of convertView makes the placeholder always inflate its own
            // layout rather than reuse a card view.
            viewHolder = ViewHolder.get(context, null, parent, R.layout.mall_no_result_layout);
            viewHolder.getView(R.id.ll_mall_no_result).setVisibility(View.VISIBLE);
            TextView noResultTextView = (TextView) viewHolder.getView(R.id.tv_no_result);

            // Shows a network-error hint that asks the user to pull down to refresh; otherwise
            // shows a no-goods hint.
            if(networkError) {
                noResultTextView.setText("网络异常，请下拉刷新");
            }else {
                noResultTextView.setText("暂无商品");
            }
        }else {
            viewHolder = ViewHolder.get(context, convertView, parent, R.layout.mall_home_list_item);
            ImageView ivImage = (ImageView) viewHolder.getView(R.id.iv_image);
            // A recycled view that came from the placeholder layout has no iv_image, so a fresh
            // card layout is inflated in that case.
            if(ivImage == null) {
                viewHolder = ViewHolder.get(context, null, parent, R.layout.mall_home_list_item);
                ivImage = (ImageView) viewHolder.getView(R.id.iv_image);
            }
            // A fixed suffix is appended to the picture address before loading, and
            // R.drawable.house is the fallback image.
            ImageLoaderUtils.loadImage(item.getPicture() + "_APP608x380", ivImage, R.drawable.house);

            LinearLayout llHouseExperience = (LinearLayout) viewHolder.getView(R.id.ll_house_experience);
            LinearLayout llTourRoute = (LinearLayout) viewHolder.getView(R.id.ll_tour_route);
            // The shared card layout also holds a house experience section, which is hidden so
            // that only the tour route section shows.
            llHouseExperience.setVisibility(View.GONE);
            llTourRoute.setVisibility(View.VISIBLE);

            TextView tvContent = (TextView) viewHolder.getView(R.id.tv_tour_content);
            tvContent.setText(StringUtils.getValue(item.getName()));

            TextView price = (TextView) viewHolder.getView(R.id.tv_price_and_points);
            // Builds a string of the form ￥money + points 积分, with money formatted by
            // NumberUtils.formatDouble. The markers passed to setDescriptionSpans next pick out
            // the parts to style.
            String desc = "￥" + NumberUtils.formatDouble(item.getSecMoney()) + " + " + item.getSecIntegral() + " 积分";
            SpannableTextHelper.setDescriptionSpans(context, price, desc, "￥", "+", "积");
            // Both branches set the right-hand drawable, because a recycled view would otherwise
            // keep the voucher icon from a previous row.
            if (item.getCouponAmount() > 0 ){
                price.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        context.getResources().getDrawable(R.mipmap.ic_voucher), null);
            }else {
                price.setCompoundDrawablesWithIntrinsicBounds(null, null,null, null);
            }
            
            StrikeTextView tvOriginal = (StrikeTextView) viewHolder.getView(R.id.tv_original_price);
            // A null original price and an empty one are treated alike, and both hide the field.
            if(!"".equals(item.getOriginalPrice()) && item.getOriginalPrice() != null) {
                tvOriginal.setVisibility(View.VISIBLE);
                String original = "原价：" + item.getOriginalPrice();
                tvOriginal.setText(original);
            }else {
                tvOriginal.setVisibility(View.GONE);
            }

            LinearLayout llParent = (LinearLayout) viewHolder.getView(R.id.ll_parent);
            llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the entry id under the "param" key.
                    bundle.putString("param", item.getId());
                    ActivityUtils.startNewActivity(context, RouteDetailActivity.class, bundle);
                }
            });
        }

        return viewHolder.getConvertView();
    }

    public void setNetworkError(boolean error) {
        this.networkError = error;
        // The placeholder is added only when the list has no entries, so existing entries are left
        // as they are; the refresh runs in both cases.
        if(list == null || list.isEmpty()) {
            TourRouteEntity item = new TourRouteEntity();
            item.setIsEmptyView(true);
            list.add(item);
        }
        notifyDataSetChanged();
    }
}
