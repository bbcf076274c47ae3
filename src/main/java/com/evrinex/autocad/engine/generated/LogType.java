/*
 * Names two log kinds with integer codes, Assert 0 and Stub 1. getValue returns the code, and
 * Companion.from maps a code back to its constant.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum LogType {
    Assert(0),
    Stub(1);

    public static final Companion Companion = new Companion(null);
    private final int value;

    LogType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        public final LogType from(int value) {
            // Scans every constant for an equal code: from(1) gives Stub. Any code other than 0 or
            // 1 throws NoSuchElementException.
            for (LogType logType : values()) {
                if (logType.getValue() == value) {
                    return logType;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
