package com.torneza.ky.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 时间格式转换
 */
public class DateFormatUtil {

    /**
     * A "yyyy-MM-dd HH:mm:ss" time (local) as epoch seconds, which is how its callers count; 0 if it is not one.
     */
    public static Long transForMilliSecond(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0L;
        }
    }
}
