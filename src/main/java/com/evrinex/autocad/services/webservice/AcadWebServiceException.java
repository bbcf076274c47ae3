/*
 * Abstract base for web service failures, with GetUserCountryException nested inside; the
 * two-argument constructor is private, so construction goes through the DefaultConstructorMarker
 * overloads.
 */
package com.evrinex.autocad.services.webservice;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep public abstract class AcadWebServiceException extends Exception {

    public static final class GetUserCountryException extends AcadWebServiceException {

        public GetUserCountryException() {
            // Leaves both the message and the cause null.
            super(null, null, null);
        }

        public GetUserCountryException(String str, Throwable th, DefaultConstructorMarker defaultConstructorMarker) {
            super(str, th, defaultConstructorMarker);
        }
    }

    private AcadWebServiceException(String str, Throwable th) {
        super(str, th);
    }

    public AcadWebServiceException(String str, Throwable th, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, th);
    }

    public AcadWebServiceException(String str, Throwable th, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of i replaces the message with null and bit 2 replaces the cause; i = 3 nulls
        // both.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : th, null);
    }
}
