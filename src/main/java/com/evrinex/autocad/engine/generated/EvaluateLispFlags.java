/*
 * Gives each Lisp evaluation option an int bit value: six single bits from 1 to 32, None as 0, and
 * two combinations, Silent = 2|8|16|32 = 58 and UserAction = 8|16|32 = 56. Companion.from accepts
 * only an exact constant value, so from(3), though equal to 1|2, throws NoSuchElementException.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum EvaluateLispFlags {
	None(0),
	Silent(58),
	UserAction(56),
	Verbose(1),
	HideReturnValue(2),
	HideEmptyPrompt(4),
	HideDefaultCommandPrompt(8),
	HideEmptyHistory(16),
	HideDefaultCommandHistory(32);

	public static final Companion Companion = new Companion(null);
	private final int value;

	EvaluateLispFlags(int i) {
		this.value = i;
	}

	public final int getValue() {
		return this.value;
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final EvaluateLispFlags from(int i) {
			EvaluateLispFlags[] valueArr = EvaluateLispFlags.values();
			for (EvaluateLispFlags evaluateLispFlags : valueArr) {
				if (evaluateLispFlags.getValue() == i) {
					return evaluateLispFlags;
				}
			}
			throw new NoSuchElementException("Array contains no element matching the predicate.");
		}

		private Companion() {
		}
	}
}
