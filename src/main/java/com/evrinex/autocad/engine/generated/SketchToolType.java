/*
 * Lists sketch tool kinds with their int codes and resolves a code back to its constant through
 * Companion.from.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum SketchToolType {
    Pen(0),
    Highlighter(1);

    private final int value;
    public static final Companion Companion = new Companion();

    SketchToolType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Scans values() in order for the first constant with an equal code. 0 gives Pen and 1
         * gives Highlighter, while any other code, such as 2, throws NoSuchElementException.
         */
        public final SketchToolType from(int value) {
            SketchToolType sketchToolType;
            SketchToolType[] values = SketchToolType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    sketchToolType = null;
                    break;
                }
                SketchToolType it = values[i];
                if (it.getValue() == value) {
                    sketchToolType = it;
                    break;
                }
                i++;
            }
            if (sketchToolType != null) {
                return sketchToolType;
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
