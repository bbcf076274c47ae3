/*
 * Gives each status a fixed int code: seven negative codes from -256 up to -250, Ok at 0, and four
 * positive codes. Companion.from scans for the constant whose code equals its argument, so
 * from(23) is DuplicateKey, and from(1), matching none, throws NoSuchElementException.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum ErrorStatus {
	User(-256),
	CustomCallbacks(-255),
	InvalidArgument(-254),
	Failed(-253),
	Deserialization(-252),
	EmptyString(-251),
	LispFailed(-250),
	Ok(0),
	NotApplicable(2),
	InvalidInput(3),
	DuplicateKey(23),
	StringTooLong(160);

	public static final Companion Companion = new Companion(null);
	private final int value;

	ErrorStatus(int i) {
		this.value = i;
	}

	public final int getValue() {
		return this.value;
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final ErrorStatus from(int i) {
			ErrorStatus[] values = ErrorStatus.values();
			for (ErrorStatus errorStatus : values) {
				if (errorStatus.getValue() == i) {
					return errorStatus;
				}
			}
			throw new NoSuchElementException("Array contains no element matching the predicate.");
		}

		private Companion() {
		}
	}
}
