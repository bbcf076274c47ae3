/*
 * Lists external-reference states, each tied to a fixed integer code from 0 to 6, and maps a code
 * back to its constant for XrefStatusSerializer.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum XrefStatus {
    Host(0),
    Resolved(1),
    Unloaded(2),
    Unreferenced(3),
    Orphaned(4),
    UnresolvedFileNotFound(5),
    UnresolvedUnknown(6);
    
    public static final Companion Companion = new Companion();
    /**
     * The integer code used on the wire by XrefStatusSerializer.
     */
    private final int value;
    
    private XrefStatus(int value) {
        this.value = value;
    }
    
    public final int getValue() {
        return this.value;
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        /**
         * Linear scan over values(). For example, 5 gives UnresolvedFileNotFound, while 7 or any
         * negative code throws NoSuchElementException.
         */
        public final XrefStatus from(int value) {
            for (XrefStatus status : XrefStatus.values()) {
                if (status.getValue() == value) {
                    return status;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
