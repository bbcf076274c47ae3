package analytics;

/**
 * What an AnalyticsData value measures: the start or end time of the SDK's initialization, or the
 * name of a feature that was used. AnalyticsRepository tells them apart by ordinal.
 */
public enum TimingMark {
    APP_INIT_START_TIME,
    APP_INIT_END_TIME,
    FEATURE_USAGE
}
