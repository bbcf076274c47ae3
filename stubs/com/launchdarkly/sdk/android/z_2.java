// Stand-in for the LaunchDarkly Android result a y_2 callback hears once every pending data
// source has answered: whether they all succeeded.
package com.launchdarkly.sdk.android;

public final class z_2 {
    public final boolean success;

    public z_2(boolean success) {
        this.success = success;
    }
}
