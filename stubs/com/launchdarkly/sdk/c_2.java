// LaunchDarkly's ContextKind under a short name (a is of, d the kind's name): holds the real
// com.launchdarkly.sdk.ContextKind.
package com.launchdarkly.sdk;

public final class c_2 {
    public final ContextKind kind;
    /** toString: the kind's name */
    public final String d;

    private c_2(ContextKind kind) {
        this.kind = kind;
        this.d = kind.toString();
    }

    /** ContextKind.of(name) */
    public static c_2 a(String name) {
        return new c_2(ContextKind.of(name));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && ((c_2) other).kind.equals(this.kind);
    }

    @Override
    public int hashCode() {
        return this.kind.hashCode();
    }

    @Override
    public String toString() {
        return this.d;
    }
}
