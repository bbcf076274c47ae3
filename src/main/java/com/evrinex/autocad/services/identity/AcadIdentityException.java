/*
 * Defines the checked exception for identity operations, with one subclass for account lookup. The
 * masked constructor nulls the message with bit 1 and the cause with bit 2.
 */
package com.evrinex.autocad.services.identity;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class AcadIdentityException extends Exception {
	public AcadIdentityException(String message, Throwable cause, DefaultConstructorMarker marker) {
		this(message, cause);
	}

	// Bits set in mask replace the matching argument with its default (null).
	public AcadIdentityException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause, null);
	}

	private AcadIdentityException(String message, Throwable cause) {
		super(message, cause);
	}

	public static final class GetAccountException extends AcadIdentityException {
		public GetAccountException() {
			// Mask 3 sets bit 2, so the cause is null.
			this(3, null);
		}

		public GetAccountException(int i, Exception cause) {
			// The message is always null; only bit 2 of i decides whether the cause is kept.
			super(null, (i & 2) != 0 ? null : cause, null);
		}
	}
}
