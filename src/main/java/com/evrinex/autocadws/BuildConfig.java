package com.evrinex.autocadws;

public final class BuildConfig {
    public final static boolean DEBUG = false;
    /** The build's environment flavor: the production services. */
    public final static String FLAVOR_environment = "PROD";
}
