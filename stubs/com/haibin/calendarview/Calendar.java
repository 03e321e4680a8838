// Stand-in for the calendar view library's day (com.haibin.calendarview.Calendar): a solar date with its lunar text, flags and schemes.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * No equals override, so same-date instances are unequal, unlike the library's Calendar, which
 * compares year, month and day.
 */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private boolean currentDay;
    private boolean currentMonth;
    private String lunar = "";
    private Calendar lunarCalendar;
    private List<Scheme> schemes;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public boolean isCurrentDay() { return currentDay; }
    public void setCurrentDay(boolean currentDay) { this.currentDay = currentDay; }
    public boolean isCurrentMonth() { return currentMonth; }
    public void setCurrentMonth(boolean currentMonth) { this.currentMonth = currentMonth; }
    public String getLunar() { return lunar; }
    public void setLunar(String lunar) { this.lunar = lunar; }
    public Calendar getLunarCalendar() { return lunarCalendar; }
    public void setLunarCalendar(Calendar lunarCalendar) { this.lunarCalendar = lunarCalendar; }
    public List<Scheme> getSchemes() { return schemes; }
    public void setSchemes(List<Scheme> schemes) { this.schemes = schemes; }

    public void addScheme(Scheme scheme) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(scheme);
    }

    /**
     * Only the scheme list counts here; the library also counts a non-empty scheme text.
     */
    public boolean hasScheme() {
        return schemes != null && !schemes.isEmpty();
    }

    /** yyyyMMdd; the view looks scheme dates up by this key. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }

    public static class Scheme {
        private Object obj;

        public Object getObj() { return obj; }
        public void setObj(Object obj) { this.obj = obj; }
    }
}
