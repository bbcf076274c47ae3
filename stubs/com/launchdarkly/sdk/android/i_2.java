// Stand-in for LaunchDarkly Android's AutoEnvContextModifier.ContextRecipe under a short name: a the
// context kind, b what gives its key, c its attributes by name (each a Callable giving an LDValue).
package com.launchdarkly.sdk.android;

import java.util.Map;
import java.util.concurrent.Callable;

public final class i_2 {
    public final com.launchdarkly.sdk.c_2 a;
    public final Callable b;
    public final Map c;

    public i_2(com.launchdarkly.sdk.c_2 kind, Callable keyCallable, Map attributeCallables) {
        this.a = kind;
        this.b = keyCallable;
        this.c = attributeCallables;
    }
}
