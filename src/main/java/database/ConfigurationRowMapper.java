package database;

import app.consent3.AppConfigurations;

import kotlin.jvm.functions.Function15;

/**
 * Builds a Configurations row from its fifteen columns, in table order.
 */
public final class ConfigurationRowMapper implements Function15<String, String, String, Long, Long, Long, Long, Long, Long, Long, Long, Long, Long, Long, Long, AppConfigurations> {

    @Override
    public AppConfigurations invoke(String oxygenEnv, String configSvcUrl, String aseUrl, Long userPrefUpdateIntervalHour, Long sessionTimeout, Long batchSize, Long batchUploadEnabled, Long batchUploadTimeout, Long maxDiskSpaceMb, Long eventCount, Long perfAnalyticsEnabled, Long stabilityAnalyticsEnabled, Long usageAnalyticsEnabled, Long assistantAnalyticsEnabled, Long cpuMemoryAnalyticsEnabled) {
        return new AppConfigurations(oxygenEnv, configSvcUrl, aseUrl, userPrefUpdateIntervalHour, sessionTimeout, batchSize, batchUploadEnabled, batchUploadTimeout, maxDiskSpaceMb, eventCount, perfAnalyticsEnabled, stabilityAnalyticsEnabled, usageAnalyticsEnabled, assistantAnalyticsEnabled, cpuMemoryAnalyticsEnabled);
    }
}
