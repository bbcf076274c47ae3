// Stand-in for the feature-flag SDK's socket options under a short name (the SDK isn't served):
// f is the connect timeout in milliseconds.
package com.optimizely.f.b;

public class h {
    public int f;
}
