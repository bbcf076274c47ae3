/*
 * Defines the checked exception family for share-link failures; its one concrete case,
 * GetShareLinksException, never carries a message.
 */
package com.evrinex.autocad.services.shareLinks;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class AcadShareLinksException extends Exception {

    private AcadShareLinksException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Forwards to the private constructor; the marker only tells this overload apart, and its
     * value is not read.
     */
    public AcadShareLinksException(String message, Throwable cause, DefaultConstructorMarker marker) {
        this(message, cause);
    }

    // Set bits of i replace the matching arguments with their null defaults.
    public AcadShareLinksException(String message, Throwable cause, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : message, (i & 2) != 0 ? null : cause, null);
    }

    public static final class GetShareLinksException extends AcadShareLinksException {
        public GetShareLinksException() {
            // Mask 3 sets both bits, so message and cause both end up null.
            this(3, null);
        }

        public GetShareLinksException(int i, Exception exception) {
            super(null, (i & 2) != 0 ? null : exception, null);
        }
    }
}
