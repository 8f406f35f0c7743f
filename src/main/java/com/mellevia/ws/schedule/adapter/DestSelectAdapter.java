/*
 * Shows a destination list in which each DestEntity row is either a section letter header or a
 * destination name. The choice is made per row by whether its letter is set, and the unused view
 * is hidden so recycled rows switch cleanly between the two forms.
 */
package com.mellevia.ws.schedule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.utils.StringUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.model.schedule.DestEntity;

import java.util.List;

public class DestSelectAdapter extends CommonBaseAdapter<DestEntity> {
    public DestSelectAdapter(Context context, List<DestEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.select_dest_list_item);
        DestEntity dest = list.get(position);

        TextView tvSortLetters = (TextView) holder.getView(R.id.tv_sortLetters);
        RelativeLayout rlSortNames = (RelativeLayout) holder.getView(R.id.rl_sortName);
        TextView tvSortNames = (TextView) holder.getView(R.id.tv_sortName);
        // Any non-null letter, even an empty string, makes the row a header and hides the name.
        if (null != dest.getLetter()) {
            tvSortLetters.setVisibility(View.VISIBLE);
            tvSortLetters.setText(dest.getLetter());
            rlSortNames.setVisibility(View.GONE);
        } else {
            tvSortLetters.setVisibility(View.GONE);
            rlSortNames.setVisibility(View.VISIBLE);
            // The name goes through StringUtils.getValue before it is displayed.
            String destName = StringUtils.getValue(dest.getName());
            tvSortNames.setText(destName);
        }
        return holder.getConvertView();
    }

}
