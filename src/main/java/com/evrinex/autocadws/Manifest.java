package com.evrinex.autocadws;

/**
 * Holds the full permission name as one constant, built on the com.evrinex.autocadws package
 * prefix.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.evrinex.autocadws.permission.C2D_MESSAGE";
    }
}
