/*
 * Formats a Unix time given in seconds as a medium-length date and time string in the default
 * locale.
 */
package com.evrinex.autocad.engine;

import androidx.annotation.Keep;

import java.text.DateFormat;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class LocaleUtility {
    public static final Companion Companion = new Companion(null);

    public static final String convertDatetimeToLocale(long timeSinceEpochSec) {
        return Companion.convertDatetimeToLocale(timeSinceEpochSec);
    }

    @Keep
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String convertDatetimeToLocale(long timeSinceEpochSec) {
            // Date expects milliseconds, so the seconds are multiplied by 1000; for example, 1
            // becomes 1000 ms, one second after the epoch.
            Date date = new Date(timeSinceEpochSec * 1000);
            // Style 2 is DateFormat.MEDIUM, used for both the date and the time.
            String format = DateFormat.getDateTimeInstance(2, 2).format(date);
            return format;
        }
    }
}
