// Stand-in for the Optimizely feature-flag engine, which the registry doesn't serve: the type its
// plugins are configured with, one per process, holding the preview session's log.
package com.optimizely;

import com.optimizely.preview.PreviewLog;

public class Optimizely {
    private static Optimizely instance;

    /** The log of the preview session; null while no preview runs. */
    public PreviewLog previewLog;

    public static synchronized Optimizely getInstance() {
        if (instance == null) {
            instance = new Optimizely();
        }
        return instance;
    }
}
