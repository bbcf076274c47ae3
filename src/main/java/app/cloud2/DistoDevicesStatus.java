/*
 * Value snapshot of a list of ConnectionManager devices plus the identifiers of the device being
 * connected and the device being disconnected, either of which may be null. equals, hashCode and
 * toString cover all three fields.
 */
package app.cloud2;

import java.util.ArrayList;

import app.bluetooth.ConnectionManager;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class DistoDevicesStatus {
    public final ArrayList<ConnectionManager> devices;
    public final String connectingDevice;
    public final String disconnectingDevice;

    public DistoDevicesStatus(ArrayList arrayList, String str, String str2) {
        // The list is stored by reference, not copied, so later changes made through the caller's
        // list show up here and alter equals and hashCode.
        this.devices = arrayList;
        this.connectingDevice = str;
        this.disconnectingDevice = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DistoDevicesStatus)) {
            return false;
        }
        DistoDevicesStatus disto_devices_status = (DistoDevicesStatus) obj;
        // devices.equals is called directly, so a null list throws NullPointerException, while the
        // two strings go through the null-tolerant areEqual.
        if (!this.devices.equals(disto_devices_status.devices) || !Intrinsics.areEqual(this.connectingDevice, disto_devices_status.connectingDevice) || !Intrinsics.areEqual(this.disconnectingDevice, disto_devices_status.disconnectingDevice)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.devices.hashCode() * 31;
        String str = this.connectingDevice;
        int i = 0;
        // A null string adds 0: list hash h, a null connecting id and a disconnecting hash d give
        // (h*31 + 0)*31 + d.
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.disconnectingDevice;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("DistoDevicesStatus(devices=");
        builder.append(this.devices);
        builder.append(", connectingDevice=");
        builder.append(this.connectingDevice);
        builder.append(", disconnectingDevice=");
        return StringUtils.appendValueAndChar(builder, this.disconnectingDevice, ')');
    }
}
