// Stand-in for the feature-flag SDK's store of a preview's state under a short name (the SDK isn't served).
package com.optimizely.l;

public class b_2 {
}
