/*
 * Holds the three provider identifiers of a stored file and serializes them with
 * kotlinx.serialization as string fields named provider_id, provider_secondary_id and
 * provider_file_id. The plain constructor is for app code. The constructor taking a
 * SerializationConstructorMarker serves decoding, and write$Self encodes the fields in the same
 * index order as the mask bits.
 */
package com.evrinex.autocad.services.storage.data;

import androidx.annotation.Keep;

import ao.c_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import app.parcel.ProviderDetailsRequestSerializer;

@Serializable
@Keep
public final class ProviderDetailsRequest {
    
    public static final Companion Companion = new Companion();
    
    private final String provider_id;
    private final String provider_secondary_id;
    private final String provider_file_id;

    /**
     * Bits of seen mark which fields the decoder found: 1, 2 and 4 for the three ids in order. All
     * three are required, so seen = 3 throws MissingFieldException for provider_file_id.
     */
    @c_2
    public ProviderDetailsRequest(int seen, String provider_id, String provider_secondary_id, String provider_file_id, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 1) == 0) {
            throw new MissingFieldException("provider_id");
        }
        this.provider_id = provider_id;
        if ((seen & 2) == 0) {
            throw new MissingFieldException("provider_secondary_id");
        }
        this.provider_secondary_id = provider_secondary_id;
        if ((seen & 4) == 0) {
            throw new MissingFieldException("provider_file_id");
        }
        this.provider_file_id = provider_file_id;
    }

    /**
     * Writes every field unconditionally at indices 0 to 2, with no defaults to skip.
     */
    public static final void write$Self(ProviderDetailsRequest self, CompositeEncoder encoder, SerialDescriptor descriptor) {
        encoder.encodeStringElement(descriptor, 0, self.provider_id);
        encoder.encodeStringElement(descriptor, 1, self.provider_secondary_id);
        encoder.encodeStringElement(descriptor, 2, self.provider_file_id);
    }

    public final String getProvider_file_id() {
        return provider_file_id;
    }

    public final String getProvider_id() {
        return provider_id;
    }

    public final String getProvider_secondary_id() {
        return provider_secondary_id;
    }

    public ProviderDetailsRequest(String provider_id, String provider_secondary_id, String provider_file_id) {
        this.provider_id = provider_id;
        this.provider_secondary_id = provider_secondary_id;
        this.provider_file_id = provider_file_id;
    }

    public static final class Companion {
        /**
         * Returns the shared serializer instance rather than building a new one.
         */
        public final KSerializer serializer() {
            return ProviderDetailsRequestSerializer.INSTANCE;
        }
    }
}
