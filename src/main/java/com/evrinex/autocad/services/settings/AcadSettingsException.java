/*
 * Defines the checked exceptions for reading and updating user settings, with one subclass per
 * operation. Each subclass passes a mask whose bit 2 drops the cause, and each always leaves the
 * message null.
 */
package com.evrinex.autocad.services.settings;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class AcadSettingsException extends Exception {
	public AcadSettingsException(String message, Throwable cause, DefaultConstructorMarker marker) {
		this(message, cause);
	}

	// Bits set in mask replace the matching argument with its default (null).
	public AcadSettingsException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause, null);
	}

	private AcadSettingsException(String message, Throwable cause) {
		super(message, cause);
	}

	public static final class GetSettingsException extends AcadSettingsException {
		public GetSettingsException() {
			// Mask 3 sets bit 2, so the cause is null.
			this(3, null);
		}

		public GetSettingsException(int i, Exception cause) {
			super(null, (i & 2) != 0 ? null : cause, null);
		}
	}

	public static final class UpdateSettingsException extends AcadSettingsException {
		public UpdateSettingsException() {
			// Mask 3 sets bit 2, so the cause is null.
			this(3, null);
		}

		public UpdateSettingsException(int i, Exception cause) {
			super(null, (i & 2) != 0 ? null : cause, null);
		}
	}
}
