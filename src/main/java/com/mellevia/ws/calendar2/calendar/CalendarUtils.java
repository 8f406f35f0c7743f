/*
 * Computes calendar data for a month-by-month date picker. buildMonthDays refreshes the cached
 * current date and lays out a month as Day cells, with blank leading cells so that day 1 falls
 * under its weekday. It then marks past and near days unselectable according to a mode, and marks
 * the check-in/check-out range. startOfDay strips the time of day, so comparisons here work on
 * whole days in the default time zone.
 */
package com.mellevia.ws.calendar2.calendar;

import com.mellevia.ws.model.Day;
import com.mellevia.ws.model.Day.DayType;
import com.mellevia.ws.model.Day.SelectType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 描述:日历工具
 */
public class CalendarUtils {

    /**
     * Sentinel meaning no check-in or check-out time; as a mode, NONE disables today and NONE - 1
     * (-2) disables today and tomorrow.
     */
    public static final int NONE = -1;

    public static boolean showPast = true;
    public static boolean showToday = true;

    /**
     * Read again each time buildMonthDays runs, so a calendar built after midnight treats the new
     * date as today.
     */
    private static int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    private static int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
    private static int currentYear = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * month is a zero-based Calendar constant. February follows the Gregorian leap rule, so a year
     * divisible by 100 but not by 400 gets 28 days, and any value outside JANUARY..DECEMBER throws
     * IllegalArgumentException.
     */
    public static int daysInMonth(int month, int year) {
        int daysInMonth;
        switch (month) {
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                daysInMonth = 31;
                break;
            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                daysInMonth = 30;
                break;
            case Calendar.FEBRUARY:
                boolean leapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
                daysInMonth = leapYear ? 29 : 28;
                break;
            default:
                throw new IllegalArgumentException("Invalid Month");
        }

        return daysInMonth;
    }

    /**
     * Sums the lengths of the range months after the current one, leaving out the current month:
     * called in a January with range 2 it returns February's days plus March's, and range 0 or
     * less returns 0.
     */
    public static int totalDaysAhead(int range) {
        int totalDaysAhead = 0;

        for (int i = 0; i < range; i++) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MONTH, i + 1);
            totalDaysAhead += daysInMonth(cal.get(Calendar.MONTH), cal.get(Calendar.YEAR));
        }
        return totalDaysAhead;
    }

    public static int getRemainingDaysInCurrentMonth() {
        Calendar cal = Calendar.getInstance();

        // Counts today as remaining: on the 30th of a 31-day month this returns 31 - 30 + 1 = 2.
        return daysInMonth(
                cal.get(Calendar.MONTH),
                cal.get(Calendar.YEAR))
                - cal.get(Calendar.DAY_OF_MONTH) + 1;
    }

    /**
     * Returns how many months day number dayOfYear, counting the start as day 1, lies after the
     * start month. From a December 20th, dayOfYear 15 lands on January 3rd, giving (0 - 11) + 12 =
     * 1.
     */
    public static int getMonthOffset(Calendar startCalendar, int dayOfYear) {
        Calendar newCalendar = (Calendar) startCalendar.clone();

        int startMonth = newCalendar.get(Calendar.MONTH);
        int startYear = newCalendar.get(Calendar.YEAR);

        newCalendar.add(Calendar.DAY_OF_MONTH, dayOfYear - 1);
        int yearDiff = (newCalendar.get(Calendar.YEAR) - startYear) * 12;

        return newCalendar.get(Calendar.MONTH) - startMonth + yearDiff;
    }

    /**
     * Builds a week grid starting on Sunday: a 30-day month starting on a Tuesday (DAY_OF_WEEK 3)
     * gets 32 cells, with 0 and 1 empty and 1 to 30 in cells 2 to 31. The blank loop writes one
     * cell too many, and the step back lets day 1 overwrite it.
     */
    public static String[] getDaysOfMonth(Calendar cal) {
        int day = 1;
        Calendar monthStart = (Calendar) cal.clone();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        int daysInMonth = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);

        int firstDayOfWeek = monthStart.get(Calendar.DAY_OF_WEEK);
        String[] monthDays;

        if (firstDayOfWeek == Calendar.SUNDAY) {
            monthDays = new String[daysInMonth];
        } else {
            monthDays = new String[daysInMonth + firstDayOfWeek - 1];
        }

        int i;
        if (firstDayOfWeek > 1) {
            for (i = 0; i < firstDayOfWeek; i++) {
                monthDays[i] = "";
            }
        } else {
            i = 1;
        }
        i--;
        for (; i < monthDays.length; i++) {
            monthDays[i] = "" + day;
            day++;
        }

        return monthDays;
    }

    /**
     * 构建day
     *
     * @param cal          需要构建的月份日期
     * @param checkInTime  入住时间
     * @param checkOutTime 离店时间
     * @param mode         -1 今天不可选，-2 今天和明天不可选
     * @param disableFirst 当月第一天不可选
     * @return 当月日期列表
     */
    public static ArrayList<Day> buildMonthDays(Calendar cal, long checkInTime, long checkOutTime, int mode, boolean disableFirst) {
        Calendar now = Calendar.getInstance();
        today = now.get(Calendar.DAY_OF_MONTH);
        currentMonth = now.get(Calendar.MONTH);
        currentYear = now.get(Calendar.YEAR);
        long dayTime = 0;
        long checkIn = 0;
        long checkOut = 0;
        // When check-out is NONE only a check-in day is marked, and when check-in alone is NONE
        // neither is marked.
        if (checkInTime != NONE && checkOutTime != NONE) {
            checkIn = startOfDay(checkInTime);
            checkOut = startOfDay(checkOutTime);
        } else if (checkOutTime == NONE) {
            checkIn = startOfDay(checkInTime);
        }

        Calendar monthStart = (Calendar) cal.clone();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        int daysInMonth = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);

        int firstDayOfWeek = monthStart.get(Calendar.DAY_OF_WEEK);
        ArrayList<Day> monthDays = new ArrayList<Day>();
        int cellCount;

        if (firstDayOfWeek == Calendar.SUNDAY) {
            cellCount = daysInMonth;
        } else {
            cellCount = daysInMonth + firstDayOfWeek - 1;
        }
        for (int i = 0; i < cellCount; i++) {
            monthDays.add(new Day("", SelectType.UNENABLE));
        }

        int i;
        if (firstDayOfWeek > 1) {
            for (i = 0; i < firstDayOfWeek; i++) {
                monthDays.set(i, new Day("", SelectType.UNENABLE));
            }
        } else {
            i = 1;
        }
        i--;
        int day = 1;
        for (; i < monthDays.size(); i++, day++) {
            DayType type = DayType.NORMAL;
            SelectType selectType = SelectType.NORMAL;
            // Check if day is in the past
            if (cal.get(Calendar.YEAR) == currentYear && cal.get(Calendar.MONTH) == currentMonth) {
                if (day >= today) {
                    selectType = SelectType.NORMAL;
                    if (day == today) {
                        type = DayType.TODAY;
                        if (mode == NONE || mode == NONE - 1) {
                            selectType = SelectType.UNENABLE;
                        }
                    } else if (day == (today + 1)) {
                        type = DayType.TOMORROW;
                        if (mode == NONE - 1) {
                            selectType = SelectType.UNENABLE;
                        }
                    } else if (day == (today + 2)) {
                        type = DayType.T_D_A_T;
                    }
                } else {
                    selectType = SelectType.UNENABLE;
                }
            }
            //  不允许选择
            if (day == 1 && disableFirst) {
                disableFirst = false;
                selectType = SelectType.UNENABLE;
            }

            Calendar dayCal = (Calendar) cal.clone();
            dayCal.set(Calendar.DAY_OF_MONTH, day);
            // Local midnight of this day, stored in the Day and compared with checkIn and
            // checkOut, which were normalised the same way.
            dayTime = startOfDay(dayCal.getTimeInMillis());
            // These checks run last, so a day inside the range becomes START, CENTER or END even
            // if the rules above made it UNENABLE; when check-in equals check-out the day is
            // START.
            if (checkInTime != NONE && checkOutTime != NONE) {
                if (dayTime >= checkIn && dayTime <= checkOut) {
                    if (dayTime == checkIn) {
                        selectType = SelectType.START;
                    } else if (dayTime == checkOut) {
                        selectType = SelectType.END;
                    } else {
                        selectType = SelectType.CENTER;
                    }
                }
            } else if (checkOutTime == NONE) {
                if (dayTime == checkIn) {
                    selectType = SelectType.START;
                }
            }

            monthDays.set(i, new Day(day + "", type, selectType, dayTime));
        }

        return monthDays;
    }

    /**
     * 去除时分秒
     */
    public static long startOfDay(long time) {
        // Formatting to yyyy-MM-dd and parsing back gives local midnight of the same day; if
        // parsing fails the input is returned unchanged.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateText = df.format(new Date(time));
        try {
            time = df.parse(dateText).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Both compare whole days: isToday is true at any time during today, and isPast only for
     * earlier days, so an earlier hour today is not past.
     */
    public static boolean isToday(long time) {
        Calendar today = Calendar.getInstance();
        long    todayStart = startOfDay(today.getTimeInMillis());
        long    dayStart = startOfDay(time);
        return todayStart == dayStart;
    }
    public static boolean isPast(long time) {
        Calendar today = Calendar.getInstance();
        long    todayStart = startOfDay(today.getTimeInMillis());
        long    dayStart = startOfDay(time);
        return dayStart < todayStart;
    }
}
