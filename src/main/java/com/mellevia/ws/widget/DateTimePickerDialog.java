/*
 * Shows a dialog of cyclic wheels for year, month and day, plus hour and minute when asked. It
 * starts from text in the form year年month月day日 hour:minute, or from the current time. The
 * constructor finds the hour and minute wheels and sets their visibility, then calls setupWheels.
 * setupWheels fills every wheel from one Calendar and adds listeners that give the day wheel 28 to
 * 31 entries whenever the year or month changes. getDate writes the wheel positions back into the
 * same text form and runs it through parseCalendar, so reading and writing share one parser.
 */
package com.mellevia.ws.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.mellevia.ws.R;
import com.mellevia.ws.wheelview.NumericWheelAdapter;
import com.mellevia.ws.wheelview.OnWheelChangedListener;
import com.mellevia.ws.wheelview.WheelView;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期时间选择对话框
 */
public class DateTimePickerDialog extends Dialog implements View.OnClickListener {

    private View contentView;
    private TextView cancelView, okView;
    private View.OnClickListener okListener, cancelListener;
    private Context context;

    /**
     * Years run from 1900 to the year in which the class was loaded. The year wheel's item index
     * is the year minus START_YEAR, so index 90 is 1990.
     */
    private static int START_YEAR = 1900, END_YEAR = Calendar.getInstance()
            .get(Calendar.YEAR);

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;

    private DecimalFormat twoDigitFormat;
    private String initialTime;
    private Calendar calendar;
    private Date date;

    public DateTimePickerDialog(Context context, String initialTime,
            Boolean showTime) {
        super(context, R.style.CustomerDialogStyle);
        this.initialTime = initialTime;
        twoDigitFormat = new DecimalFormat("00");
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(
                R.layout.time_picker_dialog_view, null);

        // The hour and minute wheels are looked up here, before setupWheels, because setupWheels
        // configures them without finding them again. Hiding them does not stop getDate from
        // reading their positions.
        hourWheel = (WheelView) contentView.findViewById(R.id.hour);
        minuteWheel = (WheelView) contentView.findViewById(R.id.mins);

        if (showTime) {
            hourWheel.setVisibility(View.VISIBLE);
            minuteWheel.setVisibility(View.VISIBLE);
        } else {
            hourWheel.setVisibility(View.GONE);
            minuteWheel.setVisibility(View.GONE);
        }

        setupWheels(contentView);
        setContentView(contentView);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is 80 pixels narrower than the screen, centered, and as tall as its content.
        lp.width = context.getResources().getDisplayMetrics().widthPixels - 80;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    public static DateTimePickerDialog create(Context context,
            String initialTime, Boolean showTime) {
        return new DateTimePickerDialog(context, initialTime, showTime);
    }



    private void setupWheels(View v) {
        // A null or empty initialTime means now. Any other text must follow the parseCalendar
        // format, or Integer.valueOf throws NumberFormatException.
        if (initialTime == null || "".equals(initialTime)) {
            calendar = Calendar.getInstance();
        } else {
            calendar = parseCalendar(initialTime);
        }
        int curYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which matches the month wheel's item index. The month
        // lists below hold 1-based numbers as strings, so lookups add one.
        int curMonth = calendar.get(Calendar.MONTH);
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        String[] monthLong = {"1", "3", "5", "7", "8", "10", "12"};
        String[] monthShort = {"4", "6", "9", "11"};
        final List<String> longMonths = Arrays.asList(monthLong);
        final List<String> shortMonths = Arrays.asList(monthShort);

        yearWheel = (WheelView) v.findViewById(R.id.year);
        yearWheel.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        yearWheel.setCyclic(true);
        yearWheel.setLabel("年");
        yearWheel.setVisibleItems(3);
        yearWheel.setCurrentItem(curYear - START_YEAR);

        monthWheel = (WheelView) v.findViewById(R.id.month);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        monthWheel.setCyclic(true);
        monthWheel.setLabel("月");
        monthWheel.setVisibleItems(3);
        monthWheel.setCurrentItem(curMonth);

        dayWheel = (WheelView) v.findViewById(R.id.day);
        dayWheel.setCyclic(true);
        // 判断大小月，以及是否是闰年
        if (longMonths.contains(String.valueOf(curMonth + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (shortMonths.contains(String.valueOf(curMonth + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // Gregorian leap rule for February: 2000 gets 29 days because it divides by 400, 1900
            // gets 28 because it divides by 100 but not 400, and 2024 gets 29.
            if ((curYear % 4 == 0 && curYear % 100 != 0)
                    || (curYear % 400 == 0)) {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            } else {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
            }
        }
        dayWheel.setLabel("日");
        dayWheel.setVisibleItems(3);
        // Day items are zero-based, so the 15th is item 14.
        dayWheel.setCurrentItem(curDay - 1);

        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        hourWheel.setCyclic(true);
        hourWheel.setVisibleItems(3);
        hourWheel.setCurrentItem(hour);

        // Minutes are shown zero-padded through "%02d"; the hour adapter is given no format.
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
        minuteWheel.setCyclic(true);
        minuteWheel.setVisibleItems(3);
        minuteWheel.setCurrentItem(minute);

        // 添加监听
        OnWheelChangedListener listener = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // In the year listener, newValue is the new year index, so nowYear is the calendar
                // year it shows. The month is read from the month wheel, and only February depends
                // on nowYear.
                int nowYear = START_YEAR + newValue;
                if (longMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                    // Each branch installs an adapter of the right length, then calls
                    // setCurrentItem with the day index the wheel already had.
                    dayWheel.setCurrentItem(dayWheel.getCurrentItem());
                } else if (shortMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                    dayWheel.setCurrentItem(dayWheel.getCurrentItem());
                } else {
                    if ((nowYear % 4 == 0 && nowYear % 100 != 0)
                            || (nowYear % 400 == 0)) {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                        dayWheel.setCurrentItem(dayWheel.getCurrentItem());
                    } else {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                        dayWheel.setCurrentItem(dayWheel.getCurrentItem());
                    }
                }
            }
        };
        OnWheelChangedListener monthListener = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // In the month listener, newValue is the zero-based month index, so newValue + 1
                // is the month number checked against the lists. For February the year comes from
                // the year wheel's current index plus START_YEAR.
                if (longMonths.contains(String.valueOf(newValue + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                    dayWheel.setCurrentItem(dayWheel.getCurrentItem());
                } else if (shortMonths.contains(String.valueOf(newValue + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                    dayWheel.setCurrentItem(dayWheel.getCurrentItem());
                } else {
                    if (((yearWheel.getCurrentItem() + START_YEAR) % 4 == 0 && (yearWheel
                            .getCurrentItem() + START_YEAR) % 100 != 0)
                            || ((yearWheel.getCurrentItem() + START_YEAR) % 400 == 0)) {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                        dayWheel.setCurrentItem(dayWheel.getCurrentItem());
                    } else {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                        dayWheel.setCurrentItem(dayWheel.getCurrentItem());
                    }
                }
            }
        };

        // Only year and month changes resize the day wheel; the hour and minute wheels get no
        // listener.
        yearWheel.addChangingListener(listener);
        monthWheel.addChangingListener(monthListener);

        cancelView = (TextView) v.findViewById(R.id.tv_dialog_cancel);
        okView = (TextView) v.findViewById(R.id.tv_dialog_ok);
        // Both buttons go to this dialog's onClick, which tells them apart by identity.
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    /**
     * Both setters return the dialog so calls can be chained after create.
     */
    public DateTimePickerDialog setCancelListener(View.OnClickListener l) {
        cancelListener = l;
        return this;
    }

    public DateTimePickerDialog setOkListener(View.OnClickListener l) {
        okListener = l;
        return this;
    }

    public Date getDate() {
        // Formats the wheels into the parser's text and parses it. For example, year index 90,
        // month item 4, day item 11, hour 8 and minute 5 give "1990年05月12日 08:05". Seconds and
        // milliseconds come from the Calendar.getInstance inside parseCalendar, so they are those
        // of the moment of the call.
        date = parseCalendar(
                yearWheel.getCurrentItem() + START_YEAR + "年"
                        + twoDigitFormat.format(monthWheel.getCurrentItem() + 1)
                        + "月"
                        + twoDigitFormat.format(dayWheel.getCurrentItem() + 1)
                        + "日 "
                        + twoDigitFormat.format(hourWheel.getCurrentItem())
                        + ":"
                        + twoDigitFormat.format(minuteWheel.getCurrentItem()))
                .getTime();
        return date;
    }


    /**
     * Splits parentString at the first separator when mode is "index" in any case, and at the last
     * one otherwise. It returns the part before the split for sequence "front" and the part after
     * it for anything else; ("a:b:c", ":", "last", "back") gives "c". It returns an empty string
     * when the separator is absent. The part after starts one character past the match, which fits
     * one-character separators.
     */
    public static String splitAtDelimiter(String parentString, String separator,String mode, String sequence) {

        int location;
        if (mode.equalsIgnoreCase("index")) {
            location = parentString.indexOf(separator);
        } else {
            location = parentString.lastIndexOf(separator);
        }
        if (sequence.equalsIgnoreCase("front")) {
            if (location != -1) {
                return parentString.substring(0, location);
            }
        } else {
            if (location != -1) {
                return parentString.substring(location+1, parentString.length());
            }
        }
        return "";
    }


    /**
     * Splits "1990年05月12日 08:05" at the first 日 into "1990年05月12" and " 08:05", then into year,
     * month, day, hour and minute; trim removes the space before the hour. A missing separator
     * yields empty strings, and Integer.valueOf then throws NumberFormatException. The month is
     * moved to Calendar's zero-based form, and fields not set keep the current time's values.
     */
    private Calendar parseCalendar(String time) {
        Calendar calendar = Calendar.getInstance();
        String yearStr = "";
        String monthStr = "";
        String dayStr = "";
        String hourStr = "";
        String minStr = "";

        String dayAndTime = splitAtDelimiter(time, "日", "index", "front");
        String dateTime = splitAtDelimiter(time, "日", "index", "back");

        yearStr = splitAtDelimiter(dayAndTime, "年", "index", "front");
        String afterYear = splitAtDelimiter(dayAndTime, "年", "index", "back");
        monthStr = splitAtDelimiter(afterYear, "月", "index", "front");
        dayStr = splitAtDelimiter(afterYear, "月", "index", "back");
        hourStr = splitAtDelimiter(dateTime, ":", "index", "front");
        minStr = splitAtDelimiter(dateTime, ":", "index", "back");

        calendar.set(Integer.valueOf(yearStr.trim()),
                Integer.valueOf(monthStr.trim()) - 1,
                Integer.valueOf(dayStr.trim()),
                Integer.valueOf(hourStr.trim()),
                Integer.valueOf(minStr.trim()));
        return calendar;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before the matching listener runs; a null listener means the tap only closes
        // the dialog.
        this.dismiss();
        if (v == cancelView) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        } else if (v == okView) {
            if (okListener != null) {
                okListener.onClick(v);
            }
        }
    }
}
