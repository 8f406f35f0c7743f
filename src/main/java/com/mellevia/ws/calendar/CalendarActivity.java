/*
 * Lets the user pick a stay range on a calendar that shows several months. onCreateProxy reads the
 * incoming times and gray dates, sets up the header and labels, then starts a load. That load
 * rebuilds every month's Day list into monthDays on a worker thread and posts showCalendar back
 * through handler. Each cell click steps a two-state choice held in selectingCheckIn: the first
 * click sets check-in, the second sets check-out. The days, labels and list are then rebuilt. save
 * returns the two times only when both are set.
 */
package com.mellevia.ws.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.common.tool.LogManager;
import com.core.common.tool.ToastUtils;
import com.mellevia.ws.R;
import com.mellevia.ws.WBaseActivity;
import com.mellevia.ws.format.DateUtils;
import com.mellevia.ws.model.Day;
import com.mellevia.ws.support.PriceTextBinder;
import com.mellevia.ws.widget.HeadView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Picks a check-in and check-out day and returns them under the same extra keys it reads;
 * CalendarUtils.NONE on either time means not chosen.
 */
public class CalendarActivity extends WBaseActivity {

    @Bind(R.id.lv_calendar)
    ListView lv_calendar;

    @Bind(R.id.hv_head)
    HeadView hv_head;

    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;


    /**
     * Start of the chosen check-in day in milliseconds, or CalendarUtils.NONE. After a second
     * click the swap below keeps it earlier than checkOutTime.
     */
    long checkInTime;
    long checkOutTime;
    //所有不可选点
    private ArrayList<String> grayTimes;

    //已选择入住时间，等待选择退房时间
    boolean selectingCheckIn = false;


    /**
     * Number of months shown, starting with the current one; buildDays fills keys 0 to monthCount
     * - 1.
     */
    int monthCount = 6;
    MonthAdapter monthAdapter;
    /**
     * MonthAdapter keeps this same SparseArray, so replacing each key in buildDays and then
     * calling notifyDataSetChanged is enough to refresh the list.
     */
    SparseArray<List<Day>> monthDays;


    /**
     * Created on the main thread in onCreateProxy, so runnables posted to it from the loader
     * thread run on the main thread.
     */
    private Handler handler;

    @Override
    public void onCreateProxy(Bundle savedInstanceState) {
        setContentView(R.layout.activity_calendar);
        handler = new Handler();
        monthDays = new SparseArray<List<Day>>(monthCount);
        // initData must come first, because setupHeader calls refreshTimeLabels, which reads the
        // times it sets.
        initData();
        setupHeader();
        loadCalendarData();


    }

    private void initData() {
        Intent intent = getIntent();
        // The CalendarUtils.NONE default when the extra is absent is what buildMonthDays treats as
        // unset.
        checkInTime = intent.getLongExtra("IKEY_CHECK_IN_TIME", CalendarUtils.NONE);
        checkOutTime = intent.getLongExtra("IKEY_CHECK_OUT_TIME", CalendarUtils.NONE);
        //所有不可选点
        grayTimes = intent.getStringArrayListExtra("IKEY_CHECK_GRAY_TIME");
    }

    private void setupHeader() {
        hv_head.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新加载
                selectingCheckIn = false;
                // Both times go back to CalendarUtils.NONE so the rebuilt days show no selection
                // and the next click starts a new check-in.
                checkInTime = CalendarUtils.NONE;
                checkOutTime = CalendarUtils.NONE;
                //重新加载
                loadCalendarData();

                //底部入住时间重置
                tv_start_time.setText(getString(R.string.in_hotel));
                tv_end_time.setText(getString(R.string.out_hotel));
            }
        });
        // Shows any incoming times at once, before the background load has finished.
        refreshTimeLabels();
    }

    /**
     * Each label shows the weekday on one line and the month-day below it. A time of
     * CalendarUtils.NONE shows the default check-in or check-out string instead.
     */
    private void refreshTimeLabels() {
        if (checkInTime != CalendarUtils.NONE) {
            String monthDay = DateUtils.formatMonthDayChinese(checkInTime);
            String week = DateUtils.weekdayName(checkInTime);
            PriceTextBinder.bindLabelAndDate(tv_start_time, week + "\n", monthDay);
        } else {
            tv_start_time.setText(getString(R.string.in_hotel));
        }

        if (checkOutTime != CalendarUtils.NONE) {
            String monthDay = DateUtils.formatMonthDayChinese(checkOutTime);
            String week = DateUtils.weekdayName(checkOutTime);
            PriceTextBinder.bindLabelAndDate(tv_end_time, week + "\n", monthDay);
        } else {
            tv_end_time.setText(getString(R.string.out_hotel));
        }
    }

    /**
     * Days are built off the main thread, and showCalendar touches views, so it is posted back
     * through handler.
     */
    private synchronized void loadCalendarData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                buildDays();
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
     * 重新生成所有月份的日期，并将不可选的日期置灰
     */
    private void buildDays() {
        Calendar calendar = Calendar.getInstance();
        // The calendar starts at now and moves one month on each pass after the first. Key 0 is
        // the current month and key 5 is five months ahead.
        for (int i = 0; i < monthCount; i++) {
            if (i > 0) {
                calendar.add(Calendar.MONTH, 1);
            }
            List<Day> days = CalendarUtils.buildMonthDays(calendar, checkInTime, checkOutTime);

            // Gray dates are compared as DateUtils.formatDateCompact strings. A match becomes
            // UNENABLE after buildMonthDays has assigned START, CENTER or END, so it overrides
            // those types.
            if (grayTimes != null && !grayTimes.isEmpty()) {
                for (Day d : days) {
                    if (grayTimes.contains(DateUtils.formatDateCompact(d.getTime()))) {
                        d.setSelectType(Day.SelectType.UNENABLE);
                    }
                }
            }

            monthDays.put(i, days);

        }

    }

    private void showCalendar() {
        // The adapter and its click listener are created once; later calls only notify, because
        // the adapter already holds monthDays.
        if (monthAdapter == null) {
            monthAdapter = new MonthAdapter(context, monthDays);
            lv_calendar.setAdapter(monthAdapter);
            monthAdapter.setOnCellClickListener(new MonthAdapter.OnCellClickListener() {
                @Override
                public void onCellClick(int group, int child) {
                    /**
                     * 可能之前被选择的会被覆盖
                     */
                    LogManager.i("group=" + group + "||child=" + child);
                    // group is the month key and child is the cell index counting leading blanks,
                    // so together they index the same Day list directly.
                    Day day = monthDays.get(group).get(child);
                    LogManager.i("click time=" + DateUtils.formatDateTimeChinese(day.getTime()));

                    // Example: with nothing chosen, a click on the 10th sets check-in to the 10th
                    // and waits. A click on the 5th then sets check-out to the 5th, and the swap
                    // makes check-in the 5th and check-out the 10th. The next click starts over.
                    if (selectingCheckIn) {
                        //当前已经选择了入住
                        selectingCheckIn = false;
                        checkOutTime = day.getTime();
                        boolean sameDay = checkInTime == checkOutTime;
                        // A second click on the check-in day keeps check-in and goes on waiting.
                        // checkOutTime was already NONE, so the early return skips a rebuild that
                        // would change nothing.
                        if (sameDay) {
                            checkOutTime = CalendarUtils.NONE;
                            selectingCheckIn = true;

                            return;
                        }

                        //如果设置的退房时间，比入住还早，则换下，保证入住时间始终比退房时间早
                        if (checkInTime >= checkOutTime) {
                            long temp = checkInTime;
                            checkInTime = checkOutTime;
                            checkOutTime = temp;
                        }

                    } else {
                        //当前没有选择入住
                        selectingCheckIn = true;
                        checkInTime = day.getTime();
                        //需要将之前选择的退房时间清空掉
                        checkOutTime = CalendarUtils.NONE;
                    }

                    //刷新日历
                    buildDays();
                    // Here the days are rebuilt on the main thread, in place, before showCalendar
                    // notifies the adapter.
                    refreshTimeLabels();
                    //刷新日历布局
                    showCalendar();

                }
            });
        } else {
            monthAdapter.notifyDataSetChanged();
        }

    }

    @OnClick(R.id.btn_save)
    void save() {
        if (checkInTime == CalendarUtils.NONE) {
            ToastUtils.show(context, "请选择入住日期");
            return;
        }

        if (checkOutTime == CalendarUtils.NONE) {
            ToastUtils.show(context, "请选择退房日期");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("IKEY_CHECK_IN_TIME", checkInTime);
        intent.putExtra("IKEY_CHECK_OUT_TIME", checkOutTime);
        setResult(RESULT_OK, intent);
        finish();
    }
}
