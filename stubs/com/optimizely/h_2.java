// Stand-in for the feature-flag SDK's view module under a short name (the SDK isn't served): the
// module that reads the app's views for the web editor, which is not rebuilt.
package com.optimizely;

public class h_2 {
}
