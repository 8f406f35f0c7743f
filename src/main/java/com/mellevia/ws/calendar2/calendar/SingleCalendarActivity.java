/*
 * Lets the user pick one day as the check-in time. The intent's check-in and check-out times feed
 * loadDays, which builds six months of Day lists on a worker thread and then posts showCalendar to
 * the handler, so the adapter is created only after days is filled. A tap on a selectable day
 * returns that day's start-of-day time as IKEY_CHECK_IN_TIME and finishes.
 */
package com.mellevia.ws.calendar2.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.widget.ListView;

import butterknife.Bind;

import com.core.common.tool.LogManager;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.model.Day;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 描述:日历
 */
public class SingleCalendarActivity extends WBaseActivity {
    @Bind(R.id.lv_calendar)
    ListView lv_calendar;
    int monthCount = 6;
    CalendarMonthAdapter adapter;
    SparseArray<List<Day>> days;
    private Handler handler;
    boolean loading = false;
    long checkInTime;
    long checkOutTime;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_calendar);
        // Created here so that posts from the worker thread run on the thread that called
        // onCreateProxy.
        handler = new Handler();
        days = new SparseArray<>(monthCount);
        Intent intent = getIntent();
        // A missing extra gives CalendarUtils.NONE, so buildMonthDays treats it as no selection.
        checkInTime = intent.getLongExtra("IKEY_CHECK_IN_TIME", CalendarUtils.NONE);
        checkOutTime = intent.getLongExtra("IKEY_CHECK_OUT_TIME", CalendarUtils.NONE);
        loadDays();
    }

    private synchronized void loadDays() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                buildDays();//本地算集rid需要的

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showCalendar();
                    }
                });

            }
        }).start();
    }


    /**
     * 创建数据
     */
    private void buildDays() {
        Calendar cal = Calendar.getInstance();
        int mode = CalendarUtils.NONE;
        boolean disableFirstOfNext = false;
        // cal moves one month per position, matching CalendarMonthAdapter's headers; only its year
        // and month matter, since buildMonthDays sets the day itself.
        for (int position = 0; position < monthCount; position++) {
            if (position > 0) {
                cal.add(Calendar.MONTH, 1);
            }
            // From 17:30 today onward, today and tomorrow are both unselectable in the first
            // month; before that, only today is.
            Calendar cutoff = Calendar.getInstance();
            cutoff.set(Calendar.HOUR_OF_DAY, 17);
            cutoff.set(Calendar.MINUTE, 30);
            cutoff.set(Calendar.SECOND, 0);
            long cutoffTime = cutoff.getTimeInMillis();
            long now = System.currentTimeMillis();
            ArrayList<Day> list = null;
            if (position == 0) {
                if (now >= cutoffTime) {
                    mode = CalendarUtils.NONE - 1;
                    list = CalendarUtils.buildMonthDays(cal, checkInTime, checkOutTime, mode, false);

                } else {
                    mode = CalendarUtils.NONE;
                    list = CalendarUtils.buildMonthDays(cal, checkInTime, checkOutTime, mode, false);
                }

                // On the last day of a month after the cutoff, tomorrow is day 1 of the next
                // month, so at 18:00 on the 31st of a 31-day month, position 1 is built with its
                // 1st disabled.
                if (cutoff.get(Calendar.DAY_OF_MONTH) == cutoff.getActualMaximum(Calendar.DAY_OF_MONTH) && now >= cutoffTime) {
                    disableFirstOfNext = true;
                }
            } else {
                if (disableFirstOfNext) {
                    disableFirstOfNext = false;
                    mode = 0;//无
                    list = CalendarUtils.buildMonthDays(cal, checkInTime, checkOutTime, mode, true);
                } else {
                    // Mode 0 disables neither today nor tomorrow; buildMonthDays applies those
                    // rules only inside the current month.
                    list = CalendarUtils.buildMonthDays(cal, checkInTime, checkOutTime, 0, false);
                }
            }
            days.put(position, list);
        }
    }

    /**
     * 展示日历
     */
    private void showCalendar() {
        if (adapter == null) {
            adapter = new CalendarMonthAdapter(context, days);
            lv_calendar.setAdapter(adapter);
            adapter.setOnDayClickListener(new CalendarMonthAdapter.OnDayClickListener() {
                @Override
                public void onDayClick(int group, int child) {
                    LogManager.i("group=" + group + "||child=" + child);
                    // child is the grid cell index, which counts the blank leading cells, so it
                    // indexes the same list built for that month.
                    Day day = days.get(group).get(child);
                    LogManager.i("click time=" + DateUtils.formatDateTimeChinese(day.getTime()));
                    Intent intent = new Intent();
                    intent.putExtra("IKEY_CHECK_IN_TIME", day.getTime());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            // Later calls only refresh the rows; the adapter's month count was fixed when it was
            // created.
            adapter.notifyDataSetChanged();
        }
    }

}
