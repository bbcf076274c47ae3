/*
 * Describes a trial that a user has redeemed: its ids, product name, the Trial it came from, and
 * two dates. Gson fills it from JSON using the SerializedName keys. The object can also be passed
 * through an Android Parcel: writeToParcel lays the fields out in a fixed order, and ParcelCreator
 * must read them back in that same order. All reference fields are checked as non-null at
 * construction.
 */
package com.evrinex.autocad.services.entitlements.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.cad.command.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

@Keep
public final class RedeemedTrial implements Parcelable {
	/**
	 * Reading is delegated to ParcelCreator. Its read order must match the write order in
	 * writeToParcel.
	 */
	public static final Parcelable.Creator<RedeemedTrial> CREATOR = new ParcelCreator(15);

	@SerializedName("trial_id")
	private final String trialId;

	@SerializedName("user_id")
	private final int userId;

	@SerializedName("product_name")
	private final String productName;

	@SerializedName("trial_product")
	private final Trial trial;

	/**
	 * These two fields have no SerializedName, so Gson maps them from JSON keys equal to their
	 * field names.
	 */
	private final Date expiry;
	private final Date date;

	public RedeemedTrial(String trialId, int userId, String productName, Trial trial, Date expiry, Date date) {
		// Each check throws at once if the argument is null. userId is a primitive and needs no
		// check.
		Intrinsics.checkNotNullParameter(trialId, "trialId");
		Intrinsics.checkNotNullParameter(productName, "productName");
		Intrinsics.checkNotNullParameter(trial, "trial");
		Intrinsics.checkNotNullParameter(expiry, "expiry");
		Intrinsics.checkNotNullParameter(date, "date");
		this.trialId = trialId;
		this.userId = userId;
		this.productName = productName;
		this.trial = trial;
		this.expiry = expiry;
		this.date = date;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public final Date getDate() {
		return date;
	}

	public final Date getExpiry() {
		return expiry;
	}

	public final String getProductName() {
		return productName;
	}

	public final Trial getTrial() {
		return trial;
	}

	public final String getTrialId() {
		return trialId;
	}

	public final int getUserId() {
		return userId;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		parcel.writeString(trialId);
		parcel.writeInt(userId);
		parcel.writeString(productName);
		// The Trial writes its fields inline rather than as a nested Parcelable, so the reader
		// must rebuild it at this exact position in the stream.
		trial.writeToParcel(parcel, flags);
		// The Dates are written as Serializable objects and must be read back with
		// readSerializable.
		parcel.writeSerializable(expiry);
		parcel.writeSerializable(date);
	}
}
