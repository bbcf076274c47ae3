// LaunchDarkly's ContextBuilder under a short name (c is set(name, value), a is build): hands on to
// the real builder for a context of the given kind and key.
package com.launchdarkly.sdk;

public final class b_2 {
    private final ContextBuilder builder;

    public b_2(c_2 kind, String key) {
        this.builder = LDContext.builder(kind.kind, key);
    }

    /** set(attributeName, value) */
    public b_2 c(String attributeName, LDValue value) {
        this.builder.set(attributeName, value);
        return this;
    }

    /** build */
    public LDContext a() {
        return this.builder.build();
    }
}
