/*
 * Two keys, Escape and Return, each tied to an integer code (0 and 1) that KeySerializer writes
 * and Companion.from maps back.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum Key {
    Escape(0),
    Return(1);
    
    public static final Companion Companion = new Companion(null);
    private final int value;

    Key(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * from(1) returns Return, and any code other than 0 or 1 throws NoSuchElementException.
         */
        public final Key from(int i) {
            Key[] values = Key.values();
            for (Key key : values) {
                if (key.getValue() == i) {
                    return key;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
