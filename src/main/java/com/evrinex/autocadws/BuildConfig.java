package com.evrinex.autocadws;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
