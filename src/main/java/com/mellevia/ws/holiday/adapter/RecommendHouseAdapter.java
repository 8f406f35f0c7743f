/*
 * Binds recommended houses into detail rows. Each row gets a price block through ViewBinder using
 * the inverse of coinPriceMode, a title built from the destination name and house title, a
 * subtitle, an address, the first gallery picture and feature tags. The price mode is fixed when
 * the adapter is built and applies to every row.
 */
package com.mellevia.ws.holiday.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.helper.ViewBinder;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.model.holiday.WeshareExchangeExp;
import com.mellevia.ws.view.FlowLayout;

import java.util.List;

/**
 * 推荐房型
 */
public class RecommendHouseAdapter extends CommonBaseAdapter<WeshareExchangeExp.HotList> {

    private boolean coinPriceMode;
    public RecommendHouseAdapter(Context context, List<WeshareExchangeExp.HotList> list, boolean coinPriceMode) {
        super(context, list);
        this.coinPriceMode = coinPriceMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context,convertView,parent, R.layout.item_recommend_house_detail);
        WeshareExchangeExp.HotList hotList = list.get(position);
        // fillHolder
        ViewBinder.bindPriceHolder(holder,!coinPriceMode,hotList.getCoinBottomPrice(),hotList.getRmbBottomPrice());
        // destName stays null when the house has no destination. That null is then passed to
        // formatResortTitleOrFallback together with the title.
        String destName = null, title ;
        if (hotList.getDest() != null) {
            destName = hotList.getDest().getName();
        }
        title = hotList.getTitle();
        holder.setTextForTextView(R.id.tv_detail_title, DisplayUtils.formatResortTitleOrFallback(context, destName, title));
        holder.setTextForTextView(R.id.tv_detail_subtitle, DisplayUtils.nullToEmpty(hotList.getViceTitle()));
        holder.setTextForTextView(R.id.tv_detail_address,DisplayUtils.nullToEmpty(hotList.getAddress()));
        ImageView imageView = holder.getView(R.id.iv_image);
        // The default picture is set before any load, so a recycled row does not show the previous
        // house's picture when this house has none.
        imageView.setImageResource(R.drawable.house);
        // A null or empty picture list throws here and is ignored. That row then keeps the default
        // picture set above.
        try {
            String pic = hotList.getPictureCollectList().get(0).getPicUrl();
            if (!TextUtils.isEmpty(pic)) {
                ImageLoaderUtils.loadImage(pic, imageView, R.drawable.house);
            }
        } catch (Exception e) {
        }

        FlowLayout flowLayout = holder.getView(R.id.flow_layout);
        // The features come as one string, which DisplayUtils.splitCommaList turns into the tag
        // list. A null or empty string adds no tags.
        if (!TextUtils.isEmpty(hotList.getFeatureList())) {
            List<String> tags = DisplayUtils.splitCommaList(hotList.getFeatureList());
            ViewBinder.addOvalTags(context,tags,flowLayout);
        }
        return holder.getConvertView();
    }
}
