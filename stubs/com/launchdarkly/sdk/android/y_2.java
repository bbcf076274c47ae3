// Stand-in for a LaunchDarkly Android result callback under a short name: c hands on the result.
package com.launchdarkly.sdk.android;

public interface y_2 {
    void c(z_2 result);
}
