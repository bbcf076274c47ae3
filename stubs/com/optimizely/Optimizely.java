// Stand-in for the Optimizely feature-flag engine, which the registry doesn't serve: the type its
// plugins are configured with.
package com.optimizely;

public class Optimizely {
}
