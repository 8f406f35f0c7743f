package com.mellevia.ws.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.model.home.HomeV4Hot;
import com.mellevia.ws.support.DisplayUtils;
import com.mellevia.ws.widget.SelectableRoundedImageView;

import java.util.List;

/**
 * Cards of the week's privileges: picture and name.
 */
public class WeekPrivilegeAdapter extends CommonBaseAdapter<HomeV4Hot.WeekPrivilegeListBean> {

    public WeekPrivilegeAdapter(Context context, List<HomeV4Hot.WeekPrivilegeListBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.city_horizontal_list_item);
        HomeV4Hot.WeekPrivilegeListBean item = list.get(position);
        holder.setTextForTextView(R.id.tv_name, DisplayUtils.nullToEmpty(item.getName()));
        SelectableRoundedImageView image = holder.getView(R.id.sriv_image);
        image.setCornerRadiiDP(4, 4, 4, 4);
        ImageLoaderUtils.loadImage(item.getDefaultImage(), image, R.drawable.house, true);
        return holder.getConvertView();
    }
}
