// LaunchDarkly's ContextMultiBuilder under a short name (a is add, b is build): hands on to the real
// builder; built from one context it gives that context.
package com.launchdarkly.sdk;

public final class d_2 {
    private final ContextMultiBuilder builder = LDContext.multiBuilder();

    /** add(context) */
    public d_2 a(LDContext context) {
        this.builder.add(context);
        return this;
    }

    /** build */
    public LDContext b() {
        return this.builder.build();
    }
}
