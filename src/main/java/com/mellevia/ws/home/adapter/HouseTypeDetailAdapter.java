/*
 * Binds each CottageEntity to a house_type_detail_deposit_more_list_item row with its default
 * image, a price per share, a formatted name and an area in m². The price string is built first,
 * then given bold and main-colour spans up to and including its slash, and only then set on the
 * view.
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

/**  
 * 户型也详情-更多户型adapter
 */
public class HouseTypeDetailAdapter extends CommonBaseAdapter < CottageEntity > {

    public HouseTypeDetailAdapter(Context context , List<CottageEntity> list) {
        super(context , list);
    }

    @Override
    public View getView(int position , View convertView , ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context , convertView , parent , R.layout.house_type_detail_deposit_more_list_item);
        CottageEntity cottageEntity = list.get(position);

        ImageLoaderUtils.loadImage(cottageEntity.getDefaultImage() , (SelectableRoundedImageView) viewHolder.getView(R.id.sriv_image) , R.drawable.house);

        String price;
        // A zero or negative total price shows the dash form -万/份, so the slash that the spans
        // search for is present in both branches.
        if(cottageEntity.getTotalPrice() <= 0){
            price = "-万/份";
        }else{
            price = cottageEntity.getTotalPrice() + "万" + "/份";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(price);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.main));

        // The span end is the index just after the slash. For 120万/份 the slash is at index 4, so
        // characters 0 to 4, which spell 120万/, are coloured and bold while 份 stays plain. For
        // -万/份 only -万/ is styled.
        builder.setSpan(foregroundColorSpan , 0 , price.indexOf("/") + 1 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(boldSpan , 0 , price.indexOf("/") + 1 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewHolder.setTextForTextView(R.id.tv_price , builder);

        String name = cottageEntity.getName();

        // Name and area are set when present and cleared otherwise; the name is inserted into the
        // more_deposit_name format string.
        if(!TextUtils.isEmpty(name)){
            name = String.format(context.getString(R.string.more_deposit_name) , name);

            viewHolder.setTextForTextView(R.id.tv_name , name);
        }else{
            viewHolder.setTextForTextView(R.id.tv_name , "");
        }

        // TextUtils.isEmpty also covers null, so a missing area gives empty text rather than
        // nullm².
        if(!TextUtils.isEmpty(cottageEntity.getArea())){
            viewHolder.setTextForTextView(R.id.tv_area , cottageEntity.getArea() + "m²");
        }else{
            viewHolder.setTextForTextView(R.id.tv_area , "");
        }

        return viewHolder.getConvertView();
    }
}
