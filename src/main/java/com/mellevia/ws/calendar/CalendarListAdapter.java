/*
 * Lists months as rows, each holding a grid of that month's days taken from a SparseArray keyed by
 * month offset, with the current month at position 0. getView titles the row with the year and
 * month computed from the offset and gives the grid a new CalendarDetailAdapter. Taps on enabled
 * day cells go to the OnCalenderItemListener as the month position and the day index.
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

public class CalendarListAdapter extends CommonBaseAdapter<String>{
    private int monthCount=0;
    private  OnCalenderItemListener onCalenderItemListener;

    /**
     * Keys are expected to run from 0 to size()-1, since getCount returns size() and getView looks
     * each month up by position.
     */
    private SparseArray<List<Day>> mSparseArray;

    public CalendarListAdapter(Context context, SparseArray<List<Day>> list){
        // The base list is null here; the count and day data come from mSparseArray instead.
        super(context, null);
        mSparseArray = list;
        monthCount = mSparseArray.size();
    }

    @Deprecated
    public CalendarListAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        return monthCount;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder=ViewHolder.get(context,view,viewGroup,R.layout.calendar_item2);
        final MyGridView gridView= (MyGridView) holder.getView(R.id.gv_calendar_layout);
        TextView title = (TextView) holder.getView(R.id.tv_year_month);

        Calendar cal = Calendar.getInstance();
        // Position is a month offset from now: if the current month index is 10, position 3 rolls
        // over to index 1 of the next year. Calendar.MONTH is zero-based, hence the +1 in the
        // title.
        cal.add(Calendar.MONTH,position);

        title.setText(cal.get(Calendar.YEAR)+context.getString(R.string.year)+(cal.get(Calendar.MONTH)+1)+context.getString(R.string.month));

        CalendarDetailAdapter adapter=new CalendarDetailAdapter(context,mSparseArray.get(position));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int childPosition, long id) {
                // Disabled cells, which CalendarDetailAdapter sets for unavailable days, are
                // ignored, and the listener is called only for TextView cells.
                if(v.isEnabled()){
                    if(v instanceof TextView){
                        TextView tv = (TextView) v;
                        if (onCalenderItemListener!=null){
                            onCalenderItemListener.onCalenderItem(position, childPosition);
                        }
                        LogManager.i("position="+position+"||content="+tv.getText()+"||"+tv.getTag());
                    }else{
                        LogManager.i("position="+position);
                    }
                }
            }
        });

        return holder.getConvertView();
    }

    public void setOnCalenderItemListener(OnCalenderItemListener onCalenderItemListener) {
        this.onCalenderItemListener = onCalenderItemListener;
    }

    public interface OnCalenderItemListener{
        void onCalenderItem(int position,int childPosition);
    }
}
