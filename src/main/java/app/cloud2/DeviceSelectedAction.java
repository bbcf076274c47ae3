/*
 * Dialog action holding an address and a name; the constructor checks address first, then name,
 * and rejects null for either.
 */
package app.cloud2;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceSelectedAction extends DialogAction {
    public final String address;
    public final String name;

    public DeviceSelectedAction(final String address, final String name) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(name, "name");
        this.address = address;
        this.name = name;
    }

}
