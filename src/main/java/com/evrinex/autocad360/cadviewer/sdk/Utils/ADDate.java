/*
 * Holds a date and time of day as six integers, set once by the constructor and read back through
 * one getter each; no setter exists, and no range or calendar check is made.
 */
package com.evrinex.autocad360.cadviewer.sdk.Utils;

public class ADDate {
    private int _hour;
    private int _min;
    private int _sec;
    private int _day;
    private int _month;
    private int _year;


    /**
     * Arguments are stored exactly as given, so a month of 13 or a negative hour is kept; callers
     * must pass values already in the range they expect.
     */
    public ADDate(int hours, int minutes, int seconds, int day, int month, int year) {
        this._hour = hours;
        this._min = minutes;
        this._sec = seconds;

        this._day = day;
        this._month = month;
        this._year = year;
    }

    public int hours() {
        return this._hour;
    }

    public int minutes() {
        return this._min;
    }

    public int seconds() {
        return this._sec;
    }

    public int day() {
        return this._day;
    }

    public int month() {
        return this._month;
    }

    public int year() {
        return this._year;
    }

}
