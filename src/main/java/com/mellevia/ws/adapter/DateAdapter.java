/*
 * Shows a list of date ranges, one row per DateInfo, with a single selected row whose top and
 * bottom lines are visible and whose text uses styled spans. Clicking a row stores its position in
 * selectedPosition, reports it to the optional listener, then calls notifyDataSetChanged so every
 * visible row is redrawn against the new selection.
 */
package com.mellevia.ws.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.mellevia.ws.R;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.model.mall.DateInfo;
import com.mellevia.ws.support.SpanHelper;
import com.mellevia.ws.widget.OnItemSelectListener;

import java.util.List;

/**
 * 日期区间选择列表adapter，选中项高亮显示
 */
public class DateAdapter extends CommonBaseAdapter<DateInfo> {
    /**
     * Index of the highlighted row, taken from the constructor without a range check; a value
     * outside the list leaves no row highlighted.
     */
    int selectedPosition = 0;
    private OnItemSelectListener listener;

    public DateAdapter(Context context, List<DateInfo> mDatas, int position) {
        super(context, mDatas);
        selectedPosition = position;
    }

    /**
     * Optional; with no listener set, a click still moves the highlight.
     */
    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.layout_single_text);
        LinearLayout llItem = holder.getView(R.id.ll_item_parent);
        // A new click listener is set on every bind because it captures this call's position; a
        // recycled view keeping an old listener would report the row it was first built for.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                if (null != listener) {
                    listener.onItemSelected(position);
                }
                notifyDataSetChanged();
            }
        });
        View topLine = holder.getView(R.id.head_line);
        View bottomLine = holder.getView(R.id.footer_line);
        TextView tvContent = holder.getView(R.id.tv_content);

        DateInfo info = list.get(position);
        // Non-selected rows must be set back to GONE explicitly, since a recycled view may still
        // show the lines from when it held the selected row.
        if (selectedPosition == position) {
            topLine.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
            renderDate(false, info, tvContent);
        } else {
            topLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
            renderDate(true, info, tvContent);

        }
        return holder.getConvertView();
    }

    /**
     * Builds start year, start month-day, " -- ", end year, end month-day, with the digits set by
     * DateUtils. When needBlack is true the whole text is plain gray; when false the base color is
     * green and DateTextStyle spans cover both month-day parts and the separator, while the year
     * parts keep the base style.
     */
    private void renderDate(boolean needBlack, DateInfo info, TextView tvContent) {
        String startYear = DateUtils.formatYearDot(info.getStartTime());
        String startDate = DateUtils.formatMonthDayDot(info.getStartTime());
        String endYear = DateUtils.formatYearDot(info.getEndTime());
        String endDate = DateUtils.formatMonthDayDot(info.getEndTime());
        // Cleared first because the styled branch builds the text with append, which would
        // otherwise add to the text the recycled view already holds.
        tvContent.setText("");
        if (needBlack) {
            tvContent.setTextColor(context.getResources().getColor(R.color.gray_9));
            tvContent.setText(startYear + startDate + " -- " + endYear + endDate);
        } else {
            tvContent.setTextColor(context.getResources().getColor(R.color.home_title_green_text_color));
            tvContent.append(startYear);
            tvContent.append(SpanHelper.textAppearanceSpan(context, startDate, 0, startDate.length(), R.style.DateTextStyle));
            String separator = " -- ";
            tvContent.append(SpanHelper.textAppearanceSpan(context, separator, 0, separator.length(), R.style.DateTextStyle));
            tvContent.append(endYear);
            tvContent.append(SpanHelper.textAppearanceSpan(context, endDate, 0, endDate.length(), R.style.DateTextStyle));
        }
    }
}
