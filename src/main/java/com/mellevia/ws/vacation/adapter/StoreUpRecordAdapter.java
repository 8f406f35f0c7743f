/*
 * Shows plain strings as rows, one per list entry, with a divider under every row except the last.
 */
package com.mellevia.ws.vacation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;

import java.util.List;

public class StoreUpRecordAdapter extends CommonBaseAdapter<String> {
    public StoreUpRecordAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.store_up_record_list_item);

        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        tvContent.setText(list.get(position));

        View vLine = holder.getView(R.id.v_line);

        // Both branches set visibility, so a view hidden as the last row shows its divider again
        // if it is reused for another position. With a single entry, position 0 is the last and
        // has no divider.
        if (position == list.size() - 1) {
            //最后一个Item去底部分隔线
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }

        return holder.getConvertView();
    }
}
