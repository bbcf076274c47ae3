// Stand-in for the feature-flag SDK's device id under a short name (the SDK isn't served): one
// random id a process.
package com.optimizely.d;

import java.util.UUID;

public final class m {
    private static final String ID = UUID.randomUUID().toString();

    public static String a() {
        return ID;
    }
}
