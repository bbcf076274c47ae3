/*
 * Hands out the shared DeviceInfoSerializer instance as the serializer for DeviceInfo.
 */
package app.deviceinfo;

import kotlinx.serialization.KSerializer;

public final class DeviceInfoCompanion {
    public final KSerializer serializer() {
        return DeviceInfoSerializer.INSTANCE;
    }
}
