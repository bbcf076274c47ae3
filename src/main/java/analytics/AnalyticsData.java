/*
 * Pairs a TimingMark with an arbitrary value and gives the pair value-based equality, hashing and
 * a readable string form.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsData {
    public final TimingMark name;
    public final Object value;

    public AnalyticsData(TimingMark timingMark, Object obj) {
        this.name = timingMark;
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsData)) {
            return false;
        }
        AnalyticsData analyticsData = (AnalyticsData) obj;
        // Names are compared by reference, so two equal but distinct TimingMark instances make the
        // pairs unequal; values use Intrinsics.areEqual, which also treats two nulls as equal.
        if (this.name != analyticsData.name) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, analyticsData.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AnalyticsData(name=" + this.name + ", value=" + this.value + ")";
    }
}
