/*
 * Lists the two outcomes of a verification notification, each paired with an integer code (0 and
 * 1) that getValue returns.
 */
package com.evrinex.autocad.services.entitlements.internal.data;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import verification.VerificationNotificationStatusCompanion;

@Keep
public enum VerificationNotificationStatus {
	SUCCESS(0),
	FAIL(1);

	public static final VerificationNotificationStatusCompanion Companion = new VerificationNotificationStatusCompanion();
	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
	/**
	 * values() returns a new copy on every call. This field holds one array, built once when the
	 * class loads and shared by every reader.
	 */
	public static final VerificationNotificationStatus[] values = values();
	private final int value;

	VerificationNotificationStatus(int value) {
		this.value = value;
	}

	public static EnumEntries getEntries() {
		return $ENTRIES;
	}

	public final int getValue() {
		return value;
	}
}
