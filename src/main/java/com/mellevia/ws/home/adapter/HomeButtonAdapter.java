/*
 * Binds home-screen button entries to list rows, each showing the entry's image and its remark
 * text. The house drawable is used as the image placeholder. getView reads the entry for each row
 * by position from the list held by the base adapter.
 */
package com.mellevia.ws.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.model.home.HomeV3;

import java.util.List;

/**
 * 首页按钮列表
 */

public class HomeButtonAdapter extends CommonBaseAdapter<HomeV3.BtnpicBean> {

    public HomeButtonAdapter(Context context, List<HomeV3.BtnpicBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.member_item);
        ImageView imageView = viewHolder.getView(R.id.iv_logo);
        ImageLoaderUtils.loadImage(list.get(position).getImgUrl(), imageView, R.drawable.house);
        // The main title shows getRemark1, so the remark rather than any name field is what
        // appears as the row's title.
        viewHolder.setTextForTextView(R.id.tv_main_title, list.get(position).getRemark1());
        return viewHolder.getConvertView();
    }
}
