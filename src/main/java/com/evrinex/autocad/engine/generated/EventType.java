/*
 * Gives each input event kind a fixed integer code so that codes arriving as plain numbers can be
 * turned back into constants. The codes are -1 for Invalid, then 0 through 20 in declaration
 * order, and lookup matches on the code rather than the ordinal.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum EventType {
    Invalid(-1),
    MouseMove(0),
    MouseLeftUp(1),
    MouseLeftDown(2),
    MouseLeftDoubleClick(3),
    MouseRightUp(4),
    MouseRightDown(5),
    MouseRightDoubleClick(6),
    MouseWheelUp(7),
    MouseWheelDown(8),
    MouseWheelDoubleClick(9),
    MouseWheel(10),
    KeyDown(11),
    KeyUp(12),
    KeyPress(13),
    StringComposed(14),
    PointerDown(15),
    PointerUp(16),
    PointerUpdate(17),
    PointerWheel(18),
    PointerHorizontalWheel(19),
    Gesture(20);

    public static final Companion Companion = new Companion(null);
    private final int value;

    EventType(int value) {
        this.value = value;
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
         * Scans values() in order and returns the constant whose code equals i. For example,
         * from(7) gives MouseWheelUp and from(-1) gives Invalid. Any unlisted code such as 21
         * throws NoSuchElementException rather than returning null or Invalid.
         */
        public final EventType from(int i) {
            for (EventType eventType : EventType.values()) {
                if (eventType.getValue() == i) {
                    return eventType;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
