/*
 * Fills card and list item views. Two methods write a pair of price rows, a primary one and an
 * auxiliary one; three methods add tag labels to a FlowLayout. In the price methods, isParamVo
 * sets the order. When true, the market price goes first with the currency text mark shown and the
 * icon hidden; when false, the member price goes first with the icon shown and the text mark
 * hidden. Only bindPriceViews handles zero prices for the "HOTAIL_ESTATE" type and toggles unit
 * and icon views. The tag methods differ only in colour, background, padding, margins and text
 * size.
 */
package com.mellevia.ws.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.view.FlowLayout;
import com.mellevia.ws.widget.CardView;

import java.util.List;

/**
 * 视图赋值类
 */
public class ViewBinder {

    /**
     * All twelve views are looked up before any branch, so each id must resolve, in the card
     * layout, to a view of the type it is cast to. Each price is formatted once with NumberUtils;
     * the formatted string is both displayed and parsed.
     */
    public static void bindPriceViews(String type,CardView.ViewHolder2 viewHolder2, boolean isParamVo, String memberPrice, String marketPrice) {

        TextView marketTitleTv = (TextView) viewHolder2.findView(R.id.tv_price_title);
        TextView marketPriceTv = (TextView) viewHolder2.findView(R.id.tv_price_value);
        TextView marketMarkTv = (TextView) viewHolder2.findView(R.id.text_rmb);
        ImageView marketMarkIv = (ImageView) viewHolder2.findView(R.id.image_u);
        TextView tv_unit = (TextView) viewHolder2.findView(R.id.tv_unit);
        FrameLayout flIcon = (FrameLayout) viewHolder2.findView(R.id.fl_icon);
        TextView auxiliaryTitleTv = (TextView) viewHolder2.findView(R.id.tv_price_title2);
        TextView auxiliaryPriceTv = (TextView) viewHolder2.findView(R.id.tv_price_value2);
        TextView auxiliaryMarkTv = (TextView) viewHolder2.findView(R.id.text_rmb2);
        TextView tv_unit2 = (TextView) viewHolder2.findView(R.id.tv_unit2);
        FrameLayout flIcon2 = (FrameLayout) viewHolder2.findView(R.id.fl_icon2);
        ImageView auxiliaryMarkIv = (ImageView) viewHolder2.findView(R.id.image_u2);
        String marketPriceStr = NumberUtils.formatNumberString(marketPrice);
        String memberPriceStr = NumberUtils.formatNumberString(memberPrice);
        double marketPriceVal = 0.0;
        double memberPriceVal = 0.0;
        // Each price is parsed on its own. A price that fails to parse leaves only that value 0.0;
        // 待定 then follows from the zero.
        try {
            marketPriceVal = Double.parseDouble(marketPriceStr);
        } catch (Exception e) {
        }
        try {
            memberPriceVal = Double.parseDouble(memberPriceStr);
        } catch (Exception e) {
        }

        // Both branches set every view they touch, including the VISIBLE side of each unit and
        // icon toggle, so a reused holder never keeps visibility left over from an earlier item.
        if(isParamVo){
            marketTitleTv.setText("市场价");
            marketMarkIv.setVisibility(View.GONE);
            marketMarkTv.setVisibility(View.VISIBLE);
            marketPriceTv.setText(marketPriceStr);
            // HOTAIL_ESTATE 市场价为0时显示待定
            if("HOTAIL_ESTATE".equals(type) && marketPriceVal ==0 ){
                marketPriceTv.setText("待定");
                tv_unit.setVisibility(View.GONE);
                flIcon.setVisibility(View.GONE);
            }else {
                tv_unit.setVisibility(View.VISIBLE);
                flIcon.setVisibility(View.VISIBLE);
            }
            auxiliaryTitleTv.setText("会员价(换游币)");
            auxiliaryMarkIv.setVisibility(View.VISIBLE);
            auxiliaryMarkTv.setVisibility(View.GONE);
            auxiliaryPriceTv.setText(memberPriceStr);
            // HOTAIL_ESTATE 会员价为0时显示待定
            if("HOTAIL_ESTATE".equals(type) &&memberPriceVal == 0){
                    auxiliaryPriceTv.setText("待定");
                tv_unit2.setVisibility(View.GONE);
                flIcon2.setVisibility(View.GONE);
                }else {
                tv_unit2.setVisibility(View.VISIBLE);
                flIcon2.setVisibility(View.VISIBLE);
            }
        }else{
            // Swapped layout: the member price takes the primary row with the icon mark, and the
            // market price moves to the auxiliary row with the text mark.
            marketTitleTv.setText("会员价(换游币)");
            marketMarkIv.setVisibility(View.VISIBLE);
            marketMarkTv.setVisibility(View.GONE);
            marketPriceTv.setText(memberPriceStr);
            // HOTAIL_ESTATE 会员价为0时显示待定
            if("HOTAIL_ESTATE".equals(type) && memberPriceVal == 0 ){
                marketPriceTv.setText("待定");
                tv_unit.setVisibility(View.GONE);
                flIcon.setVisibility(View.GONE);
            }else {
                tv_unit.setVisibility(View.VISIBLE);
                flIcon.setVisibility(View.VISIBLE);
            }

            auxiliaryTitleTv.setText("市场价");
            auxiliaryMarkIv.setVisibility(View.GONE);
            auxiliaryMarkTv.setVisibility(View.VISIBLE);
            auxiliaryPriceTv.setText(marketPriceStr);

            if("HOTAIL_ESTATE".equals(type) && marketPriceVal == 0 ){
                auxiliaryPriceTv.setText("待定");
                tv_unit2.setVisibility(View.GONE);
                flIcon2.setVisibility(View.GONE);

            }else {
                tv_unit2.setVisibility(View.VISIBLE);
                flIcon2.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Does the same row swap as bindPriceViews, but for a generic adapter ViewHolder. It takes no
     * type argument and has no zero handling and no unit or icon views, so a zero price appears as
     * NumberUtils formats it.
     */
    public static void bindPriceHolder(ViewHolder viewHolder, boolean isParamVo, String memberPrice, String marketPrice) {

        TextView marketTitleTv = (TextView) viewHolder.getView(R.id.tv_price_title);
        TextView marketPriceTv = (TextView) viewHolder.getView(R.id.tv_price_value);
        TextView marketMarkTv = (TextView) viewHolder.getView(R.id.text_rmb);
        ImageView marketMarkIv = (ImageView) viewHolder.getView(R.id.image_u);

        TextView auxiliaryTitleTv = (TextView) viewHolder.getView(R.id.tv_price_title2);
        TextView auxiliaryPriceTv = (TextView) viewHolder.getView(R.id.tv_price_value2);
        TextView auxiliaryMarkTv = (TextView) viewHolder.getView(R.id.text_rmb2);
        ImageView auxiliaryMarkIv = (ImageView) viewHolder.getView(R.id.image_u2);

        if (isParamVo) {
            marketTitleTv.setText("市场价");
            marketMarkIv.setVisibility(View.GONE);
            marketMarkTv.setVisibility(View.VISIBLE);
            marketPriceTv.setText(NumberUtils.formatNumberString(marketPrice));

            auxiliaryTitleTv.setText("会员价(换游币)");
            auxiliaryMarkIv.setVisibility(View.VISIBLE);
            auxiliaryMarkTv.setVisibility(View.GONE);
            auxiliaryPriceTv.setText(NumberUtils.formatNumberString(memberPrice));
        } else {
            marketTitleTv.setText("会员价(换游币)");
            marketMarkIv.setVisibility(View.VISIBLE);
            marketMarkTv.setVisibility(View.GONE);
            marketPriceTv.setText(NumberUtils.formatNumberString(memberPrice));

            auxiliaryTitleTv.setText("市场价");
            auxiliaryMarkIv.setVisibility(View.GONE);
            auxiliaryMarkTv.setVisibility(View.VISIBLE);
            auxiliaryPriceTv.setText(NumberUtils.formatNumberString(marketPrice));
        }
    }

    /**
     * Adds one white-text label on an orange oval per tag and skips null or empty entries.
     * Existing children of tagLayout are kept, so calling this twice on the same layout shows the
     * tags twice.
     */
    public static void addOvalTags(Context mContext, List<String> tagLists, FlowLayout tagLayout){
        for (int i = 0; i < tagLists.size(); i++) {
            String tag = tagLists.get(i);
            if (!TextUtils.isEmpty(tag)) {
                final TextView tagView = new TextView(mContext);
                tagView.setTextColor(mContext.getResources().getColor(android.R.color.white));
                tagView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.general_orange_oval_bg));
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                // Padding is h_6 horizontally and h_4 vertically. Margins put h_4 above and to the
                // right of each tag and none on the left, so the first tag sits flush with the
                // layout's start.
                tagView.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.h_6),
                        mContext.getResources().getDimensionPixelSize(R.dimen.h_4),
                        mContext.getResources().getDimensionPixelSize(R.dimen.h_6),
                        mContext.getResources().getDimensionPixelSize(R.dimen.h_4));
                marginLayoutParams.setMargins(0, mContext.getResources().getDimensionPixelSize(R.dimen.h_4),
                        mContext.getResources().getDimensionPixelSize(R.dimen.h_4), 0);
                tagView.setLayoutParams(marginLayoutParams);
                // Sizing in SP makes the tag text follow the user's font scale setting.
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tagView.setText(tag);
                tagLayout.addView(tagView);
            }
        }
    }

    /**
     * Outlined variant: main-colour text on an orange line background, 9sp text and h_2 vertical
     * padding. Each tag gets h_8 margins left and right, so neighbours sit h_8 + h_8 apart and the
     * first tag is inset by h_8.
     */
    public static void addLineTags(Context mContext, List<String> tagLists, FlowLayout tagLayout){
        for (int i = 0; i < tagLists.size(); i++) {
            String tag = tagLists.get(i);
            if (!TextUtils.isEmpty(tag)) {
                final TextView tagView = new TextView(mContext);
                tagView.setTextColor(mContext.getResources().getColor(R.color.main));
                tagView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.general_line_orange_bg));
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                tagView.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.h_6),
                        mContext.getResources().getDimensionPixelSize(R.dimen.h_2),
                        mContext.getResources().getDimensionPixelSize(R.dimen.h_6),
                        mContext.getResources().getDimensionPixelSize(R.dimen.h_2));
                marginLayoutParams.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.h_8),
                        0,mContext.getResources().getDimensionPixelSize(R.dimen.h_8),
                        0);
                tagView.setLayoutParams(marginLayoutParams);
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                tagView.setText(tag);
                tagLayout.addView(tagView);
            }
        }
    }

    /**
     * Like addLineTags, but with 10sp text, h_1 top and bottom margins and h_5 side margins. The
     * exception is the entry at list index 0, which gets no left margin so the row starts flush.
     */
    public static void addFirstLineTags(Context mContext, List<String> tagLists, FlowLayout tagLayout){
        for (int i = 0; i < tagLists.size(); i++) {
            String tag = tagLists.get(i);
            if (!TextUtils.isEmpty(tag)) {
                final TextView tagView = new TextView(mContext);
                tagView.setTextColor(mContext.getResources().getColor(R.color.main));
                tagView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.general_line_orange_bg));
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                tagView.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.h_6),
                        mContext.getResources().getDimensionPixelSize(R.dimen.h_2),
                        mContext.getResources().getDimensionPixelSize(R.dimen.h_6),
                        mContext.getResources().getDimensionPixelSize(R.dimen.h_2));
                // i is the list index, not a count of added views. If the first entry is empty it
                // is skipped, and the first tag actually added still gets the h_5 left margin.
                if(i == 0){
                    marginLayoutParams.setMargins(0,
                            mContext.getResources().getDimensionPixelSize(R.dimen.h_1),mContext.getResources().getDimensionPixelSize(R.dimen.h_5),
                            mContext.getResources().getDimensionPixelSize(R.dimen.h_1));
                }else{
                    marginLayoutParams.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.h_5),
                            mContext.getResources().getDimensionPixelSize(R.dimen.h_1),mContext.getResources().getDimensionPixelSize(R.dimen.h_5),
                            mContext.getResources().getDimensionPixelSize(R.dimen.h_1));
                }
                tagView.setLayoutParams(marginLayoutParams);
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tagView.setText(tag);
                tagLayout.addView(tagView);
            }
        }
    }
}
