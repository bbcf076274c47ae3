package app.cloud2;

/**
 * Dialog action asking to confirm disconnecting one measuring device, named by its address and
 * name.
 */
public final class DeviceAction extends DialogAction {

    public final String address;
    public final String name;

    public DeviceAction(String address, String name) {
        this.address = address;
        this.name = name;
    }
}
