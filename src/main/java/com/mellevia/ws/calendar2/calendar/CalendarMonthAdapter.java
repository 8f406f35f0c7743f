/*
 * Lists one row per month, each holding a grid of that month's Day cells. Position 0 is the
 * current month and each later position is one month further on, the same order the caller uses to
 * fill the SparseArray. Clicks on enabled cells go to the OnDayClickListener as the month position
 * and the cell index within that month's list.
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

/**
 * 描述:日历简单适配器
 */
public class CalendarMonthAdapter extends CommonBaseAdapter<String> {
    private int monthCount = 0;
    private SparseArray<List<Day>> days;

    public CalendarMonthAdapter(Context context, SparseArray<List<Day>> days) {
        // The base list is null, and the count comes from monthCount, read once here from
        // days.size(), so months put into the SparseArray later are not counted.
        super(context, null);
        this.days = days;
        monthCount = days.size();
    }

    @Deprecated
    public CalendarMonthAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        return monthCount;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.calendar_item);
        MyGridView gv_layout = viewHolder.getView(R.id.gv_calendar_layout);
        TextView tv_year_month = viewHolder.getView(R.id.tv_year_month);
        Calendar cal = Calendar.getInstance();
        // The header adds position months to today's date, so position 2 shown in November reads
        // as January of the next year; Calendar.MONTH is zero-based, hence the +1 below.
        cal.add(Calendar.MONTH, position);
        tv_year_month.setText(cal.get(Calendar.YEAR) + context.getString(R.string.year) + (cal.get(Calendar.MONTH) + 1) + context.getString(R.string.month));

        CalendarDayAdapter adapter = new CalendarDayAdapter(context, days.get(position));
        gv_layout.setAdapter(adapter);
        gv_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int itemPosition, long id) {
                // itemPosition counts the blank leading cells too, so it indexes the same
                // List<Day> the grid was built from.
                if (v.isEnabled()) {
                    if (v instanceof TextView) {
                        TextView tv = (TextView) v;
                        if (listener != null) {
                            listener.onDayClick(position, itemPosition);
                        }
                        LogManager.i("position=" + position + "||content=" + tv.getText() + "||" + tv.getTag());
                    } else {
                        LogManager.i("position=" + position);
                    }
                }
            }
        });
        return viewHolder.getConvertView();
    }

    private OnDayClickListener listener;

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    public interface OnDayClickListener {
        void onDayClick(int position, int itemPosition);
    }
}
