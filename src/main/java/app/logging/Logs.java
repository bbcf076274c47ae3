package app.logging;

import logging.Logger;

/** The billing client's logger. */
public final class Logs {
    public static final Logger logger = new Logger("BillingClientLifecycle");

    private Logs() {
    }
}
