/*
 * Renders the second-level items of the house introduction list, which HouseProjectAdapter uses
 * for each entry's details. Each Details entry fills a row with an optional vice title, an
 * optional introduction text, an optional image and a spacer that separates it from the item
 * above.
 */
package com.mellevia.ws.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.third.ImageLoaderUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.home.model.HouseDetail;

import java.util.List;

/**
 * 设备项目二级节点适配器
 */
public class HouseProjectItemAdapter extends CommonBaseAdapter<HouseDetail.Introduce.Details> {

    public HouseProjectItemAdapter(Context context, List<HouseDetail.Introduce.Details> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, viewGroup, R.layout.house_detail_introduce_list_item_item);
        HouseDetail.Introduce.Details entity = list.get(position);
        TextView tvTitle = (TextView) viewHolder.getView(R.id.tv_project_item_title);
        LinearLayout viceTitle = (LinearLayout) viewHolder.getView(R.id.ll_vice_title);
        viceTitle.setVisibility(View.GONE);
        // The vice title row is shown only for a non-empty vice title, and that text goes into the
        // tv_project_item_title view inside the row.
        if (TextUtils.isEmpty(entity.getViceTitle())) {
            viceTitle.setVisibility(View.GONE);
        } else {
            viceTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(entity.getViceTitle());
        }
        TextView tvBottom = (TextView) viewHolder.getView(R.id.tv_project_item_detail);
        View lineView = viewHolder.getView(R.id.view_line);
        // The introduction text and the view_line divider are mutually exclusive: an item without
        // text shows the line instead, and an item with text hides it.
        if (TextUtils.isEmpty(entity.getIntroduction())) {
            tvBottom.setVisibility(View.GONE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            tvBottom.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);
            tvBottom.setText(entity.getIntroduction());
        }
        ImageView ivImage = (ImageView) viewHolder.getView(R.id.image_project_item);
        // A null or empty URL hides the image instead of loading anything into it.
        if (TextUtils.isEmpty(entity.getUrl())) {
            ivImage.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(entity.getUrl(), ivImage, R.drawable.house, true);
        }

        /* 每组间隔 */
        View vBlank = viewHolder.getView(R.id.v_blank);

        // The spacer is hidden only on the first item, so gaps appear between items but never
        // above the first one.
        if (position == 0) {
            vBlank.setVisibility(View.GONE);
        } else {
            vBlank.setVisibility(View.VISIBLE);
        }
        return viewHolder.getConvertView();
    }
}
