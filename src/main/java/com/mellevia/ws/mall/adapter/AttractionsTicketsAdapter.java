/*
 * Binds ticket entities to list rows, turning each one into either a ticket card or a placeholder
 * row. update records whether the last load failed. When the list is empty, it appends a
 * placeholder entity so that getView shows a failure or no-goods message instead of a blank list.
 * Ordinary rows show an image, a name, a location and ticket-type line, a styled price with points
 * and an optional struck-out original price. Clicking a row opens the detail screen with the
 * entity id.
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
import com.mellevia.ws.mall.utils.TextViewStyleUtil;
import com.mellevia.ws.model.mall.AttractionsTicketsEntity;
import com.mellevia.ws.tool.FormatData;
import com.mellevia.ws.view.StrikeTextView;

import java.util.List;

/**
 * Des：景点门票数据适配器
 */
public class AttractionsTicketsAdapter extends CommonBaseAdapter<AttractionsTicketsEntity> {

    /**
     * Set only by update, and read only for placeholder rows to choose their message.
     */
    private boolean isFailure=false;//状态失败

    public AttractionsTicketsAdapter(Context context, List<AttractionsTicketsEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AttractionsTicketsEntity attract = list.get(position);
        ViewHolder holder = null;
        if (attract.isEmptyView()){
            holder = ViewHolder.get(context, null, parent, R.layout.mall_no_result_layout);
            View layout = holder.getView(R.id.ll_mall_no_result);
            layout.setVisibility(View.VISIBLE);
            TextView tv = (TextView) holder.getView(R.id.tv_no_result);
            if (isFailure){
                tv.setText("网络异常，请下拉刷新");
            }else {
                tv.setText("暂无商品");
            }
        }else {
            //获取convertView
            holder = ViewHolder.get(context, convertView, parent,
                    R.layout.mall_home_list_item);

            //景点图片
            ImageView ivIntroduce = null;
            ivIntroduce = (ImageView) holder.getView(R.id.iv_image);
            // If the reused row has no iv_image, a fresh list-item holder is built from a null
            // convertView, so the lookups below find their views in the new layout.
            if (ivIntroduce == null) {//ListView上下滑动的时候，ivIntroduce可能获取为null，重新创建
                holder = ViewHolder.get(context, null, parent,
                        R.layout.mall_home_list_item);
                ivIntroduce = (ImageView) holder.getView(R.id.iv_image);
            }
            String picture = attract.getPicture() + "_APP608x380";
            ImageLoaderUtils.loadImage(picture, ivIntroduce, R.drawable.house);

            //标题,景点名
            TextView tvIntroduce = (TextView) holder.getView(R.id.tv_introduce);
            tvIntroduce.setText(StringUtils.getValue(attract.getScenicName()));

            //内容，省市  门票类型
            TextView tvContent = (TextView) holder.getView(R.id.tv_content);
            StringBuffer contentStr = new StringBuffer();
            // Builds "province · city  |  type" and drops missing parts. Zhejiang, Hangzhou and
            // Adult give "Zhejiang · Hangzhou  |  Adult". City only gives "Hangzhou  |  Adult",
            // and no location gives just "Adult". The bar is added whenever either place name
            // exists, even without a ticket type.
            if (!TextUtils.isEmpty(attract.getProvince())) {
                contentStr.append(attract.getProvince());//省名
            }
            if (!TextUtils.isEmpty(attract.getProvince())
                    && !TextUtils.isEmpty(attract.getCity())) {
                contentStr.append(" · ");
            }
            if (!TextUtils.isEmpty(attract.getCity())) {
                contentStr.append(attract.getCity());//市名
            }
            if (!TextUtils.isEmpty(attract.getProvince())
                    || !TextUtils.isEmpty(attract.getCity())) {
                contentStr.append("  |  ");
            }
            if (!TextUtils.isEmpty(attract.getTicketType())) {
                contentStr.append(attract.getTicketType());//产品的门票类型
            }
            tvContent.setText(contentStr);

            //TextView售价
            TextView tvPriceAndPoints = (TextView) holder.getView(R.id.tv_price_and_points);
            // For 100 points the text ends in " + 100 积分". It is passed on together with the
            // markers ￥, + and 积, each of which occurs in the text.
            String priceText = "￥" + FormatData.format(attract.getSecMoney()) + " + " + attract.getSecIntegral() + " 积分";
            TextViewStyleUtil.setTextViewStyle(context,tvPriceAndPoints, priceText, "￥", "+", "积");
            tvPriceAndPoints.setCompoundDrawables(null, null, null, null);

            //原价
            StrikeTextView tvOriginalPrice = (StrikeTextView) holder.getView(R.id.tv_original_price);
            // Visibility is set in both branches because a reused row may still carry the state of
            // its previous item.
            if(("").equals(attract.getOriginalPrice())||attract.getOriginalPrice()==null){
                tvOriginalPrice.setVisibility(View.GONE);
            }else{
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.setText("原价：" + attract.getOriginalPrice());
            }
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_parent);
            // A new listener is attached on every bind and captures this row's entity, so a
            // recycled row opens the item it now shows. The id travels under the key param.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("param",attract.getId());
                    ActivityUtils.startNewActivity(context,TourTicketDetailActivity.class,bundle);
                }
            });
        }
        return holder.getConvertView();
    }

    public void update(boolean isFailure) {
        this.isFailure = isFailure;
        // A null list is left unchanged. An empty one gets a single placeholder entity. A list
        // that already holds items, including an earlier placeholder, gets nothing added, so
        // repeated calls don't stack placeholders.
        if (list!=null && list.isEmpty()){
            AttractionsTicketsEntity attract = new AttractionsTicketsEntity();
            attract.setIsEmptyView(true);
            list.add(attract);
        }
        notifyDataSetChanged();
    }
}
