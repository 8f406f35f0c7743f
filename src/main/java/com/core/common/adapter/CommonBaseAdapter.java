package com.core.common.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：数据放在 list 中，子类只需实现 getView（通常配合 {@link ViewHolder}）。
 * 子类可直接给 list 重新赋值后调用 notifyDataSetChanged。
 *
 * @param <T> 列表项类型
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list;

    public CommonBaseAdapter(Context context) {
        this.context = context;
    }

    public CommonBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
