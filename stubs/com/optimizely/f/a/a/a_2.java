// Stand-in for the feature-flag SDK's handler of the web editor's "view tree" messages under a short
// name (the SDK isn't served): the web editor is not rebuilt, so no message comes.
package com.optimizely.f.a.a;

public class a_2 {
    public a_2(Object... parts) {
    }
}
