/*
 * Holds three strings, id, name and type, that kotlinx.serialization reads and writes through
 * EntitlementFeaturesSerializer. The mask constructor is the deserializer's entry point: each bit
 * says whether its field was present in the input, and any absent field becomes an empty string,
 * so that path never leaves a field null. equals, hashCode and toString all work over the same
 * three fields.
 */
package app.entitlement;

import com.google.android.gms.internal.play_billing.j3_2;

import up.SerializeWith;
import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilders;
import strings.StringUtils;

@SerializeWith public final class EntitlementFeatures {
    public final String id;
    public final String name;
    public final String type;
    /**
     * Its serializer() returns EntitlementFeaturesSerializer.INSTANCE.
     */
    public static final EntitlementFeaturesCompanion Companion = new EntitlementFeaturesCompanion();

    /**
     * Bit 1 is id, 2 is name and 4 is type; with mask 5 the object keeps id and type, and name
     * becomes "".
     */
    public EntitlementFeatures(String id, int mask, String name, String type) {
        // Fields whose bit is missing from the mask fall back to an empty string.
        if ((mask & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((mask & 2) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((mask & 4) == 0) {
            this.type = "";
            return;
        }
        this.type = type;
    }

    @Override  // java.lang.Object
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof EntitlementFeatures)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.id, ((EntitlementFeatures)other).id)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.name, ((EntitlementFeatures)other).name)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.type, ((EntitlementFeatures)other).type)) {
            return false;
        }

        return true;
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        // Built only from the three fields that equals compares, so equal objects hash alike.
        return j3_2.j(this.id.hashCode() * 31, this.name, 31) + this.type.hashCode();
    }

    @Override  // java.lang.Object
    public final String toString() {
        return StringUtils.finish(StringBuilders.concat("EntitlementFeatures(id=", this.id, ", name=", this.name, ", type="), this.type, ")");
    }

    /**
     * Takes id and name as given, with no mask check, and always sets type to "".
     */
    public EntitlementFeatures(String id, String name) {
        this.id = id;
        this.name = name;
        this.type = "";
    }
}
