/*
 * Maps each pattern kind to a fixed integer code, 0 to 3 in declaration order, and back again:
 * getValue gives the code, and Companion.from turns a code into its constant or throws if no
 * constant has it.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum PatternType {
    Predefined(0),
    UserDefined(1),
    Custom(2),
    Gradient(3);

    private final int value;
    public final int getValue(){
        return this.value;
    }

    PatternType(int value) {
        this.value = value;
    }

    public static final class Companion {

        // Returns the first constant whose value matches.
        public final PatternType from(int value){
            PatternType[] values = PatternType.values();
            PatternType realValue = null;
            for(int i = 0; i < values.length; i++){
                if (values[i].getValue() == value){
                    realValue = values[i];
                    break;
                }
            }
            // Codes are unique, so at most one constant matches. For example, from(3) yields
            // Gradient, while from(4) or from(-1) leaves realValue null and throws
            // NoSuchElementException.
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
