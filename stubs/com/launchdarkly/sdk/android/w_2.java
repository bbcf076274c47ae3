// LaunchDarkly Android's context modifier under a short name (f is modifyContext): turns the
// context the app gives into the one that is evaluated.
package com.launchdarkly.sdk.android;

import com.launchdarkly.sdk.LDContext;

public interface w_2 {
    LDContext f(LDContext context);
}
