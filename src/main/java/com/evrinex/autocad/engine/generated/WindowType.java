/*
 * Lists window kinds, each tied to a fixed integer code from 0 to 11, and maps a code back to its
 * constant for WindowTypeSerializer.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum WindowType {
    Invalid(0),
    DimensionPromptWindow(1),
    LineEditWindow(2),
    AngleEditWindow(3),
    PointerInputPromptWindow(4),
    PointerInputEditXWindow(5),
    PointerInputEditYWindow(6),
    PointerInputEditZWindow(7),
    TextEditWindow(8),
    IntNumberEditWindow(9),
    RealNumberEditWindow(10),
    KeywordsList(11);
    
    public static final Companion Companion = new Companion();
    /**
     * The integer code carried on the wire; it is independent of declaration order, though here
     * the two coincide.
     */
    private final int value;
    
    private WindowType(int value) {
        this.value = value;
    }
    
    public final int getValue() {
        return this.value;
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        /**
         * Scans values() in order and returns the first match. For example, 9 gives
         * IntNumberEditWindow, while 12 or -1 matches nothing and throws NoSuchElementException.
         */
        public final WindowType from(int value) {
            for (WindowType type : WindowType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
