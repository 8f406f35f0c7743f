/*
 * Fills each deposit list row with a cottage's image, a styled price line, a formatted name and an
 * area. The price becomes a spannable string. Everything up to and including the slash gets the
 * main colour and bold style, and the unit after the slash stays plain.
 */
package com.mellevia.ws.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.home.model.CottageEntity;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.List;

public class HouseDepositAdapter extends CommonBaseAdapter<CottageEntity> {

    public HouseDepositAdapter(Context context, List<CottageEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.house_type_detail_deposit_more_list_item);
        CottageEntity entity = list.get(position);
        SelectableRoundedImageView imageView = viewHolder.getView(R.id.sriv_image);
        ImageLoaderUtils.loadImage(entity.getDefaultImage(), imageView, R.drawable.house);
        String priceStr = null;
        // A total price of zero or below is shown as a dash. The 万/份 shape stays the same, so the
        // slash lookup below still finds a slash.
        if (entity.getTotalPrice() <= 0) {
            priceStr = "-万/份";
        } else {
            priceStr = entity.getTotalPrice() + "万/份";
        }
        SpannableStringBuilder sp = new SpannableStringBuilder(priceStr);
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        // Both spans end at indexOf("/") + 1, so the slash itself is included. For "120万/份" the
        // slash is at index 4, which colours characters 0 to 4, "120万/", and leaves "份" plain. For
        // "-万/份" the span covers "-万/".
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(
                R.color.main)), 0, priceStr.indexOf("/") + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(span, 0, priceStr.indexOf("/") + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.setTextForTextView(R.id.tv_price, sp);
        String cottageName = entity.getName();
        // An empty name clears tv_name.
        if (!TextUtils.isEmpty(cottageName)) {
            // The name is inserted through the more_deposit_name format string rather than shown
            // as it is.
            viewHolder.setTextForTextView(R.id.tv_name, String.format(context.getString(R.string.more_deposit_name), cottageName));
        } else {
            viewHolder.setTextForTextView(R.id.tv_name, "");
        }
        String area = entity.getArea();
        // Area arrives as text and gets an m² suffix only when it is non-empty. Otherwise the
        // field is cleared, so a reused row shows no old area.
        if (!TextUtils.isEmpty(area))
            viewHolder.setTextForTextView(R.id.tv_area, area + "m²");
        else
            viewHolder.setTextForTextView(R.id.tv_area, "");
        return viewHolder.getConvertView();
    }
}
