/*
 * Checks DateUtility's parsing, formatting and day arithmetic on fixed dates, so no result depends
 * on today.
 */
package com.miratia.dhanushGame.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.miratia.dhanushGame.models.BidDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DateUtilityTest {
    @Test
    public void stringToDateParsesBothFormsAndRefusesOthers() {
        // The one-argument form reads day-month-year with dashes.
        Date day = DateUtility.stringToDate("31-12-2024");
        assertEquals("2024-12-31", DateUtility.dateToString(day, "yyyy-MM-dd"));
        // Leading, trailing and doubled spaces still parse against the given pattern.
        assertEquals("31 Dec 2024 10:30", DateUtility.dateToString(
                DateUtility.stringToDate(" 2024-12-31  10:30 ", "yyyy-MM-dd HH:mm"), "dd MMM yyyy HH:mm"));
        // Input that matches neither form gives null instead of throwing.
        assertNull(DateUtility.stringToDate("2024/12/31"));
        assertNull(DateUtility.stringToDate("tomorrow", "yyyy-MM-dd"));
    }

    @Test
    public void getNextDateCrossesTheYear() {
        // Adding one day to the last day of a year rolls both the month and the year over.
        Date next = DateUtility.getNextDate(DateUtility.stringToDate("31-12-2024"), 1);
        assertEquals("01-01-2025", DateUtility.dateToString(next, "dd-MM-yyyy"));
    }

    @Test
    public void timeFrom24To12() {
        // The output keeps a leading space and drops the seconds; 13 becomes 01 PM, and hour 0
        // becomes 12 AM.
        assertEquals(" 01:05 PM", DateUtility.timeFrom24To12("13:05:00"));
        assertEquals(" 12:15 AM", DateUtility.timeFrom24To12("0:15:00"));
        assertNull(DateUtility.timeFrom24To12("noon"));
    }

    @Test
    public void getNextWeekDaysListsTodayAndTheDaysAfter() {
        // A count of 6 gives 7 entries: the start day plus the six after it, so a Monday start
        // ends on the next Sunday.
        List<BidDate> days = DateUtility.getNextWeekDays(DateUtility.stringToDate("30-12-2024"), 6);
        assertEquals(7, days.size());
        assertEquals("Mon, 30 Dec, 2024", days.get(0).getDateString());
        assertEquals("Sun, 05 Jan, 2025", days.get(6).getDateString());
        // Each entry's Date equals what stringToDate gives for that day, time part included.
        assertEquals(DateUtility.stringToDate("05-01-2025"), days.get(6).getDate());
    }
}
