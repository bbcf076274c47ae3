/*
 * Holds one immutable set of configuration values: three strings followed by twelve Long settings,
 * all set once through the constructor and exposed as public final fields. Only oxygenEnv is
 * required, and every other value may be null. The equals, hashCode and toString methods walk the
 * fields in the same declaration order. Equality is by value, so two instances built from the same
 * arguments compare equal and hash alike.
 */
package app.consent3;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfigurations {
    /**
     * Required value. The constructor rejects null here, and hashCode relies on that by calling
     * hashCode on it without a null check.
     */
    public final String oxygenEnv;
    public final String configSvcUrl;
    public final String aseUrl;
    public final Long userPrefUpdateIntervalHour;
    public final Long sessionTimeout;
    public final Long batchSize;
    /**
     * This flag and the five analytics flags below are stored as nullable Long, not boolean.
     * Nothing in this class interprets their values, so null, zero and any other number pass
     * through unchanged.
     */
    public final Long batchUploadEnabled;
    public final Long batchUploadTimeout;
    public final Long maxDiskSpaceMb;
    public final Long eventCount;
    public final Long perfAnalyticsEnabled;
    public final Long stabilityAnalyticsEnabled;
    public final Long usageAnalyticsEnabled;
    public final Long assistantAnalyticsEnabled;
    public final Long cpuMemoryAnalyticsEnabled;

    /**
     * All fifteen parameters are positional and twelve of them share the type Long, so swapping
     * two Long arguments still compiles and silently stores the wrong setting.
     */
    public AppConfigurations(String oxygenEnv, String configSvcUrl, String aseUrl, Long userPrefUpdateIntervalHour, Long sessionTimeout, Long batchSize, Long batchUploadEnabled, Long batchUploadTimeout, Long maxDiskSpaceMb, Long eventCount, Long perfAnalyticsEnabled, Long stabilityAnalyticsEnabled, Long usageAnalyticsEnabled, Long assistantAnalyticsEnabled, Long cpuMemoryAnalyticsEnabled) {
        // Fails with an exception naming oxygenEnv when it is null, before any field is assigned,
        // so no instance ever holds a null oxygenEnv.
        Intrinsics.checkNotNullParameter(oxygenEnv, "oxygenEnv");
        this.oxygenEnv = oxygenEnv;
        this.configSvcUrl = configSvcUrl;
        this.aseUrl = aseUrl;
        this.userPrefUpdateIntervalHour = userPrefUpdateIntervalHour;
        this.sessionTimeout = sessionTimeout;
        this.batchSize = batchSize;
        this.batchUploadEnabled = batchUploadEnabled;
        this.batchUploadTimeout = batchUploadTimeout;
        this.maxDiskSpaceMb = maxDiskSpaceMb;
        this.eventCount = eventCount;
        this.perfAnalyticsEnabled = perfAnalyticsEnabled;
        this.stabilityAnalyticsEnabled = stabilityAnalyticsEnabled;
        this.usageAnalyticsEnabled = usageAnalyticsEnabled;
        this.assistantAnalyticsEnabled = assistantAnalyticsEnabled;
        this.cpuMemoryAnalyticsEnabled = cpuMemoryAnalyticsEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppConfigurations)) {
            return false;
        }
        AppConfigurations appConfigurations = (AppConfigurations) obj;
        if (!Intrinsics.areEqual(this.oxygenEnv, appConfigurations.oxygenEnv)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.configSvcUrl, appConfigurations.configSvcUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aseUrl, appConfigurations.aseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userPrefUpdateIntervalHour, appConfigurations.userPrefUpdateIntervalHour)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionTimeout, appConfigurations.sessionTimeout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batchSize, appConfigurations.batchSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batchUploadEnabled, appConfigurations.batchUploadEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batchUploadTimeout, appConfigurations.batchUploadTimeout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxDiskSpaceMb, appConfigurations.maxDiskSpaceMb)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventCount, appConfigurations.eventCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.perfAnalyticsEnabled, appConfigurations.perfAnalyticsEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stabilityAnalyticsEnabled, appConfigurations.stabilityAnalyticsEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usageAnalyticsEnabled, appConfigurations.usageAnalyticsEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.assistantAnalyticsEnabled, appConfigurations.assistantAnalyticsEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cpuMemoryAnalyticsEnabled, appConfigurations.cpuMemoryAnalyticsEnabled)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.oxygenEnv.hashCode() * 31;
        hashCode = (hashCode + (this.configSvcUrl == null ? 0 : this.configSvcUrl.hashCode())) * 31;
        hashCode = (hashCode + (this.aseUrl == null ? 0 : this.aseUrl.hashCode())) * 31;
        hashCode = (hashCode + (this.userPrefUpdateIntervalHour == null ? 0 : this.userPrefUpdateIntervalHour.hashCode())) * 31;
        hashCode = (hashCode + (this.sessionTimeout == null ? 0 : this.sessionTimeout.hashCode())) * 31;
        hashCode = (hashCode + (this.batchSize == null ? 0 : this.batchSize.hashCode())) * 31;
        hashCode = (hashCode + (this.batchUploadEnabled == null ? 0 : this.batchUploadEnabled.hashCode())) * 31;
        hashCode = (hashCode + (this.batchUploadTimeout == null ? 0 : this.batchUploadTimeout.hashCode())) * 31;
        hashCode = (hashCode + (this.maxDiskSpaceMb == null ? 0 : this.maxDiskSpaceMb.hashCode())) * 31;
        hashCode = (hashCode + (this.eventCount == null ? 0 : this.eventCount.hashCode())) * 31;
        hashCode = (hashCode + (this.perfAnalyticsEnabled == null ? 0 : this.perfAnalyticsEnabled.hashCode())) * 31;
        hashCode = (hashCode + (this.stabilityAnalyticsEnabled == null ? 0 : this.stabilityAnalyticsEnabled.hashCode())) * 31;
        hashCode = (hashCode + (this.usageAnalyticsEnabled == null ? 0 : this.usageAnalyticsEnabled.hashCode())) * 31;
        hashCode = (hashCode + (this.assistantAnalyticsEnabled == null ? 0 : this.assistantAnalyticsEnabled.hashCode())) * 31;
        return hashCode + (this.cpuMemoryAnalyticsEnabled == null ? 0 : this.cpuMemoryAnalyticsEnabled.hashCode());
    }

    @Override
    public String toString() {
        return "Configurations(oxygenEnv=" + this.oxygenEnv + ", configSvcURL=" + this.configSvcUrl + ", aseURL=" + this.aseUrl + ", userPrefUpdateIntervalHour=" + this.userPrefUpdateIntervalHour + ", sessionTimeout=" + this.sessionTimeout + ", batchSize=" + this.batchSize + ", isBatchUploadEnabled=" + this.batchUploadEnabled + ", batchUploadTimeout=" + this.batchUploadTimeout + ", maxDiskSpaceMB=" + this.maxDiskSpaceMb + ", eventCount=" + this.eventCount + ", enablePerfAnalytics=" + this.perfAnalyticsEnabled + ", enableStabilityAnalytics=" + this.stabilityAnalyticsEnabled + ", enableUsageAnalytics=" + this.usageAnalyticsEnabled + ", enableAssistantAnalytics=" + this.assistantAnalyticsEnabled + ", enableCpuMemoryAnalytics=" + this.cpuMemoryAnalyticsEnabled + ")";
    }
}
