/*
 * Converts between epoch milliseconds, Date objects and date strings in fixed patterns, and
 * derives day-based values. These include relative-day labels, nights between check-in and
 * check-out, time or days left before a deadline, and the previous day. Each method builds its own
 * SimpleDateFormat or Calendar, so results follow the device's default time zone and locale at
 * call time. The relative-day and nights calculations share startOfDay, which truncates a
 * timestamp to local midnight so differences count whole calendar days. Methods that parse strings
 * catch failures and return null, an empty string, -1 or the original text, depending on the
 * method.
 */
package com.mellevia.ws.format;

import android.text.TextUtils;

import com.core.common.tool.LogManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 *
 *
 */
public class DateUtils {

	/**
	 * Equals 86,400,000; day differences are tested against multiples of it after both ends are
	 * truncated to midnight.
	 */
	public static long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

	/**
	 * 毫秒数转为 “mm:ss”格式
	 * 
	 * @param millis
	 * @return
	 */
	public static String formatMinuteSecond(long millis) {
		// Formats an instant, not a duration: only its minute and second fields show, so in a
		// whole-hour time zone 3,725,000 ms (1 h 2 min 5 s) gives "02:05".
		SimpleDateFormat df = new SimpleDateFormat("mm:ss");
		return df.format(new Date(millis));
	}

	/**
	 * 毫秒数转为 “yyyy-MM-dd”格式
	 * 
	 * @param millis
	 * @return
	 */
	public static String formatDateDash(long millis) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		return df.format(new Date(millis));
	}
	
	/**
	 * date转为 “yyyy-MM-dd”格式
	 * @param date
	 * @return
	 */
	public static String formatDate(Date date) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		return df.format(date);
	}

	/**
	 * 毫秒数转为 “yyyy/MM/dd”格式
	 * 
	 * @param millis
	 * @return
	 */
	public static String formatDateSlash(long millis) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		return df.format(new Date(millis));
	}

	/**
	 * 毫秒数转为汉字显示 “yyyy年MM月dd日”格式
	 * 
	 * @param millis
	 * @return
	 */
	public static String formatDateChinese(long millis) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
		return df.format(new Date(millis));
	}

	/**
	 * 毫秒数转为 “yyyyMMdd”格式
	 * 
	 * @param millis
	 * @return
	 */
	public static String formatDateCompact(long millis) {
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		return df.format(new Date(millis));
	}

	/**
	 * 毫秒数转为 "yyyy-MM-dd HH:mm:ss"格式
	 * 
	 * @param millis
	 * @return
	 */
	public static String formatDateTime(long millis) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(new Date(millis));
	}

	/**
	 * 毫秒数转为 "yyyy年MM月dd日 HH:mm"格式
	 * 
	 * @param millis
	 * @return
	 */
	public static String formatDateTimeChinese(long millis) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
		return df.format(new Date(millis));
	}

	/**
	 * 毫秒数转化为"MM/dd"格式
	 * 
	 * @param millis
	 * @return
	 */
	public static String formatMonthDaySlash(long millis) {
		SimpleDateFormat df = new SimpleDateFormat("MM/dd");
		return df.format(new Date(millis));
	}

	/**
	 * 毫秒数转化为汉字显示 “MM月dd日”
	 * 
	 * @param millis
	 * @return
	 */
	public static String formatMonthDayChinese(long millis) {
		SimpleDateFormat df = new SimpleDateFormat("MM月dd日");
		return df.format(new Date(millis));
	}

	/**
	 * 毫秒数转化为 “yyyy.”显示
	 * 
	 * @param millis
	 * @return
	 */
	public static String formatYearDot(long millis) {
		// The trailing dot is literal, so the result is the four-digit year followed by a period.
		SimpleDateFormat df = new SimpleDateFormat("yyyy.");
		return df.format(new Date(millis));
	}

	/**
	 * 毫秒数转化为 “MM.dd”显示
	 * 
	 * @param millis
	 * @return
	 */
	public static String formatMonthDayDot(long millis) {
		SimpleDateFormat df = new SimpleDateFormat("MM.dd");
		return df.format(new Date(millis));
	}

	/**
	 * 毫秒数转化为"yyyy/MM/dd"格式
	 * 
	 * @param millis
	 * @return
	 */
	public static String formatDateSlashAlt(long millis) {
		// Uses the same pattern as formatDateSlash, so both return identical text.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		return df.format(new Date(millis));
	}

	/**
	 * 毫秒数转化为"yyyy.MM.dd"格式
	 * 
	 * @param millis
	 * @return
	 */
	public static String formatDateDotMillis(long millis) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd");
		return df.format(new Date(millis));
	}
	
	/**
	 * date转化为"yyyy.MM.dd"格式
	 * 
	 * @param date
	 * @return
	 */
	public static String formatDateDot(Date date) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd");
		return df.format(date);
	}

	/**
	 * 毫秒数转为"yyyy/MM/dd HH:mm"格式
	 * 
	 * @param millis
	 * @return
	 */
	public static String formatDateTimeSlash(long millis) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		return df.format(new Date(millis));
	}

	/**
	 * 根据字符串获取yyyy-MM-dd HH:mm:ss的date
	 * 
	 * @param dateStr
	 * @return
	 */
	public static Date parseDateTime(String dateStr) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			// On failure, a null string included, the message is logged and null is returned.
			date = df.parse(dateStr);
		} catch (Exception e) {
			LogManager.e("字符串转日期错误：" + e.getLocalizedMessage());
		}
		return date;
	}

	/**
	 * Keeps only the date part of a "yyyy-MM-dd HH:mm:ss" string; null or unparseable input gives
	 * an empty string.
	 */
	public static String toDateDash(String str) {
		if (str == null) {
			return "";
		}

		try {
			SimpleDateFormat formatDef = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = formatDef.parse(str);
			SimpleDateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd");
			return formatTime.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Needs only a leading "yyyy-MM-dd"; parse ignores text after the match, so a full date-time
	 * string also works. Null or unparseable input gives an empty string.
	 */
	public static String toYear(String str) {
		if (str == null) {
			return "";
		}

		try {
			SimpleDateFormat formatDef = new SimpleDateFormat("yyyy-MM-dd");
			Date date = formatDef.parse(str);
			SimpleDateFormat formatTime = new SimpleDateFormat("yyyy");
			return formatTime.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Unlike the other string converters, returns the input unchanged when it cannot be parsed;
	 * null still gives an empty string.
	 */
	public static String toDateSlash(String str) {
		if (str == null) {
			return "";
		}

		try {
			SimpleDateFormat formatDef = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = formatDef.parse(str);
			SimpleDateFormat formatTime = new SimpleDateFormat("yyyy/MM/dd");
			return formatTime.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
	
	/**
	 * Same null and failure handling as toDateDash, with minutes kept and seconds dropped.
	 */
	public static String toDateTimeSlashMinute(String str) {
		if (str == null) {
			return "";
		}

		try {
			SimpleDateFormat formatDef = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = formatDef.parse(str);
			SimpleDateFormat formatTime = new SimpleDateFormat("yyyy/MM/dd HH:mm");
			return formatTime.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String toDateChinese(String str) {
		if (str == null) {
			return "";
		}

		try {
			SimpleDateFormat formatDef = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = formatDef.parse(str);
			SimpleDateFormat formatTime = new SimpleDateFormat("yyyy年MM月dd日");
			return formatTime.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Drops the year and uses a dash, unlike formatMonthDaySlash.
	 */
	public static String toMonthDay(String str) {
		if (str == null) {
			return "";
		}

		try {
			SimpleDateFormat formatDef = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = formatDef.parse(str);
			SimpleDateFormat formatTime = new SimpleDateFormat("MM-dd");
			return formatTime.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 格式化某日距离当前的天数 及 相关
	 * 
	 * @param targetDateMillis
	 * @param baseDateMillis
	 * @return
	 */
	public static String formatRelativeDay(long targetDateMillis, long baseDateMillis) {
		String result = null;
		try {
			Calendar calTarget = Calendar.getInstance();
			calTarget.setTime(new Date(targetDateMillis));
			// Both ends are truncated to local midnight first, so only calendar days matter: a
			// target at 09:00 tomorrow against a base at 22:00 today differs by exactly 86,400,000
			// ms and is labelled "明天".
			long diffMillis = startOfDay(targetDateMillis) - startOfDay(baseDateMillis);
			// Only a target on the base day lands here; earlier days fall through to the weekday
			// branch.
			if (0 <= diffMillis && diffMillis < ONE_DAY_MILLIS) {
				result = formatMonthDaySlash(targetDateMillis) + " 今天";
			} else if (ONE_DAY_MILLIS <= diffMillis && diffMillis < 2 * ONE_DAY_MILLIS) {
				result = formatMonthDaySlash(targetDateMillis) + " 明天";
			} else if (2 * ONE_DAY_MILLIS <= diffMillis && diffMillis < 3 * ONE_DAY_MILLIS) {
				result = formatMonthDaySlash(targetDateMillis) + " 后天";
			} else {
				// 其余日期格式 MM/dd 周X
				if (calTarget.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
					result = formatMonthDaySlash(targetDateMillis) + " 周日";
				} else if (calTarget.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
					result = formatMonthDaySlash(targetDateMillis) + " 周一";
				} else if (calTarget.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
					result = formatMonthDaySlash(targetDateMillis) + " 周二";
				} else if (calTarget.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
					result = formatMonthDaySlash(targetDateMillis) + " 周三";
				} else if (calTarget.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
					result = formatMonthDaySlash(targetDateMillis) + " 周四";
				} else if (calTarget.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
					result = formatMonthDaySlash(targetDateMillis) + " 周五";
				} else if (calTarget.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
					result = formatMonthDaySlash(targetDateMillis) + " 周六";
				}
			}
		} catch (Exception e) {
		}
		// Stays null only when an exception is swallowed; the weekday chain covers all seven days,
		// so every other path sets a label.
		return result;
	}

	/**
	 * 格式化某日距离当前的天数 及 相关
	 * 
	 * @param targetDateMillis
	 * @param baseDateMillis
	 * @return
	 */
	public static String formatRelativeMonthDay(long targetDateMillis, long baseDateMillis) {
		String result = null;
		try {
			Calendar calTarget = Calendar.getInstance();
			calTarget.setTime(new Date(targetDateMillis));
			long diffMillis = startOfDay(targetDateMillis) - startOfDay(baseDateMillis);
			if (0 <= diffMillis && diffMillis < ONE_DAY_MILLIS) {
				result = formatMonthDayChinese(targetDateMillis) + " 今天";
			} else if (ONE_DAY_MILLIS <= diffMillis && diffMillis < 2 * ONE_DAY_MILLIS) {
				result = formatMonthDayChinese(targetDateMillis) + " 明天";
			} else if (2 * ONE_DAY_MILLIS <= diffMillis && diffMillis < 3 * ONE_DAY_MILLIS) {
				result = formatMonthDayChinese(targetDateMillis) + " 后天";
			} else {
				// Earlier days and three or more days ahead get no suffix, unlike the slash variant,
				// which appends the weekday.
				result = formatMonthDayChinese(targetDateMillis);
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 将传入时间的时分秒归0
	 * 
	 * @param millis
	 * @return
	 */
	public static long startOfDay(long millis) {
		// 按日期格式化后再解析，得到当天零点的时间戳
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		// Formatting and then parsing with the same day-only pattern yields local midnight of that
		// day; if parsing fails, the original millis are returned as given.
		String dateText = df.format(new Date(millis));
		long dayStart = millis;
		try {
			dayStart = df.parse(dateText).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dayStart;
	}

	/**
	 * 入住到离店的晚数：按日历日期计，不看时分。14:00 入住、两天后 12:00 离店为 2 晚
	 */
	public static int nightsBetween(long checkInMillis, long checkOutMillis) {
		// Rounding instead of truncating absorbs days of 23 or 25 hours around a daylight-saving
		// change: 47 hours is 1.96 days and rounds to 2. A check-out before check-in gives a
		// negative count.
		return Math.round((startOfDay(checkOutMillis) - startOfDay(checkInMillis)) / (float) ONE_DAY_MILLIS);
	}

	/**
	 * 根据字符串获取yyyy-MM-dd HH:mm:ss的时间戳
	 * 
	 * @param dateText
	 * @return
	 */
	public static long parseTimeMillis(String dateText) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// -1 marks a parse failure; remainingMillis and remainingDays test for it.
		long millis = -1;
		try {
			millis = df.parse(dateText).getTime();
		} catch (Exception e) {
			LogManager.e("字符串转long型时间错误：" + e.getLocalizedMessage());
		}
		return millis;
	}

	/**
	 * 根据字符串获取yyyy-MM-dd的时间戳
	 * 
	 * @param dateText
	 * @return
	 */
	public static long parseDateMillis(String dateText) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		long millis = -1;
		try {
			millis = df.parse(dateText).getTime();
		} catch (Exception e) {
			LogManager.e("字符串转long型时间错误：" + e.getLocalizedMessage());
		}
		return millis;
	}

	/**
	 * 根据截止时间获得剩余时间
	 * 
	 * @param closeDate yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static long remainingMillis(String closeDate) {
		long closeMil = parseTimeMillis(closeDate);
		long nowMill = System.currentTimeMillis();
		// Three outcomes: -1 for an unparseable deadline, 0 once it has passed, otherwise the
		// positive millis still left.
		if (closeMil != -1) {
			if (nowMill >= closeMil) {// 当前大于截止时间
				return 0;
			} else {
				return closeMil - nowMill;
			}
		} else {
			return -1;
		}
	}

	/**
	 * 字符串表示周几
	 * 
	 * @param millis
	 * @return
	 */
	public static String weekdayName(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);

		String weekday = "";
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			weekday = "星期日";
			break;
		case Calendar.MONDAY:
			weekday = "星期一";
			break;
		case Calendar.TUESDAY:
			weekday = "星期二";
			break;
		case Calendar.WEDNESDAY:
			weekday = "星期三";
			break;
		case Calendar.THURSDAY:
			weekday = "星期四";
			break;
		case Calendar.FRIDAY:
			weekday = "星期五";
			break;
		case Calendar.SATURDAY:
			weekday = "星期六";
			break;
		}
		return weekday;
	}

	/**
	 * 获取时间的年 int
	 * 
	 * @param millis
	 * @return
	 */
	public static int getYear(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);

		return calendar.get(Calendar.YEAR);
	}

	/**
	 * Same null and failure handling as toDateDash, with dots between year, month and day.
	 */
	public static String toDateDot(String str) {
		if (str == null) {
			return "";
		}

		try {
			SimpleDateFormat formatDef = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = formatDef.parse(str);
			SimpleDateFormat formatTime = new SimpleDateFormat("yyyy.MM.dd");
			return formatTime.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * @param closeDate 截止日期
	 * @return
	 */
	public static String remainingDays(String closeDate) {

		String days = null;
		long nowMillis;

		try {
			nowMillis = System.currentTimeMillis();
			// An unparseable date yields -1 from parseTimeMillis, so the difference is negative
			// and null is returned.
			long remaningTime = DateUtils.parseTimeMillis(closeDate) - nowMillis;
			if (remaningTime >= 0) {
				// Truncates to whole days and adds one, so any started day counts: 30 hours left
				// gives "2", and 0 ms left gives "1".
				days = ((int) (remaningTime / DateUtils.ONE_DAY_MILLIS) + 1) + "";
			}
		} catch (Exception e) {
		}
		return days;
	}

	/**
	 * @function 获取某天的前一天
	 * @param date yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static String previousDay(String date) {
		// Null or empty input is returned as is; a parse failure returns null.
		if (!TextUtils.isEmpty(date)) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date day = null;
			try {
				day = df.parse(date);
				// Subtracts a fixed 24 hours rather than a calendar day, so across a
				// daylight-saving change the wall-clock hour of the result moves by one.
				day.setTime(day.getTime() - DateUtils.ONE_DAY_MILLIS);
				date = df.format(day);

			} catch (Exception e) {
				LogManager.e("字符串转日期错误：" + e.getLocalizedMessage());
				date = null;
			}
		}
		return date;
	}
}
