/*
 * Lists member privileges, one per row. Each row shows the privilege value as text and loads the
 * privilege image into an icon, with the house drawable as placeholder. Both fields come from the
 * list entry at the row position, and a null value is shown as empty text through
 * DisplayUtils.nullToEmpty.
 */
package com.mellevia.ws.holiday.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.model.holiday.HolidayHotelV3Detail;

import java.util.List;

public class PrivilegeAdapter extends CommonBaseAdapter<HolidayHotelV3Detail.MemberPrivilegeListEntity> {
    public PrivilegeAdapter(Context context, List<HolidayHotelV3Detail.MemberPrivilegeListEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context,convertView,parent, R.layout.privilage_list_item);
        TextView textView= holder.getView(R.id.tv_privilage);
        textView.setText(DisplayUtils.nullToEmpty(list.get(position).getValue()));
        ImageView imageView= holder.getView(R.id.iv_icon);
        ImageLoaderUtils.loadImage(list.get(position).getImage(),imageView,R.drawable.house,true);
        return holder.getConvertView();
    }
}
