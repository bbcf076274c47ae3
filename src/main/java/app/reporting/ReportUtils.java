package app.reporting;

import java.util.LinkedHashMap;

import app.analytics.AnalyticsReporter;

/**
 * Reports a named analytics event without properties.
 */
public final class ReportUtils {
    private ReportUtils() {
    }

    /**
     * Tracks eventName with an empty property map sized for capacity entries; direct sends it at
     * once instead of batching.
     */
    public static void logEvent(int capacity, AnalyticsReporter reporter, String eventName, boolean direct) {
        reporter.trackEvent(eventName, new LinkedHashMap<String, Object>(capacity), direct);
    }
}
