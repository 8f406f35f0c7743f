package com.mellevia.ws.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.model.mall.PackageEntity;
import com.mellevia.ws.support.DisplayUtils;

import java.util.List;

/**
 * The privileges a package includes: name and content.
 */
public class PrivilegePackageAdapter extends CommonBaseAdapter<PackageEntity.PrivilegePackageListBean> {

    public PrivilegePackageAdapter(Context context, List<PackageEntity.PrivilegePackageListBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_tour_coin_illustration);
        PackageEntity.PrivilegePackageListBean item = list.get(position);
        holder.setTextForTextView(R.id.tv_title, DisplayUtils.nullToEmpty(item.getName()));
        holder.setTextForTextView(R.id.tv_content, DisplayUtils.nullToEmpty(item.getContent()));
        return holder.getConvertView();
    }
}
