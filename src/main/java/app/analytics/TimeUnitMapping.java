/*
 * Maps each TimeUnit constant's ordinal to a fixed case number, from NANOSECONDS as 1 to DAYS as 7
 * in declaration order, so a switch over a TimeUnit can branch on these numbers. Slots for any
 * constant not listed stay 0. Each store sits in its own try, so a constant missing at run time
 * raises a NoSuchFieldError that is skipped, and the rest of the table is still filled.
 */
package app.analytics;

import java.util.concurrent.TimeUnit;

// Ordinal lookup table for switches over TimeUnit.
public abstract class TimeUnitMapping {
    public static final int[] $SwitchMap$java$util$concurrent$TimeUnit;

    static {
        int[] iArr = new int[TimeUnit.values().length];
        try {
            iArr[TimeUnit.NANOSECONDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TimeUnit.MICROSECONDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TimeUnit.MILLISECONDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TimeUnit.SECONDS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TimeUnit.MINUTES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TimeUnit.HOURS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TimeUnit.DAYS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$java$util$concurrent$TimeUnit = iArr;
    }
}
