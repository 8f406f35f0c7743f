/*
 * Binds exchange-experience room kinds into cards. Every card shares the destination name, intro
 * text and price mode given to the constructor. getView fills each card's picture, resort title,
 * house description from buildHouseInfo, price block through ViewBinder, feature tags and bottom
 * divider. buildHouseInfo is public and uses only introText and the room kind passed to it.
 */
package com.mellevia.ws.holiday.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.helper.ViewBinder;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.model.holiday.WeshareExchangeExp;
import com.mellevia.ws.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换体验列表
 */
public class ExchangeCardAdapter extends CommonBaseAdapter<WeshareExchangeExp.HotailRoomKindList> {

    /**
     * getView passes this negated as the first flag of bindPriceHolder, so true here means false
     * there, and it does so for every row.
     */
    private boolean coinPriceMode;
    private String destName;
    /**
     * When non-empty, this is put at the start of every card's house info, followed by a newline.
     */
    private String introText;
    public ExchangeCardAdapter(Context context, List<WeshareExchangeExp.HotailRoomKindList> list, String destName, String introText, boolean coinPriceMode) {
        super(context, list);
        this.destName = destName;
        this.coinPriceMode = coinPriceMode;
        this.introText = introText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context,convertView,parent, R.layout.exc_exp_card_item);
        View lineView = holder.getView(R.id.v_line);
        WeshareExchangeExp.HotailRoomKindList  roomKind = list.get(position);
        ImageView imageView = holder.getView(R.id.gi_house_image);
        // A null or empty picture list throws here and the default house image is shown instead.
        try {
            ImageLoaderUtils.loadImage(roomKind.getPictureCollectList().get(0).getPicUrl(), imageView, R.drawable.house);
        } catch (Exception e) {
            imageView.setImageResource(R.drawable.house);
        }

        TextView titleText = holder.getView(R.id.tv_title);
        FlowLayout layout = holder.getView(R.id.fl_layout);
        TextView houseInfo = holder.getView(R.id.tv_house_info);

        titleText.setText(DisplayUtils.formatResortTitleOrFallback(context,destName,roomKind.getTitle()));
        houseInfo.setText(buildHouseInfo(roomKind));
        ViewBinder.bindPriceHolder(holder,!coinPriceMode,roomKind.getCoinBottomPrice(),roomKind.getRmbBottomPrice());

        List<WeshareExchangeExp.FeatureTypeList> tagList = roomKind.getFeatureTypeList();
        // A null feature list clears the tags. A non-null list, even an empty one, is always passed
        // to addOvalTags.
        List<String> tagNames = new ArrayList<>();
        if (tagList != null) {
            // Collects each feature's label in list order. A null label is added as it is.
            for (int i = 0; i < tagList.size(); i++) {
                tagNames.add(tagList.get(i).getLabel());
            }

            ViewBinder.addOvalTags(context,tagNames,layout);
        } else {
            layout.removeAllViews();
        }

        // The divider is hidden only under the last row. Every other row sets it visible again, so
        // a recycled view does not keep a hidden line.
        if (list.size() - 1 == position) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }

        return holder.getConvertView();
    }

    /**
     * Appends only the non-empty parts, in a fixed order. Example: introText "Seaside", room "2",
     * hall "1", washroom "1" and guests "4" give "Seaside\n2室1厅1卫 宜住4人". With no introText and
     * only guests "3", the result is " 宜住3人" with its leading space.
     */
    public String buildHouseInfo(WeshareExchangeExp.HotailRoomKindList  roomKind) {
        StringBuffer buffer = new StringBuffer();


        if (!TextUtils.isEmpty(introText)) {
            buffer.append(introText + "\n");
        }

        if (!TextUtils.isEmpty(roomKind.getRoomNum())) {
            buffer.append(roomKind.getRoomNum());
            buffer.append("室");
        }
        if (!TextUtils.isEmpty(roomKind.getHallNum())) {
            buffer.append(roomKind.getHallNum());
            buffer.append("厅");
        }
        if (!TextUtils.isEmpty(roomKind.getWashroomNum())) {
            buffer.append(roomKind.getWashroomNum());
            buffer.append("卫");
        }
        if (!TextUtils.isEmpty(roomKind.getLiveNum())) {
            buffer.append(" 宜住");
            buffer.append(roomKind.getLiveNum());
            buffer.append("人");
        }
        return buffer.toString();
    }

}
