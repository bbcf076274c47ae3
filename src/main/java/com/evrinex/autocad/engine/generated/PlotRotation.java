/*
 * Gives each plot rotation constant a code equal to its position, from k0degrees at 0 to
 * k270degrees at 3, and uses Companion.from to map a code back to its constant.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum PlotRotation {
    k0degrees(0),
    k90degrees(1),
    k180degrees(2),
    k270degrees(3);

    private final int value;
    public final int getValue(){
        return this.value;
    }

    PlotRotation(int value) {
        this.value = value;
    }

    public static final class Companion {

        // Returns the first constant whose value matches.
        public final PlotRotation from(int value){
            PlotRotation[] values = PlotRotation.values();
            PlotRotation realValue = null;
            for(int i = 0; i < values.length; i++){
                if (values[i].getValue() == value){
                    realValue = values[i];
                    break;
                }
            }
            // The code is the index 0 to 3, not the angle, so from(90) finds no match and throws
            // NoSuchElementException, while from(1) returns k90degrees.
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
