/*
 * Converts between strings and dates with SimpleDateFormat and steps dates with Calendar. It
 * covers parsing, formatting, shifting by days, turning 24-hour times into 12-hour text and
 * building a run of consecutive BidDate entries. The three parsing methods return null when
 * parsing fails.
 */
package com.miratia.dhanushGame.utility;

import android.util.Log;

import com.miratia.dhanushGame.models.BidDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtility {


    /**
     * Replaces each pair of spaces with one and trims, then parses with the default locale. Only
     * ParseException is caught, so a null string or a bad pattern throws to the caller.
     */
    public static Date stringToDate(String aDate, String aFormat) {

        Date stringDate = null;

        try {
            String s = aDate.replace("  ", " ").trim();
            SimpleDateFormat simpledateformat = new SimpleDateFormat(aFormat);
            stringDate = simpledateformat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stringDate;

    }

    /**
     * Uses a fixed dd-MM-yyyy pattern with English names; any exception is logged and yields null.
     * Parsing is lenient, so day 32 of month 01 rolls to day 1 of month 02.
     */
    public static Date stringToDate(String endDate) {

        try {
            Date initDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(endDate);
            System.out.println(initDate);
            return initDate;
        } catch (Exception e) {
            Log.e("StringToDate-: ", e.getMessage());
        }
        return null;

    }

    public static String dateToString(Date aDate, String aFormat) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat(aFormat);
        return simpledateformat.format(aDate);
    }

    /**
     * Calendar carries overflow into the next month or year, and a negative count moves back.
     */
    public static Date getNextDate(Date curDate, int dateToAdd) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(curDate);

        Log.e("OLD DAY--->", "" + cal.get(Calendar.DATE));
        cal.add(Calendar.DATE, dateToAdd);
        Log.e("NEW DAY--->", "" + cal.get(Calendar.DATE));

        return cal.getTime();
    }

    /**
     * The output pattern starts with a space, so 14:05:00 becomes " 02:05 PM" with a leading
     * blank. Parse failure returns null.
     */
    public static String timeFrom24To12(String time) {

        final String OLD_FORMAT = "H:mm:ss";
        final String NEW_FORMAT = " hh:mm a";

        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
        Date d = null;
        try {
            d = sdf.parse(time);
            sdf.applyPattern(NEW_FORMAT);
            return sdf.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns daysToAdd + 1 entries, starting with curDate itself and adding one day for each
     * later entry. 2 gives today, tomorrow and the day after, and a negative count gives an empty
     * list. Each getTime call hands its BidDate a separate Date.
     */
    public static List<BidDate> getNextWeekDays(Date curDate, int daysToAdd) {
        List<BidDate> list = new ArrayList<BidDate>(0);
        Calendar cal = Calendar.getInstance();
        cal.setTime(curDate);

        for (int i = 0; i <= daysToAdd; i++) {
            BidDate bidDate;
            if (i == 0) {
                bidDate = new BidDate(dateToString(cal.getTime(), "E, dd MMM, yyyy"), cal.getTime());
            } else {
                cal.add(Calendar.DATE, 1);
                bidDate = new BidDate(dateToString(cal.getTime(), "E, dd MMM, yyyy"), cal.getTime());
            }
            list.add(bidDate);
        }

        return list;

    }
}
