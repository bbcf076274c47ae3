/*
 * Encodes page orientation as an integer code, Portrait as 0 and Landscape as 1, with getValue for
 * the forward direction and Companion.from for the reverse lookup.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum PlotOrientation {
    Portrait(0),
    Landscape(1);

    private final int value;
    public final int getValue(){
        return this.value;
    }

    PlotOrientation(int value) {
        this.value = value;
    }

    public static final class Companion {

        // Returns the first constant whose value matches.
        public final PlotOrientation from(int value){
            PlotOrientation[] values = PlotOrientation.values();
            PlotOrientation realValue = null;
            for(int i = 0; i < values.length; i++){
                if (values[i].getValue() == value){
                    realValue = values[i];
                    break;
                }
            }
            // A code outside 0 and 1, such as 2, finds no match, so realValue stays null and
            // NoSuchElementException is thrown instead of a null being returned.
            if (realValue == null){
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
            return realValue;
        }

        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();
}
