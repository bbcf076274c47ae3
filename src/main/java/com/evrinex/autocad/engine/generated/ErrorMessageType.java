/*
 * Lists four error message kinds with fixed int codes from 0 to 3. Companion.from scans values()
 * for an exact code match, so from(2) gives WarningsInContent, and from(4) throws
 * NoSuchElementException.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum ErrorMessageType {
	FileLoadingFailure(0),
	ErrorsInContent(1),
	WarningsInContent(2),
	Terminated(3);

	public static final Companion Companion = new Companion(null);
	private final int value;

	ErrorMessageType(int i) {
		this.value = i;
	}

	public final int getValue() {
		return this.value;
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final ErrorMessageType from(int i) {
			ErrorMessageType[] values = ErrorMessageType.values();
			for (ErrorMessageType errorMessageType : values) {
				if (errorMessageType.getValue() == i) {
					return errorMessageType;
				}
			}
			throw new NoSuchElementException("Array contains no element matching the predicate.");
		}

		private Companion() {
		}
	}
}
