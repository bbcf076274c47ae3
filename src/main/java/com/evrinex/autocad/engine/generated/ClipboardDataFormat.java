/*
 * Names the clipboard data formats by fixed integer codes, at present only PlainText with code 0.
 * Companion.from turns a code back into its constant by scanning values() in declaration order and
 * returning the first match. So from(0) gives PlainText, while a code with no match, such as 1,
 * throws NoSuchElementException rather than returning null.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum ClipboardDataFormat {

    PlainText(0);

    public int getValue() {
        return value;
    }

    /**
     * The integer code fixed per constant; from and the serializer both rely on it.
     */
    private final int value;

    public static final Companion Companion = new Companion(null);

    ClipboardDataFormat(int value) {
        this.value = value;
    }

    public static final class Companion {

        private Companion() {}
        /**
         * Takes a marker argument only so the static Companion field can be built with null; it
         * just delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public ClipboardDataFormat from(int value) {
            final ClipboardDataFormat[] formats = ClipboardDataFormat.values();
            ClipboardDataFormat clipboardDataFormat = null;
            for (int i = 0; i < formats.length; i++) {
                final ClipboardDataFormat candidate = formats[i];
                final boolean matches = candidate.getValue() == value;
                if (matches) {
                    clipboardDataFormat = candidate;
                    break;
                }
            }
            final ClipboardDataFormat found = clipboardDataFormat;
            if (found != null) {
                return found;
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

    }

}
