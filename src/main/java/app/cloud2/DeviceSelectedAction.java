package app.cloud2;

public final class DeviceSelectedAction extends DialogAction {
    public final String address;
    public final String name;

    /**
     * Both address and name are stored as given.
     */
    public DeviceSelectedAction(final String address, final String name) {
        qo.k_2.f(address, "address");
        qo.k_2.f(name, "name");
        this.address = address;
        this.name = name;
    }

}
