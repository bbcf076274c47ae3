// Stand-in for the feature-flag SDK's socket connection to its web editor under a short name (the
// SDK isn't served): the web editor is not rebuilt, so connecting fails.
package com.optimizely.f.b;

import com.optimizely.f.g;

import java.net.URI;

public class d_2 extends c_2 {
    public d_2(com.optimizely.d_2 optimizely) {
    }

    @Override
    public void a(URI uri, g socket, h options) throws e {
        throw new e("No editor at " + uri.getHost());
    }
}
