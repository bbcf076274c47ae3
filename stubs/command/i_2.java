// Stand-in for the Leica device SDK's received-data packet under a short name (the SDK is not
// served): a command's id and the data the device answered with; a missing id or data is rejected.
package command;

import ch.leica.sdk.ErrorHandling.DeviceException;
import ch.leica.sdk.ErrorHandling.IllegalArgumentCheckedException;

public final class i_2 {
    public final String id;
    public final String data;

    public i_2(String id, String data) throws IllegalArgumentCheckedException, DeviceException {
        if (id == null || data == null) {
            throw new IllegalArgumentCheckedException("id or data is null, the packet can not be created");
        }
        this.id = id;
        this.data = data;
    }
}
