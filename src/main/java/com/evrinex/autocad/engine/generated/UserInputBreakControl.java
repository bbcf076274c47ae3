/*
 * Defines three input break modes, each tied to a fixed int (0, 1, 2) that the serializers write.
 * Companion.from maps an int back to its mode by a linear scan over values().
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum UserInputBreakControl {
    BreakOnAnyBlank(0),
    BreakOnNewline(1),
    BreakOnLeadingBlank(2);
    
    public static final Companion Companion = new Companion();
    private final int value;

    UserInputBreakControl(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        // Looks up the constant with the given integer value.
        public final UserInputBreakControl from(int value) {
            UserInputBreakControl[] values = UserInputBreakControl.values();
            for (UserInputBreakControl userInputBreakControl : values) {
                if (userInputBreakControl.getValue() == value) {
                    return userInputBreakControl;
                }
            }
            // Any int outside 0 to 2, such as 3 or -1, reaches here, so decoding unknown data
            // throws NoSuchElementException instead of returning null.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
