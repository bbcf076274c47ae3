// Stand-in for the feature-flag SDK's base activity under a short name (the SDK isn't served): its
// screens' base, OptimizelyActivity.
package com.optimizely;

public class g_2 extends OptimizelyActivity {
}
