/*
 * Maps text attribute kinds to fixed integers, with Invalid at -1 and the others at 0 through 5,
 * and converts an integer back to a constant through Companion.from.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum TextAttributeType {
	Invalid(-1),
	TextColor(0),
	TextHeight(1),
	TextFont(2),
	TextDecorator(3),
	TextDecoratorNotApplicable(4),
	TextStyle(5);
	
	public static final Companion Companion = new Companion(null);
	private final int value;
	
	public final int getValue() {
		return this.value;
	}
	private TextAttributeType(int value) {
		this.value = value;
	}
	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
		private Companion() {}
		/**
		 * Searches values() in order; for example, from(2) returns TextFont, while 6 or any other
		 * unlisted number throws NoSuchElementException.
		 */
		public final TextAttributeType from(int value) {
			for (TextAttributeType type : values()) {
				if (type.getValue() == value) {
					return type;
				}
			}
			throw new NoSuchElementException("Array contains no element matching the predicate.");
		}
	}
}
