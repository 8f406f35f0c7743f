/*
 * Lists one row per month, each row holding a grid of that month's days. getView labels the row
 * with the year and month reached by adding position months to now. It gives the grid a DayAdapter
 * over the monthDays entry at the same key. Clicks on enabled cells go to the registered
 * OnCellClickListener as the month position and cell index. The row count is taken from monthDays
 * at construction, so new contents appear after notifyDataSetChanged, but a change in its size
 * does not.
 */
package com.mellevia.ws.calendar;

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

public class MonthAdapter extends CommonBaseAdapter<String> {

    private int itemCount = 0;
    private SparseArray<List<Day>> monthDays;

    public MonthAdapter(Context context, SparseArray<List<Day>> monthDays) {
        // The base list is null here; rows come from monthDays, which is why getCount is
        // overridden.
        super(context, null);
        this.monthDays = monthDays;
        itemCount = monthDays.size();
    }

    @Deprecated
    public MonthAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.calendar_item2);
        MyGridView gv_calendar_layout = holder.getView(R.id.gv_calendar_layout);
        TextView tv_year_month = holder.getView(R.id.tv_year_month);


        Calendar calendar = Calendar.getInstance();
        // The header matches the Day lists only because buildDays also starts at the current month
        // and steps one month per key.
        calendar.add(Calendar.MONTH, position);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        tv_year_month.setText(year + context.getString(R.string.year) + month + context.getString(R.string.month));
        // A new DayAdapter is made on every bind, so a recycled row shows the current Day list for
        // this position.
        gv_calendar_layout.setAdapter(new DayAdapter(context, monthDays.get(position)));

        gv_calendar_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int cellPosition, long id) {
                // Disabled cells are ignored; cellPosition includes the leading blanks and matches the Day
                // list index.
                if (view.isEnabled()) {
                    if (view instanceof TextView) {
                        TextView tv = (TextView) view;
                        // With no listener set, the click is only logged.
                        if (cellClickListener != null) {
                            cellClickListener.onCellClick(position, cellPosition);
                        }
                        LogManager.i("position=" + position + "||content=" + tv.getText() + "||" + tv.getTag());
                    } else {
                        LogManager.i("position=" + position);
                    }
                }

            }
        });

        return holder.getConvertView();
    }


    private OnCellClickListener cellClickListener;

    public void setOnCellClickListener(OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    /**
     * 点击某个月份中的某一天时回调
     */
    public interface OnCellClickListener {
        void onCellClick(int group, int child);
    }

}
