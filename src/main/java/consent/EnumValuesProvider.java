/*
 * Builds a kotlinx simple enum serializer for one of seven enums, chosen by the kind fixed at
 * construction. Each call to invoke creates a new serializer, with nothing cached here.
 */
package consent;

import app.entitlement.EntitlementModel;
import app.entitlement.EntitlementSource;
import app.entitlement.EntitlementStatus;
import app.entitlement.EntitlementUsage;
import com.evrinex.autocad.services.common.Environment;
import kotlinx.serialization.internal.EnumsKt;
import kotlin.jvm.functions.Function0;

public final class EnumValuesProvider implements Function0 {
    /**
     * 0 is ConsentStates, 1 Environment and 2 ProductIdProvider. 3 to 5 are the entitlement model,
     * source and status. Any other value, negatives included, gives EntitlementUsage.
     */
    public final int kind;

    public EnumValuesProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The serial name identifies the enum in its descriptor, so changing the string
                // changes the serialized type's identity even though the Java class lives
                // elsewhere.
                return EnumsKt.createSimpleEnumSerializer("com.evrinex.adp_mobile_sdk.constants.ConsentStates", ConsentStates.values());
            case 1:
                return EnumsKt.createSimpleEnumSerializer("com.evrinex.adp_mobile_sdk.constants.Environment", Environment.values());
            case 2:
                return EnumsKt.createSimpleEnumSerializer("com.evrinex.adp_mobile_sdk.constants.ProductIdProvider", ProductIdProvider.values());
            case 3:
                return EnumsKt.createSimpleEnumSerializer("com.evrinex.adp_mobile_sdk.facets.entitlement.EntitlementModel", EntitlementModel.values());
            case 4:
                return EnumsKt.createSimpleEnumSerializer("com.evrinex.adp_mobile_sdk.facets.entitlement.EntitlementSource", EntitlementSource.values());
            case 5:
                return EnumsKt.createSimpleEnumSerializer("com.evrinex.adp_mobile_sdk.facets.entitlement.EntitlementStatus", EntitlementStatus.values());
            // Covers kind 6 and every value not listed, so kind 9 also gives the EntitlementUsage
            // serializer.
            default:
                return EnumsKt.createSimpleEnumSerializer("com.evrinex.adp_mobile_sdk.facets.entitlement.EntitlementUsage", EntitlementUsage.values());
        }
    }
}
