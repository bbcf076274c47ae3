// Stand-in for LaunchDarkly Android's polling data source under a short name (the Android client SDK
// is not in Maven Central): e polls left, f the fetcher, a the context, b the update sink, h the
// logger, i the scheduled poll.
package com.launchdarkly.sdk.android;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicReference;

public class f0_2 {
    public int e;
    public Object f;
    public Object a;
    public Object b;
    public Object h;
    public final AtomicReference<ScheduledFuture<?>> i = new AtomicReference<>();
}
