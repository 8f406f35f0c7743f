package com.mellevia.ws.calendar;

import com.mellevia.ws.model.Day;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Month grid and day helpers; times are compared after normalizeDate cuts them to local midnight.
 */
public class CalendarUtils {
    // Marks a time that has not been chosen
    public static final int NONE = -1;

    public static boolean inRangeEnabled = true;
    public static boolean outRangeEnabled = true;

    /**
     * Both sides are cut to local midnight, so any time today is not before today.
     */
    public static boolean isBeforeToday(long time) {
        long todayStart = normalizeDate(Calendar.getInstance().getTimeInMillis());
        long targetStart = normalizeDate(time);
        return targetStart < todayStart;

    }

    public static boolean isToday(long time) {
        long todayStart = normalizeDate(Calendar.getInstance().getTimeInMillis());
        long targetStart = normalizeDate(time);
        return targetStart == todayStart;

    }



    /**
     * Today's day of month, month and year
     */
    private static int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    /**
     * These are read again each time buildMonthDays runs, so a process that runs past midnight
     * sees the new day as today.
     */
    private static int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
    private static int currentYear = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * Get the number days in a month.  Takes leap years into account.
     *
     * @param month Zero Indexed month
     * @param year  Year
     * @return The number of days in a month
     */
    public static int daysInMonth(int month, int year) {
        switch (month) {
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                return 31;
            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                return 30;
            case Calendar.FEBRUARY:
                // Gregorian rule: 2024 and 2000 give 29, 1900 gives 28.
                return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)
                        ? 29
                        : 28;
            default:
                throw new IllegalArgumentException("Invalid Month");
        }
    }

    /**
     * Get the total number of days in the given number of months following the current month.
     *
     * @param monthsAhead How many months in the future do we want to show
     * @return The number of days
     */
    public static int totalDaysAhead(int monthsAhead) {
        // Counts only months after the current one: in January with monthsAhead 2 it sums February
        // and March.
        int days = 0;
        for (int i = 0; i < monthsAhead; i++) {
            //since we do this at the beginning, it will never add the first month, which means we don't have to adjust the monthsAhead variable
            Calendar nextMonth = Calendar.getInstance();
            nextMonth.add(Calendar.MONTH, i + 1);
            days += daysInMonth(nextMonth.get(Calendar.MONTH), nextMonth.get(Calendar.YEAR));
        }
        return days;
    }

    /**
     * How many days are remaining in the current month?
     *
     * @return The number of remaining days
     */
    public static int remainingDaysInMonth() {
        //Initialize to today
        Calendar today = Calendar.getInstance();
        // Today is counted: on the 30th of a 31-day month this gives 31 - 29 = 2.
        return daysInMonth(today.get(Calendar.MONTH), today.get(Calendar.YEAR)) - (today.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * @param start  The start date
     * @param target Number of days from the start date, counting the start date as day 1
     * @return The number of months between two dates
     */
    public static int monthOffset(Calendar start, int target) {
        //Clone the start date
        Calendar targetDay = (Calendar) start.clone();
        int startMonth = targetDay.get(Calendar.MONTH);
        int startYear = targetDay.get(Calendar.YEAR);

        //The target date should be one day since it's zero indexed
        targetDay.add(Calendar.DAY_OF_MONTH, target - 1);
        // Year gap times 12 plus month gap: December 2023 to January 2024 gives 12 + 0 - 11 = 1.
        return ((targetDay.get(Calendar.YEAR) - startYear) * 12) + targetDay.get(Calendar.MONTH) - startMonth;
    }

    public static String[] getDayLabels(Calendar firstDay) {
        //Clone firstDay
        Calendar localFirstDay = (Calendar) firstDay.clone();

        //Set the date to the first day to make sure it's in the month we think it is
        localFirstDay.set(Calendar.DAY_OF_MONTH, 1);
        //Number of blank spots required in the calendar
        int blanks = 0;

        //Number of days in the month we want to get an array for
        int numberOfDays = localFirstDay.getActualMaximum(Calendar.DAY_OF_MONTH);

        //Calculate the days that need to be blank
        switch (localFirstDay.get(Calendar.DAY_OF_WEEK)) {
            //Sunday
            case 1:
                // DAY_OF_WEEK 1 is Sunday and the grid starts on Sunday, so blanks = DAY_OF_WEEK -
                // 1; a month starting Wednesday (4) gets 3 blanks.
                blanks += 0;
                break;
            default:
                blanks += localFirstDay.get(Calendar.DAY_OF_WEEK) - 1;
                break;
        }
        //Create an array with enough cells for the month, and the blank spaces
        String[] labels = new String[numberOfDays + blanks];
        int x = 1;
        //If the month does not start on Sunday, the leading cells are empty strings
        if (localFirstDay.get(Calendar.DAY_OF_WEEK) > 1) {
            for (; x < localFirstDay.get(Calendar.DAY_OF_WEEK) + 0; x++) {
                labels[x - 1] = "";
            }
        }
        // After the blank loop x is blanks + 1; the decrement below turns it into the index of day
        // 1, e.g. "", "", "", "1", "2" for a Wednesday start.
        int y = 1;
        //Continue looping through the rest of the days
        for (x -= 1; x < labels.length; x++) {
            labels[x] = "" + y;
            y++;

        }

        return labels;
    }

    /**
     * NONE marks an unset time. Both set: range marks; only start set: a single START; only end
     * set: no marks. When both are NONE, -1 normalizes to a day around 1970, which never appears
     * in the grid.
     */
    public static ArrayList<Day> buildMonthDays(Calendar firstDay, long startTime, long endTime) {
        Calendar now = Calendar.getInstance();
        today = now.get(Calendar.DAY_OF_MONTH);
        currentMonth = now.get(Calendar.MONTH);
        currentYear = now.get(Calendar.YEAR);
        long startDay, endDay;
        if (startTime != NONE && endTime != NONE) {
            startDay = normalizeDate(startTime);
            endDay = normalizeDate(endTime);
        } else if (endTime == NONE) {
            startDay = normalizeDate(startTime);
            endDay = 0;
        } else {
            startDay=0;
            endDay=0;
        }

        Calendar localFirstDay = (Calendar) firstDay.clone();


        localFirstDay.set(Calendar.DAY_OF_MONTH, 1);
        int blanks = 0;

        int numberOfDays = localFirstDay.getActualMaximum(Calendar.DAY_OF_MONTH);


        switch (localFirstDay.get(Calendar.DAY_OF_WEEK)) {
            //Sunday
            case 1:
                blanks += 0;
                break;
            default:
                blanks += localFirstDay.get(Calendar.DAY_OF_WEEK) - 1;
                break;
        }
        ArrayList<Day> days = new ArrayList<Day>();
        for (int i = 0, n = numberOfDays + blanks; i < n; i++) {
            // Every cell starts as a blank disabled Day so the loops below can set by index; the
            // leading blanks keep this state.
            days.add(new Day("", Day.SelectType.UNENABLE));
        }
        int x = 1;

        //If the month does not start on Sunday, the leading cells stay empty
        if (localFirstDay.get(Calendar.DAY_OF_WEEK) > 1) {
            for (; x < localFirstDay.get(Calendar.DAY_OF_WEEK) + 0; x++) {
                days.set(x - 1, new Day("", Day.SelectType.UNENABLE));
            }
        }
        int y = 1;
        for (x -= 1; x < days.size(); x++) {
            // Iterate through each day
            Day.DayType dayType = Day.DayType.NORMAL;
            Day.SelectType type;
            // In the current month, days before today are disabled; later months are all enabled.
            // TOMORROW and T_D_A_T are only marked inside the current month, so on the last day of
            // a month tomorrow shows as a normal day.
            if (localFirstDay.get(Calendar.YEAR) == currentYear && localFirstDay.get(Calendar.MONTH) == currentMonth) {
                if (y >= today) {
                    type = Day.SelectType.NORMAL;
                    if (y == today) {
                        dayType = Day.DayType.TODAY;
                    } else if (y == today + 1) {
                        dayType = Day.DayType.TOMORROW;
                    } else if (y == today + 2) {
                        dayType = Day.DayType.T_D_A_T;
                    }
                } else {
                    type = Day.SelectType.UNENABLE;
                }
            } else {
                type = Day.SelectType.NORMAL;
            }

            Calendar calendarTmp = (Calendar) localFirstDay.clone();
            // y runs from 1 to numberOfDays, since the list holds exactly blanks + numberOfDays
            // cells.
            calendarTmp.set(Calendar.DAY_OF_MONTH, y);

            long time = normalizeDate(calendarTmp.getTimeInMillis());

            //设置范围内的
            if (startTime != NONE && endTime != NONE) {
                if (time >= startDay && time <= endDay) {
                    // If start and end are the same day, START wins.
                    if (time == startDay) {
                        type = Day.SelectType.START;
                    } else if (time == endDay) {
                        type = Day.SelectType.END;
                    } else {
                        type = Day.SelectType.CENTER;
                    }
                }
            } else {
                if (endTime == NONE && time == startDay) {
                    type = Day.SelectType.START;
                }
            }
            days.set(x, new Day(y + "", dayType, type, time));
            y++;
        }

        return days;
    }

    /**
     * Formatting to yyyy-MM-dd and parsing back gives local midnight of that day in the default
     * time zone; if parsing fails the input is returned unchanged.
     */
    public static long normalizeDate(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String result = sdf.format(new Date(date));
        long time = date;
        try {
            time = sdf.parse(result).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }



}
