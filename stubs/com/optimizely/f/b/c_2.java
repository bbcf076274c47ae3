// Stand-in for the feature-flag SDK's socket connection under a short name (the SDK isn't served).
package com.optimizely.f.b;

import com.optimizely.f.g;

import java.net.URI;

public abstract class c_2 {
    public abstract void a(URI uri, g socket, h options) throws e;
}
