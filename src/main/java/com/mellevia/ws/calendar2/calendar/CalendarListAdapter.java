/*
 * Lists months, one row per entry in a SparseArray of day lists, and each row holds a grid fed by
 * CalendarDetailAdapter. The row position is both the month offset from the current month used for
 * the header and the key looked up in the SparseArray, so keys are expected to run from 0 to size
 * minus one. Taps on enabled cells are forwarded to a registered OnCalenderItemListener with the
 * month row and the cell index.
 */
package com.mellevia.ws.calendar2.calendar;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.core.common.adapter.CommonBaseAdapter;
import com.core.common.adapter.ViewHolder;
import com.core.common.tool.LogManager;
import com.mellevia.ws.R;
import com.mellevia.ws.model.Day;
import com.mellevia.ws.widget.MyGridView;

import java.util.Calendar;
import java.util.List;

public class CalendarListAdapter extends CommonBaseAdapter<String> {
    /**
     * Day lists keyed by month offset from the current month.
     */
    private SparseArray<List<Day>> mSparseArray;
    private int monthCount = 0;
    private OnCalenderItemListener onCalenderItemListener;

    public CalendarListAdapter(Context context, SparseArray<List<Day>> sparseArray) {
        super(context, null);
        mSparseArray = sparseArray;
        // The row count is fixed at construction, so later changes to the array do not change
        // getCount.
        monthCount = sparseArray.size();
    }

    /**
     * Leaves mSparseArray unset and monthCount at 0, so getCount reports no rows.
     */
    @Deprecated
    public CalendarListAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        return monthCount;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.get(context, convertView, viewGroup, R.layout.calendar_item);

        MyGridView gvCalendarLayout = (MyGridView) holder.getView(R.id.gv_calendar_layout);
        TextView tvYearMonth = (TextView) holder.getView(R.id.tv_year_month);
        // Example: position 1 while the current month is December rolls over to January. The
        // header then shows the next year with month 1, since Calendar months are zero-based.
        Calendar toShowCalendar = Calendar.getInstance();
        toShowCalendar.add(Calendar.MONTH, position);
        tvYearMonth.setText(toShowCalendar.get(Calendar.YEAR) + context.getString(R.string.year) +
                (toShowCalendar.get(Calendar.MONTH) + 1) + context.getString(R.string.month));
        gvCalendarLayout.setAdapter(new CalendarDetailAdapter(context, mSparseArray.get(position)));
        // A new listener is set on each bind. It captures this row's position, which is reported
        // as the month index.
        gvCalendarLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int childPosition, long id) {
                // Disabled cells are the days CalendarDetailAdapter marked UNENABLE, so taps on
                // them do nothing.
                if (view.isEnabled()) {
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        // The listener is optional; without one the tap is only logged.
                        if (onCalenderItemListener != null) {
                            onCalenderItemListener.onCalenderItem(position, childPosition);
                        }
                        LogManager.i("position=" + position + "||content=" + textView.getText() + "||" + textView.getTag());

                    } else {
                        LogManager.i("position=" + position);
                    }
                }
            }
        });
        return holder.getConvertView();
    }

    public void setOnCalenderItemListener(OnCalenderItemListener onCalenderItemListener) {
        this.onCalenderItemListener = onCalenderItemListener;
    }

    public interface OnCalenderItemListener {
        void onCalenderItem(int position, int childPosition);
    }
}
