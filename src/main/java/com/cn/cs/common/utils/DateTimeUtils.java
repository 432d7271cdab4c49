package com.cn.cs.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具。日期格式 yyyy-MM-dd（也接受 "2023-3-5"），显示格式 yyyy-MM-dd HH:mm
 */
public class DateTimeUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String NORMAL = "yyyy-MM-dd HH:mm";
    private static final String[] INPUTS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd'T'HH:mm", DATE
    };

    /**
     * Server time such as "2024-01-01 10:00:00" (or ISO with 'T') as "2024-01-01 10:00"; a bare
     * date stays "2024-01-01". Null gives ""; text that is no date comes back unchanged.
     */
    public static String toNormalDateTime(String createTime) {
        if (createTime == null || createTime.isEmpty()) {
            return "";
        }
        for (String pattern : INPUTS) {
            try {
                Date date = format(pattern).parse(createTime);
                // A date without a time stays a date.
                return format(DATE.equals(pattern) ? DATE : NORMAL).format(date);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return createTime;
    }

    public static String getNowDate() {
        return format(DATE).format(new Date());
    }

    /**
     * Today moved by the given number of months, e.g. -3.
     */
    public static String getNowDateForwardMonth(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, months);
        return format(DATE).format(calendar.getTime());
    }

    public static Date stringToDate(String date) throws ParseException {
        if (date == null) {
            throw new ParseException("date is null", 0);
        }
        return format(DATE).parse(date);
    }

    /**
     * Whole months from start to end, a started month counting as one: 01-05 to 04-05 is 3,
     * 01-05 to 04-06 is 4.
     */
    public static int getDifMonth(Date start, Date end) {
        Calendar from = Calendar.getInstance();
        from.setTime(start);
        Calendar to = Calendar.getInstance();
        to.setTime(end);
        int months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        if (to.get(Calendar.DAY_OF_MONTH) > from.get(Calendar.DAY_OF_MONTH)) {
            months++;
        }
        return months;
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        return format;
    }
}
