/*
 * Binds one detail entry of a house introduction section and serves as the nested adapter that
 * HouseIntroduceAdapter attaches to each section. Each part of the row (subtitle, introduction
 * text, image and leading spacer) is shown or hidden by whether its own data is present.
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

public class HouseIntroduceItemAdapter extends CommonBaseAdapter<HouseDetail.Introduce.Details> {

    public HouseIntroduceItemAdapter(Context context, List<HouseDetail.Introduce.Details> list) {
        super(context, list);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.house_detail_introduce_list_item_item);
        HouseDetail.Introduce.Details detail = list.get(position);
        TextView title = holder.getView(R.id.tv_project_item_title);
        LinearLayout linearLayout = holder.getView(R.id.ll_vice_title);
        linearLayout.setVisibility(View.GONE);
        // When the subtitle is empty, only its block is hidden, and the TextView keeps its old
        // text while it is not visible.
        if (TextUtils.isEmpty(detail.getViceTitle())) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            title.setText(detail.getViceTitle());
        }
        TextView intro = holder.getView(R.id.tv_project_item_detail);
        View line = holder.getView(R.id.view_line);
        // The introduction text and view_line are mutually exclusive: the line shows only when
        // there is no introduction, and it hides when there is one.
        if (TextUtils.isEmpty(detail.getIntroduction())) {
            intro.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        } else {
            intro.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
            intro.setText(detail.getIntroduction());
        }
        ImageView imageView = holder.getView(R.id.image_project_item);
        // An empty URL hides the image view, and no load is started for it.
        if (TextUtils.isEmpty(detail.getUrl())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(detail.getUrl(), imageView,
                    R.drawable.house, true);
        }

        View blank = holder.getView(R.id.v_blank);
        // The v_blank spacer is hidden for the first detail and shown for every later one, which
        // separates consecutive entries.
        if (position == 0) {
            blank.setVisibility(View.GONE);
        } else {
            blank.setVisibility(View.VISIBLE);
        }

        return holder.getConvertView();
    }

}
