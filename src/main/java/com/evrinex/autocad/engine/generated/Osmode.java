/*
 * Names object snap modes as bit flags. None is 0 and every other constant is a distinct power of
 * two from 1 to 16384, so several modes combine into one int by OR. Companion.from maps only a
 * single exact code to a constant; combined masks are handled by OsmodeSerializer.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum Osmode {
    None(0),
    EndPoint(1),
    MidPoint(2),
    Center(4),
    Node(8),
    Quadrant(16),
    Intersection(32),
    Insertion(64),
    Perpendicular(128),
    Tangent(256),
    Nearest(512),
    GeometricCenter(1024),
    ApparentIntersection(2048),
    Extension(4096),
    Parallel(8192),
    SuppressAll(16384);
    
    public static final Companion Companion = new Companion(null);
    /**
     * This is a single-bit code, except for None, which has no bits set.
     */
    private final int value;

    Osmode(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Matches the whole code, not individual bits. from(4) returns Center, but from(5), which
         * is EndPoint plus Center, matches no constant and throws NoSuchElementException.
         */
        public final Osmode from(int i) {
            Osmode osmode;
            Osmode[] all = Osmode.values();
            int length = all.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    osmode = null;
                    break;
                }
                osmode = all[index];
                if (osmode.getValue() == i) {
                    break;
                }
                index++;
            }
            if (osmode == null) {
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
            return osmode;
        }
    }
}
