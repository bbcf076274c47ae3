/*
 * Gives each block conversion action a fixed int code, from Cancel at 0 to InstanceInclude at 8.
 * Companion.from maps a code back to its constant.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum BlockConvertActionType {
    Cancel(0),
    PickFromCanvas(1),
    PickBasePt(2),
    Review(3),
    ConvertToNew(4),
    ConvertExist(5),
    TargetOnly(6),
    Insert(7),
    InstanceInclude(8);
    
    public static final Companion Companion = new Companion();
    private final int value;

    public static final class Companion {
        private Companion() {
        }

        public final BlockConvertActionType from(int i) {
            // A linear scan over values(): from(3) returns Review, while a code outside 0..8 such
            // as 9 throws NoSuchElementException rather than returning null.
            for (BlockConvertActionType next : BlockConvertActionType.values()) {
                if (next.getValue() == i) {
                    return next;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }

    private BlockConvertActionType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
