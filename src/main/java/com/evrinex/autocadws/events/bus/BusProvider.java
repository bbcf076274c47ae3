package com.evrinex.autocadws.events.bus;

import com.squareup.otto.Bus;

/** The screens' one event bus (on the main thread). */
public final class BusProvider {

    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
