/*
 * Immutable value holder for five optional session settings, any of which may be null. Equality
 * and hashing both use all five fields in the same order, so equal instances always hash alike.
 * toString prints every field by name.
 */
package sessions2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SessionConfigs {
    @Nullable
    public final Boolean sessionEnabled;

    @Nullable
    public final Double sessionSamplingRate;

    @Nullable
    public final Integer sessionRestartTimeout;

    @Nullable
    public final Integer cacheDuration;

    @Nullable
    public final Long cacheUpdatedTime;

    /**
     * Arguments map by position: the Boolean to sessionEnabled, the Double to sessionSamplingRate,
     * the first Integer to sessionRestartTimeout, the second Integer to cacheDuration and the Long
     * to cacheUpdatedTime. The two Integers can be swapped without a compile error.
     */
    public SessionConfigs(
            @Nullable Boolean bool,
            @Nullable Double double0,
            @Nullable Integer integer0,
            @Nullable Integer integer1,
            @Nullable Long long0
    ) {
        this.sessionEnabled = bool;
        this.sessionSamplingRate = double0;
        this.sessionRestartTimeout = integer0;
        this.cacheDuration = integer1;
        this.cacheUpdatedTime = long0;
    }

    @NotNull
    @Override
    public final String toString() {
        return "SessionConfigs(sessionEnabled=" + this.sessionEnabled
                + ", sessionSamplingRate=" + this.sessionSamplingRate
                + ", sessionRestartTimeout=" + this.sessionRestartTimeout
                + ", cacheDuration=" + this.cacheDuration
                + ", cacheUpdatedTime=" + this.cacheUpdatedTime
                + ')';
    }

    /**
     * Standard 31-multiplier fold, with 0 for each null field. All fields null gives 0. Only
     * sessionEnabled = TRUE gives 1231 × 31^4 = 1136854351, since Boolean.TRUE hashes to 1231.
     */
    @Override
    public final int hashCode() {
        final Boolean bool = this.sessionEnabled;
        int result;
        int i = 0;
        if (bool == null) {
            result = 0;
        } else {
            result = bool.hashCode();
        }

        final int n = result * 31;
        final Double double0 = this.sessionSamplingRate;

        int newResult;
        if (double0 == null) {
            newResult = 0;
        } else {
            newResult = double0.hashCode();
        }

        final int n1 = (n + newResult) * 31;
        final Integer integer0 = this.sessionRestartTimeout;

        int newResult0;
        if (integer0 == null) {
            newResult0 = 0;
        } else {
            newResult0 = integer0.hashCode();
        }

        final int n2 = (n1 + newResult0) * 31;
        final Integer integer1 = this.cacheDuration;

        int newResult1;
        if (integer1 == null) {
            newResult1 = 0;
        } else {
            newResult1 = integer1.hashCode();
        }

        final int n3 = (n2 + newResult1) * 31;
        final Long long0 = this.cacheUpdatedTime;

        if (long0 != null) {
            i = long0.hashCode();
        }

        // Int arithmetic wraps silently on overflow, which still yields a usable hash.
        return n3 + i;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        // Also rejects null, since null is never an instance.
        if (!(other instanceof SessionConfigs)) {
            return false;
        }

        final SessionConfigs sessionConfigs = (SessionConfigs) other;
        // areEqual matches two nulls and otherwise defers to equals. For the Double field this
        // means NaN equals NaN, while 0.0 and -0.0 differ.
        if (!Intrinsics.areEqual(this.sessionEnabled, sessionConfigs.sessionEnabled)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.sessionSamplingRate, sessionConfigs.sessionSamplingRate)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.sessionRestartTimeout, sessionConfigs.sessionRestartTimeout)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.cacheDuration, sessionConfigs.cacheDuration)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.cacheUpdatedTime, sessionConfigs.cacheUpdatedTime)) {
            return false;
        }

        return true;
    }
}
