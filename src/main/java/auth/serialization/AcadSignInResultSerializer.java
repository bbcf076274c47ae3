/*
 * kotlinx.serialization serializer for AcadSignInResult with three elements: user_profile,
 * access_token and refresh_token. Each element's index matches its position in childSerializers
 * and in the descriptor built by the static block. deserialize reads elements in whatever order
 * the decoder yields them, decodes user_profile through AccountSerializer, and records each
 * element read in a bit mask that goes to the AcadSignInResult constructor. serialize hands the
 * writing to AcadSignInResult.write$Self.
 */
package auth.serialization;

import com.evrinex.autocad.services.auth.model.AcadSignInResult;
import com.evrinex.autocad.services.auth.model.Account;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import xp.a_2;
import xp.b_2;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class AcadSignInResultSerializer implements GeneratedSerializer {
    /**
     * Set in the static block before the descriptor is built, since the descriptor constructor
     * takes the serializer instance.
     */
    public static final AcadSignInResultSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{AccountSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        a_2 composite = decoder.c(serialDescriptor);

        Account userProfile = null;

        String accessToken = null;
        String refreshToken = null;
        // Bit mask of the fields that were read
        int mask = 0;
        boolean more = true;
        while (more) {
            int index = composite.t(serialDescriptor);
            // An index of -1 ends the loop. Indices 0 to 2 are handled below, and any other index
            // throws UnknownFieldException.
            if (index == -1) {
                more = false;
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    refreshToken = composite.q(serialDescriptor, 2);
                    mask |= 4;
                } else {
                    accessToken = composite.q(serialDescriptor, 1);
                    mask |= 2;
                }
            } else {
                // The current userProfile is passed along, so if index 0 appears again the earlier
                // value is handed to the decoder.
                userProfile = (Account) composite.y(serialDescriptor, 0, AccountSerializer.INSTANCE, userProfile);
                mask |= 1;
            }
        }


        // Called only after the loop sees -1, on the same descriptor that was passed to decoder.c.
        composite.b(serialDescriptor);

        // Bit 1 marks user_profile, 2 access_token and 4 refresh_token. For input holding only the
        // two tokens, the mask is 6 and userProfile stays null.
        return new AcadSignInResult(mask, userProfile, accessToken, refreshToken, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Object value = obj;
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        b_2 composite = encoder.c(serialDescriptor);
        AcadSignInResult.write$Self((AcadSignInResult)value, composite, serialDescriptor);
        composite.b(serialDescriptor);
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor;
        AcadSignInResultSerializer serializer = new AcadSignInResultSerializer();
        INSTANCE = serializer;
        serialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.autocad.services.auth.model.AcadSignInResult", serializer, 3);
        serialDescriptor.l("user_profile", false);
        serialDescriptor.l("access_token", false);
        serialDescriptor.l("refresh_token", false);
        descriptor = serialDescriptor;
    }
}
