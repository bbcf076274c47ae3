package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

/**
 * The type of counting record issue.
 * 
 */
@Keep
public enum CountingRecordIssueType
{
    /**
     * Default value the type is unknown.
     */
    Unknown(-1),
    /**
     * Overlap (already counted in an overlapping area) 
     */
    Overlap(0),
    /**
     * RenamedBlock (already counted as a renamed block)
     */
    RenamedBlock(1),
    /**
     * ExplodedBlock (already counted as a exploded block)
     */
    ExplodedBlock(2);

    public static final Companion Companion = new Companion();

    /**
     * Values start at -1, so value and ordinal differ. For example, Overlap has ordinal 1 and
     * value 0.
     */
    private final int value;

    private CountingRecordIssueType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * from(-1) returns Unknown. An unlisted value such as 3 throws NoSuchElementException
         * instead of falling back to Unknown.
         */
        public final CountingRecordIssueType from(int enumValue) {
            for(CountingRecordIssueType val : CountingRecordIssueType.values()) {
                if(val.getValue() == enumValue)
                    return val;
            }

            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
