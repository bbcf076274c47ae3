/*
 * Lists the subscription kinds, each paired with the string the entitlement service uses for it.
 * ExtensionsKt.toInfo matches that string to pick a constant and falls back to FREE. The enum is
 * Parcelable, so it writes its constant name to a Parcel.
 */
package com.evrinex.autocad.services.entitlements.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.cad.command.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import subscriptions.SubscriptionTypeCompanion;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SubscriptionType implements Parcelable {
	/**
	 * The constructor strings are the server-side status values. Changing one stops that status
	 * from matching.
	 */
	AUTOCAD_IST("AutoCAD IST"),
	AUTOCAD_LT("AutoCAD LT"),
	AUTOCAD_WEB("AutoCAD Web"),
	ADSK_FRIEND("ADSK FRIEND"),
	TEMP("Temp"),
	FREE("Free");

	public static final SubscriptionTypeCompanion Companion = new SubscriptionTypeCompanion();
	/**
	 * The creator must turn the written name back into a constant.
	 */
	public static final Parcelable.Creator<SubscriptionType> CREATOR = new ParcelCreator(18);
	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
	private final String value;

	SubscriptionType(String value) {
		this.value = value;
	}

	public static EnumEntries getEntries() {
		return $ENTRIES;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public final String getValue() {
		return value;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		// This writes the constant name, such as "AUTOCAD_LT", not the display value "AutoCAD LT".
		// The reader must therefore resolve it by name.
		parcel.writeString(name());
	}
}
