// Stand-in for the Optimizely SDK's base activity of its own screens (the SDK isn't served): a plain Activity.
package com.optimizely;

import android.app.Activity;

public class OptimizelyActivity extends Activity {
}
