/*
 * Binds each point-detail entry to a list row showing its summary, a signed score and its creation
 * date. The sign and colour come from the PointsType given at construction, which applies to every
 * row alike rather than being read from each entry.
 */
package com.mellevia.ws.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.utils.StringUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.mine.model.PointDetailEntity;
import com.mellevia.ws.mine.model.PointsType;

import java.util.List;

public class PointsListAdapter extends CommonBaseAdapter<PointDetailEntity> {

    /**
     * Fixed for the adapter's lifetime; it sets the sign convention and colour for all rows.
     */
    private PointsType type;

    public PointsListAdapter(Context context, List<PointDetailEntity> list, PointsType type) {
        super(context, list);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.points_list_item);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_content);
        PointDetailEntity item = list.get(position);
        tvTitle.setText(StringUtils.getValue(item.getSummary()));
        TextView tvNum = (TextView) holder.getView(R.id.tv_points_num);

        String numStr;

        // For additions the score is shown with a plus prefix in the main colour.
        if (type == PointsType.ADD) {
            numStr = "+" + item.getScore();
            tvNum.setTextColor(context.getResources().getColor(R.color.main));
        } else {
            // For deductions a positive score gets a minus, e.g. 20 shows as -20, while zero and
            // already-negative scores are shown unchanged, so -20 stays -20 rather than --20.
            if (item.getScore() < 0) {
                numStr = "" + item.getScore();
            } else if (item.getScore() == 0) {
                numStr = "" + item.getScore();
            } else {
                numStr = "-" + item.getScore();
            }
            tvNum.setTextColor(context.getResources().getColor(R.color.gender_text));
        }

        tvNum.setText(numStr);

        TextView tvTime = (TextView) holder.getView(R.id.tv_create_time);
        tvTime.setText(item.getCreateDate());
        return holder.getConvertView();
    }
}
