/*
 * Holds three long timing fields and a tracked flag, all public and starting at zero and false,
 * plus a Logger tagged "AnalyticsSDKInit". Nothing in the class writes these fields after
 * construction. Equality, hashing and the string form are built from the four data fields.
 */
package analytics;

import com.google.android.gms.internal.play_billing.j3_2;

import logging.Logger;

import strings.StringBuilders;

public final class InitState {
    public long initDuration = 0;
    public long initEndTime = 0;
    public long initStartTime = 0;
    public boolean initEventTracked = false;
    public final Logger logger = new Logger("AnalyticsSDKInit");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InitState) {
            InitState initState = (InitState) obj;
            if (this.initDuration == initState.initDuration && this.initEndTime == initState.initEndTime && this.initStartTime == initState.initStartTime && this.initEventTracked == initState.initEventTracked) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.initEventTracked) + j3_2.k(this.initStartTime, j3_2.k(this.initEndTime, Long.hashCode(this.initDuration) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder h = StringBuilders.h("AnalyticsSDKInit(initDuration=", ", initEndTime=", this.initDuration);
        h.append(this.initEndTime);
        h.append(", initStartTime=");
        h.append(this.initStartTime);
        h.append(", isInitEventTracked=");
        return j3_2.o(h, this.initEventTracked, ")");
    }
}
