/*
 * Holds a date and time as six separate integers, exposed through getters. The constructor stores
 * values as given, with no range checks or conversion, so the units and base of month and year
 * depend on the caller.
 */
package com.lanvavex.core.Utils;

public class ADDate  {
    public int _hour;
    public int _min;
    public int _sec;
    public int _day;
    public int _month;
    public int _year;

    public ADDate(int hour, int min, int sec, int day, int month, int year) {
        _hour   = hour;
        _min    = min;
        _sec    = sec;
        _day    = day;
        _month  = month;
        _year   = year;
    }

    public int  day() {
        return _day;
    }

    public int  hours() {
        return _hour;
    }

    public int  minutes() {
        return _min;
    }

    public int  month() {
        return _month;
    }

    public int  seconds() {
        return _sec;
    }

    public int  year() {
        return _year;
    }
}
