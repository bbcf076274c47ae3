// Stand-in for the feature-flag SDK's socket error under a short name (the SDK isn't served).
package com.optimizely.f.b;

public class e extends Exception {
    public e(String message) {
        super(message);
    }
}
