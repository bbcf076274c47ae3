/*
 * Enumerates two font formats, each tied to a fixed int (0 and 1), and that int is what the
 * serializer writes; Companion.from maps an int back to its constant by a linear search.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum TextStyleFontFormat {
    TextStyleTrueType(0),
    TextStyleShx(1);
    
    public static final Companion Companion;
    private final int value;

    static {
        Companion = new Companion();
    }

    TextStyleFontFormat(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        // Finds the constant carrying the given native value.
        public final TextStyleFontFormat from(int i) {
            for (TextStyleFontFormat format : values()) {
                if (format.getValue() == i) {
                    return format;
                }
            }
            // Any int other than 0 or 1 ends here, so code decoding this type must expect
            // NoSuchElementException.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
