/*
 * Formats dates as day and short month and parses UTC timestamps, returning "" or null instead of
 * throwing.
 */
package com.briveno.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    public static String format(Date date){
        // Uses the default locale and time zone, giving for example "05-Mar" in an English locale.
        return  formatDate(date, "dd-MMM", null);
    }

    private static String formatDate(Date date, String formatString, TimeZone timezone) {
        String out = "";
        try {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(formatString,
                        Locale.getDefault());
                sdf.setTimeZone(timezone == null ? TimeZone.getDefault()
                        : timezone);
                out = sdf.format(date);
            } catch (Exception e) {


            }
        } catch (Throwable e) {
        }
        // Any failure, such as a null date, leaves out as "".
        return out;
    }

    public static Date parseUtc(String  dateUtc){
        Date date = null;
        try {
            if (dateUtc == null || dateUtc.isEmpty()){
                return null;
            }
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                    Locale.getDefault());
            sourceDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Parsing starts at the beginning of the string, and text after the seconds, such as
            // fractions or a zone suffix, is not read. Input that cannot be parsed yields null.
            date = (Date) sourceDateFormat.parse(dateUtc);
        } catch (Exception e){

        }
        return date;

    }
}
