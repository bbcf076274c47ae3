// Stand-in for the feature-flag SDK's run modes under a short name (the SDK isn't served).
package com.optimizely;

public enum f_2 {
    NORMAL, PREVIEW
}
