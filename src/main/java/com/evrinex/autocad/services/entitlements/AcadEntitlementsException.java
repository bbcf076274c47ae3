/*
 * Defines the checked exceptions that entitlement operations throw, with one final subclass per
 * operation (receipt verification, subscription status, trial listing, trial activation, polling).
 * Each subclass constructor passes a bit mask where bit 2 drops the cause. Only PollException also
 * uses bit 1, which drops its message. The others never carry a message.
 */
package com.evrinex.autocad.services.entitlements;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class AcadEntitlementsException extends Exception {
	public AcadEntitlementsException(String message, Throwable cause, DefaultConstructorMarker marker) {
		this(message, cause);
	}

	// Bits set in mask replace the matching argument with its default (null).
	public AcadEntitlementsException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause, null);
	}

	private AcadEntitlementsException(String message, Throwable cause) {
		super(message, cause);
	}

	public static final class VerifyReceiptException extends AcadEntitlementsException {
		public VerifyReceiptException() {
			// Mask 3 sets bit 2, so the cause is null.
			this(3, null);
		}

		public VerifyReceiptException(int i, Exception cause) {
			// Bit 1 is ignored here because the message is always null.
			super(null, (i & 2) != 0 ? null : cause, null);
		}
	}

	public static final class SubscriptionStatusException extends AcadEntitlementsException {
		public SubscriptionStatusException() {
			this(3, null);
		}

		public SubscriptionStatusException(int i, Exception cause) {
			super(null, (i & 2) != 0 ? null : cause, null);
		}
	}

	public static final class GetTrialsException extends AcadEntitlementsException {
		public GetTrialsException() {
			this(3, null);
		}

		public GetTrialsException(int i, Exception cause) {
			super(null, (i & 2) != 0 ? null : cause, null);
		}
	}

	public static final class ActivateTrialException extends AcadEntitlementsException {
		public ActivateTrialException() {
			this(3, null);
		}

		public ActivateTrialException(int i, Exception cause) {
			super(null, (i & 2) != 0 ? null : cause, null);
		}
	}

	public static final class PollException extends AcadEntitlementsException {
		public PollException() {
			// Mask 3 nulls both the cause and the message.
			this(3, null, null);
		}

		public PollException(int i, Exception cause, String message) {
			super((i & 1) != 0 ? null : message, (i & 2) != 0 ? null : cause, null);
		}
	}
}
