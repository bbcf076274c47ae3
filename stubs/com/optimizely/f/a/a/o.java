// Stand-in for the feature-flag SDK's handler of the web editor's "setViewProperty" messages under a short
// name (the SDK isn't served): the web editor is not rebuilt, so no message comes.
package com.optimizely.f.a.a;

public class o {
    public o(Object... parts) {
    }
}
