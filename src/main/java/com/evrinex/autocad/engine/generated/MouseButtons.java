/*
 * Defines mouse buttons as single-bit codes 1, 2, 4, 8 and 16, with NoButton as 0, so that pressed
 * buttons can share one integer mask.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum MouseButtons {
    NoButton(0),
    Left(1),
    Right(2),
    Wheel(4),
    Back(8),
    Forward(16);

    public static final Companion Companion = new Companion(null);
    private final int value;

    public static final class Companion {

        private Companion() {}

        /**
         * Matches a single exact code only. For example, 4 returns Wheel, while a mask such as 3
         * (Left plus Right) throws NoSuchElementException.
         */
        public final MouseButtons from(int rawValue) {
            for (MouseButtons buttons : MouseButtons.values()) {
                if (buttons.getValue() == rawValue) {
                    return buttons;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    MouseButtons(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
