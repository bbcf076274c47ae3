/*
 * Keeps the three ids that locate a file at its storage provider and moves them through three
 * channels: Android parcels (writeToParcel with CREATOR), kotlinx serialization (the companion's
 * serializer, write$Self and the seen-mask constructor) and Gson (the SerializedName keys). Only
 * the secondary id may be null, since the public constructor throws on a null provider id or file
 * id. parseProviderDetailsToRequest hands the same values on as a ProviderDetailsRequest.
 */
package com.evrinex.autocad.services.storage.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.evrinex.autocad.services.storage.data.ProviderDetailsRequest;

import kotlinx.serialization.encoding.CompositeEncoder;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

import app.parcel.MultiParcelCreator;

import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import up.SerializeWith;

import app.storage.serialization.ProviderDetailsSerializer;

/**
 * {@link ProviderDetails} holds the ids of a file at its storage provider; it can be parcelled
 * and serialized.
 */
@SerializeWith @Keep public final class ProviderDetails implements Parcelable {

    @SerializedName(value = "provider_id")
    private final String providerId;
    @SerializedName(value = "provider_secondary_id")
    private final String providerSecondaryId;
    @SerializedName(value = "provider_file_id")
    private final String providerFileId;


    public static final Companion Companion = new Companion();

    @Override public int describeContents() {
        return 0;
    }

    public final String getProviderFileId() {
        return this.providerFileId;
    }

    /**
     * {@code getProviderId} returns the id that identifies the provider
     */
    public final String getProviderId() {
        return this.providerId;
    }

    public final String getProviderSecondaryId() {
        return this.providerSecondaryId;
    }

    /**
     * Passes the provider id and file id through unchanged but swaps a null secondary id for an
     * empty string, so the request never gets null there; for example ("p", null, "f") becomes a
     * request of ("p", "", "f").
     */
    public final ProviderDetailsRequest parseProviderDetailsToRequest() {
        
        String providerId = this.providerId;
        String secondaryId = this.providerSecondaryId;
        if (secondaryId == null) {
            secondaryId = "";
        }
        
        return new ProviderDetailsRequest(providerId, secondaryId, this.providerFileId);
    }

    @Override public void writeToParcel(Parcel parcel, int n) {
        // The parcel must not be null and the flags argument n is unused; the strings go in the
        // fixed order provider id, secondary id, file id, which the reading side has to follow.
        Intrinsics.checkNotNullParameter(parcel, "out");
        
        parcel.writeString(this.providerId);
        parcel.writeString(this.providerSecondaryId);
        parcel.writeString(this.providerFileId);
    }

    public static final class Companion {

        public final KSerializer serializer() {
            return ProviderDetailsSerializer.INSTANCE;
        }
    }

    public ProviderDetails(String providerId, String providerSecondaryId, String providerFileId) {
        
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(providerFileId, "providerFileId");
        
        this.providerId = providerId;
        this.providerSecondaryId = providerSecondaryId;
        this.providerFileId = providerFileId;
    }

    /**
     * Deserialization constructor: seen1 is a bitmask of the fields present in the input, with 1
     * for providerId, 2 for providerSecondaryId and 4 for providerFileId. Any cleared bit throws,
     * so even the nullable secondary id must be present; seen1 = 5 (binary 101) fails on
     * providerSecondaryId. Unlike the public constructor, it does no null checks.
     */
    @meta.ConnectionManager
    public ProviderDetails(int seen1, String providerId, String providerSecondaryId, String providerFileId,
                                           SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 1) == 0) throw new MissingFieldException("providerId");
        this.providerId = providerId;
        if ((seen1 & 2) == 0) throw new MissingFieldException("providerSecondaryId");
        this.providerSecondaryId = providerSecondaryId;
        if ((seen1 & 4) == 0) throw new MissingFieldException("providerFileId");
        this.providerFileId = providerFileId;
    }

    /**
     * {@code CREATOR} recreates {@link ProviderDetails} objects from a {@link Parcel}
     */
    public static final Parcelable.Creator<ProviderDetails> CREATOR = new MultiParcelCreator(15);

    /**
     * Writes elements 0 to 2 in the same order as the seen1 bits; only the secondary id goes
     * through the nullable encoder, so it alone may be written as null.
     */
    public static final void write$Self(ProviderDetails self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.providerId);
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.providerSecondaryId);
        output.encodeStringElement(serialDesc, 2, self.providerFileId);
    }
}
