/*
 * Lists text decorations with single-bit values 1, 2, 4 and 8, and converts an integer back to a
 * constant through Companion.from.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum TextDecoratorInfo {
	Bold(1),
	Underline(2),
	Italic(4),
	Strikethrough(8);
	
	public static final Companion Companion = new Companion(null);
	private final int value;
	
	public final int getValue() {
		return this.value;
	}
	private TextDecoratorInfo(int value) {
		this.value = value;
	}
	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
		private Companion() {}
		/**
		 * Matches only one exact value: from(4) gives Italic, but a combined value such as 3 (Bold
		 * plus Underline) throws NoSuchElementException.
		 */
		public final TextDecoratorInfo from(int value) {
			for (TextDecoratorInfo info : values()) {
				if (info.getValue() == value) {
					return info;
				}
			}
			throw new NoSuchElementException("Array contains no element matching the predicate.");
		}
	}
}
