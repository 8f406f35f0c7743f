package com.mellevia.ws.tool;

import com.core.common.tool.LogManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static formatting and parsing helpers. Every method builds its own SimpleDateFormat, so all
 * results use the device's default time zone.
 */
public class DateFormat {
    /**
     * Milliseconds in one day: 1000 * 60 * 60 * 24 = 86,400,000. The product fits in an int before
     * widening to long, and the multiples used below are computed in long.
     */
    public static long ONE_DAY = 1000 * 60 * 60 * 24;

    /**
     * Prints minute-of-hour and second of the instant in the default zone, so anything of an hour
     * or more shows only its remainder.
     */
    public static String toMinutes(long time) {// mm:ss
        // A new formatter per call, because SimpleDateFormat keeps mutable state and is not
        // thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        return sdf.format(new Date(time));
    }

    public static String toYearOfDay(long time) {// yyyy-MM-dd
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(time));
    }

    public static String toYearOfDay4(long time) {// yyyy/MM/dd
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(new Date(time));
    }

    public static String toYearOfDayChinese(long time) {// yyyy年MM月dd日
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(new Date(time));
    }

    public static String toYearOfDayCompact(long time) {// yyyyMMdd
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(new Date(time));
    }

    public static String toYearOfSecond(long time) {// yyyy年MM月dd日 HH:mm
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return sdf.format(new Date(time));
    }

    public static String toMonthOfDay(long time) {// MM/dd
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        return sdf.format(new Date(time));
    }

    /**
     * The trailing "." is a literal, so the output ends with a dot.
     */
    public static String toYear(long time) {// yyyy.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.");
        return sdf.format(new Date(time));
    }

    public static String toMonthDay(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
        return sdf.format(new Date(time));
    }

    /**
     * Gives the same output as toYearOfDay4(long).
     */
    public static String toYearOfDaySlash(long time) {// yyyy/MM/dd
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(new Date(time));
    }

    public static String toYearOfDayDotted(long time) {// yyyy.MM.dd
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(new Date(time));
    }

    public static String toYearOfMin(long time) {// yyyy/MM/dd HH:mm
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return sdf.format(new Date(time));
    }

    /**
     * 字符串转日期
     *
     * @param str yyyy-MM-dd HH:mm:ss
     * @return 解析失败时为 null
     */
    public static Date StrToDate(String str) {
        // Null input makes parse throw, and the exception is caught, so null and unparseable
        // strings both return null. Text after a matched date is ignored.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (Exception e) {
            LogManager.e("字符串转日期错误：" + e.getLocalizedMessage());
        }
        return date;
    }

    /**
     * The String overloads expect the full "yyyy-MM-dd HH:mm:ss" form. A date-only string fails to
     * parse and returns "". Null also returns "".
     */
    public static String toYearOfDay(String time) {// yyyy-MM-dd
        if (time == null) {
            return "";
        }
        String s = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = inputFormat.parse(time);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
            s = outputFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Expects "yyyy-MM-dd". A full date-time string also parses, because parse ignores the text
     * after the date.
     */
    public static String toYear(String time) {// yyyy
        if (time == null) {
            return "";
        }
        String s = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date d = inputFormat.parse(time);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy");
            s = outputFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String toYearOfDaySlash(String time) {// yyyy/MM/dd
        if (time == null) {
            return "";
        }
        String s = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = inputFormat.parse(time);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy/MM/dd");
            s = outputFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String toYearOfMin(String time) {// yyyy/MM/dd HH:mm
        if (time == null) {
            return "";
        }
        String s = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = inputFormat.parse(time);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            s = outputFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String toYearOfDayChinese(String time) {
        if (time == null) {
            return "";
        }
        String s = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = inputFormat.parse(time);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy年MM月dd日");
            s = outputFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String toMonthOfDay(String time) {
        if (time == null) {
            return "";
        }
        String s = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = inputFormat.parse(time);
            // Uses "MM-dd" with a dash, unlike the "MM/dd" of the long overload.
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM-dd");
            s = outputFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * "06/10 今天"
     * "06/16 周日"
     *
     * @param time
     * @param nowTime
     * @return
     */
    public static String getDateCalender(long time, long nowTime) {
        // Stays null only if an exception is thrown; any exception is swallowed.
        String s = null;
        try {
            Calendar c = Calendar.getInstance();
            Date date = new Date(time);
            c.setTime(date);
            // Compares local midnights, not raw times. For example, tomorrow 09:00 against today
            // 23:00 gives 86,400,000, so the label is 明天 although the gap is ten hours.
            long intervalTime = getDayMillis(time) - getDayMillis(nowTime);
            // Only an interval from zero up to one day lands here; earlier days fall through to the
            // weekday branch.
            if (0 <= intervalTime && intervalTime < ONE_DAY) {
                s = toMonthOfDay(time) + " 今天";
            } else if (ONE_DAY <= intervalTime && intervalTime < ONE_DAY * 2) {
                s = toMonthOfDay(time) + " 明天";
            } else if (ONE_DAY * 2 <= intervalTime && intervalTime < ONE_DAY * 3) {
                s = toMonthOfDay(time) + " 后天";
            } else {
                // For earlier days and from three days ahead onward, the weekday is shown instead of
                // a relative word.
                if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    s = toMonthOfDay(time) + " 周日";
                } else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                    s = toMonthOfDay(time) + " 周一";
                } else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
                    s = toMonthOfDay(time) + " 周二";
                } else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
                    s = toMonthOfDay(time) + " 周三";
                } else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
                    s = toMonthOfDay(time) + " 周四";
                } else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
                    s = toMonthOfDay(time) + " 周五";
                } else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                    s = toMonthOfDay(time) + " 周六";
                }
            }
        } catch (Exception e) {
        }
        return s;
    }

    /**
     * Returns local midnight of the given instant, found by formatting to "yyyy-MM-dd" and parsing
     * that string back. The input is returned unchanged if the reparse fails.
     */
    public static long getDayMillis(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String day = sf.format(new Date(time));
        try {
            return sf.parse(day).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Returns -1 on null or unparseable input; callers test for that value.
     */
    public static long strToLong(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time;
        try {
            Date date = format.parse(str);
            time = date.getTime();
        } catch (Exception e) {
            time = -1;
            LogManager.e("字符串转long型时间错误：" + e.getLocalizedMessage());
        }
        return time;
    }

    public static long dateStrToLong(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long time;
        try {
            Date date = format.parse(str);
            time = date.getTime();
        } catch (Exception e) {
            time = -1;
            LogManager.e("字符串转long型时间错误：" + e.getLocalizedMessage());
        }
        return time;
    }

    /**
     * 判断当前时间是否可以支付
     *
     * @param date yyyy-MM-dd HH:mm:ss
     * @return 0 可以支付，正数为剩余毫秒数，-1 解析失败
     */
    public static long isPayTime(String date) {
        long time = strToLong(date);
        long systemTime = System.currentTimeMillis();
        // The -1 check must come before the comparison. Otherwise a failed parse would count as a
        // time already passed and return 0, meaning payable.
        if (time != -1) {
            if (systemTime >= time) {
                return 0;
            } else {
                return (time - systemTime);
            }
        }
        return -1;
    }

}
