/*
 * Renders the first level of a two-level list, where each HouseDetail.Introduce becomes a row with
 * an optional bracketed heading and an embedded LinearLayoutForListView. That inner list is driven
 * by a HouseProjectItemAdapter built over the entry's details, so each outer row lays out its own
 * second-level items.
 */
package com.mellevia.ws.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.home.model.HouseDetail;
import com.mellevia.ws.view.LinearLayoutForListView;

import java.util.List;

/**  
 * 设备介绍一级节点适配器
 */  
public class HouseProjectAdapter extends CommonBaseAdapter<HouseDetail.Introduce> {


    public HouseProjectAdapter(Context context, List<HouseDetail.Introduce> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
       ViewHolder viewHolder = ViewHolder.get(context,convertView,viewGroup, R.layout.house_detail_introduce_list_item);
        convertView = viewHolder.getConvertView();

        HouseDetail.Introduce entity = list.get(position);
        TextView tvProjectBigTitle = (TextView) viewHolder.getView(R.id.tv_project_big_title);
        // TextUtils.isEmpty is true for both null and empty titles, and either one hides the
        // heading; otherwise a title such as Pool shows as 【Pool】.
        if(TextUtils.isEmpty(entity.getTitle())){
            tvProjectBigTitle.setVisibility(View.GONE);
        }else{
            tvProjectBigTitle.setVisibility(View.VISIBLE);
            tvProjectBigTitle.setText("【"+entity.getTitle()+"】");
        }

        LinearLayoutForListView lvProject = (LinearLayoutForListView)viewHolder.getView(R.id.lv_project);
        // A new inner adapter is made on every bind, so the details shown always match this
        // position's entry.
        lvProject.setAdapter(new HouseProjectItemAdapter(context,entity.getDetails()));
        return convertView;
    }
}
