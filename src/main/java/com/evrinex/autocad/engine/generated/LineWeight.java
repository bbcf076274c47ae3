/*
 * Enumerates the line weight settings, each tied to a fixed integer exposed by getValue, and maps
 * integers back to constants through Companion.from.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 *  Line weight values.
 */
@Keep
public enum LineWeight {
    /**
     * Negative values keep the three By* constants apart from the non-negative weights; they are
     * not in numeric order, which from does not need.
     */
    ByBlock(-2),
    ByLayer(-1),
    ByLineWeightDefault(-3),
    LineWeight000(0),
    LineWeight005(5),
    LineWeight009(9),
    LineWeight013(13),
    LineWeight015(15),
    LineWeight018(18),
    LineWeight020(20),
    LineWeight025(25),
    LineWeight030(30),
    LineWeight035(35),
    LineWeight040(40),
    LineWeight050(50),
    LineWeight053(53),
    LineWeight060(60),
    LineWeight070(70),
    LineWeight080(80),
    LineWeight090(90),
    LineWeight100(100),
    LineWeight106(106),
    LineWeight120(120),
    LineWeight140(140),
    LineWeight158(158),
    LineWeight200(200),
    LineWeight211(211);

    public static final Companion Companion = new Companion(null);
    private final int value;

    LineWeight(int data) {
        this.value = data;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Linear scan over values(): from(25) returns LineWeight025 and from(-3) returns
         * ByLineWeightDefault, while a value with no constant, such as 1, matches nothing and
         * throws NoSuchElementException.
         */
        public final LineWeight from(int value) {
            LineWeight[] weights = LineWeight.values();
            for (LineWeight it : weights) {
                if (it.getValue() == value) {
                    return it;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
