/*
 * Enumerates detection stages, each tied to a fixed integer code so it can be serialized as a
 * number; Companion.from turns a code back into its constant.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum DetectState {
    OnBoarding(0),
    InProgress(1),
    NoResult(2),
    ResultAvailable(3),
    Failure(4),
    RefreshUI(5),
    ScanningDrawing(6),
    ConnectToModel(7),
    InDetection(8),
    InProcessingResults(9);

    public static final Companion Companion = new Companion(null);
    private final int value;

    DetectState(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code equals i,
         * so from(3) gives ResultAvailable, while any code outside 0 to 9 throws
         * NoSuchElementException.
         */
        public final DetectState from(int i) {
            for (DetectState detectState : DetectState.values()) {
                if (detectState.getValue() == i) {
                    return detectState;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
