/*
 * Renders each HouseDetail.Introduce section as a bracketed title followed by its details. A
 * nested HouseIntroduceItemAdapter lays out the details in a LinearLayoutForListView.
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

public class HouseIntroduceAdapter extends CommonBaseAdapter<HouseDetail.Introduce> {

    public HouseIntroduceAdapter(Context context, List<HouseDetail.Introduce> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent,R.layout.house_detail_introduce_list_item);
        HouseDetail.Introduce introduce = list.get(position);
        TextView title = holder.getView(R.id.tv_project_big_title);
        // An empty title hides the header. Otherwise the title is wrapped in 【 and 】, so Pool
        // becomes 【Pool】.
        if(TextUtils.isEmpty(introduce.getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText("【"+ introduce.getTitle()+"】");
        }
        LinearLayoutForListView detailList =  holder.getView(R.id.lv_project);
        // A fresh item adapter is built from the section's details on every bind, so a reused row
        // always shows the current section's items.
        detailList.setAdapter(new HouseIntroduceItemAdapter(context,introduce.getDetails()));
        return holder.getConvertView();
    }

}
