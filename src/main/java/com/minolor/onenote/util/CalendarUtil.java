package com.minolor.onenote.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a note's updateTime (epoch milliseconds as a string) in the default time zone. A time
 * that is not a number gives "".
 */
public class CalendarUtil {

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1 (Calendar.SUNDAY is 1).
     */
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * @return the time of day, "HH:mm"
     */
    public static String getTime(String updateTime) {
        return formatTime(updateTime, "HH:mm");
    }

    /**
     * @return the weekday, "星期一" to "星期日"
     */
    public static String getWeek(String updateTime) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(updateTime));
            return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * @return the day of the month, "dd"
     */
    public static String getDay(String updateTime) {
        return formatTime(updateTime, "dd");
    }

    /**
     * @return year and month, "yyyy年MM月"
     */
    public static String getMonthYear(String updateTime) {
        return formatTime(updateTime, "yyyy年MM月");
    }

    /**
     * @return date and time, "yyyy-MM-dd HH:mm"
     */
    public static String convertTime(String updateTime) {
        return formatTime(updateTime, "yyyy-MM-dd HH:mm");
    }

    /**
     * Formats the time with a SimpleDateFormat pattern in the Chinese locale.
     */
    public static String formatTime(String time, String pattern) {
        try {
            long millis = Long.parseLong(time);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
