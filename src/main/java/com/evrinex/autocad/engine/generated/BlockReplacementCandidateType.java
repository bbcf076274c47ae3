/*
 * Maps the two kinds of block-replacement candidate, Recent and Suggested, to integer codes 0 and
 * 1 and back. getValue yields the code, and Companion.from turns a code into its constant by
 * scanning values().
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum BlockReplacementCandidateType {
    Recent(0),
    Suggested(1);

    public static final Companion Companion = new Companion(null);
    private final int value;

    BlockReplacementCandidateType(int i) {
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
         * Linear search over both constants; 1 gives Suggested, and any code other than 0 or 1
         * throws NoSuchElementException.
         */
        public final BlockReplacementCandidateType from(int i) {
            for (BlockReplacementCandidateType blockReplacementCandidateType : BlockReplacementCandidateType.values()) {
                if (blockReplacementCandidateType.getValue() == i) {
                    return blockReplacementCandidateType;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
