/*
 * Holds one immutable set of fifteen settings (three strings, three ints, three longs and six
 * flags) and gives it value semantics. Instances come either from the public constructor, which
 * null-checks only oxygenEnv, or from ConfigurationSerializer, whose constructor path rejects
 * input unless all fifteen fields were decoded. equals, hashCode and toString each walk the fields
 * in declaration order, so a field added to the class must be added to all three and to the
 * serializer's indices.
 */
package app.configuration.model;

import com.google.android.gms.internal.play_billing.j3_2;

import app.checks.StringConcat;
import kotlin.jvm.internal.Intrinsics;

import up.SerializeWith;

import strings.StringBuilders;

import kotlinx.serialization.internal.PluginExceptionsKt;

@SerializeWith
public final class Configuration {

  public static final ConfigurationCompanion Companion = new ConfigurationCompanion();

  public final String oxygenEnv;

  public final String configSvcURL;

  public final String aseURL;

  public final int userPrefUpdateIntervalHour;

  public final long sessionTimeout;

  public final int batchSize;

  public final boolean isBatchUploadEnabled;

  public final long batchUploadTimeout;

  public final int maxDiskSpaceMB;

  public final long eventCount;

  public final boolean enablePerfAnalytics;

  public final boolean enableStabilityAnalytics;

  public final boolean enableUsageAnalytics;

  public final boolean enableAssistantAnalytics;

  public final boolean enableCpuMemoryAnalytics;

  // Used by the serializer; each bit of seen marks a decoded field and all 15 are required
  public Configuration(
      int seen,
      String oxygenEnv,
      String configSvcURL,
      String aseURL,
      int userPrefUpdateIntervalHour,
      long sessionTimeout,
      int batchSize,
      boolean isBatchUploadEnabled,
      long batchUploadTimeout,
      int maxDiskSpaceMB,
      long eventCount,
      boolean enablePerfAnalytics,
      boolean enableStabilityAnalytics,
      boolean enableUsageAnalytics,
      boolean enableAssistantAnalytics,
      boolean enableCpuMemoryAnalytics) {

    // 0x7fff has the low 15 bits set, one per field in serializer index order, and bits above
    // those are masked off. Example: if aseURL (bit 0x4) was never decoded, seen is 0x7ffb, the
    // masked value differs from 0x7fff, and the missing-field exception is raised with the
    // descriptor so the absent element can be named.
    if (0x7fff != (seen & 0x7fff)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 0x7fff, ConfigurationSerializer.descriptor);
      // Ends the branch so the compiler does not treat it as falling through to the final-field
      // assignments; it is reached only if the helper call returns normally, and then throws
      // NullPointerException.
      throw null;
    }

    // On this path the mask check above is the only validation; no null or range checks are made
    // on the values themselves.
    this.oxygenEnv = oxygenEnv;
    this.configSvcURL = configSvcURL;
    this.aseURL = aseURL;
    this.userPrefUpdateIntervalHour = userPrefUpdateIntervalHour;
    this.sessionTimeout = sessionTimeout;
    this.batchSize = batchSize;
    this.isBatchUploadEnabled = isBatchUploadEnabled;
    this.batchUploadTimeout = batchUploadTimeout;
    this.maxDiskSpaceMB = maxDiskSpaceMB;
    this.eventCount = eventCount;
    this.enablePerfAnalytics = enablePerfAnalytics;
    this.enableStabilityAnalytics = enableStabilityAnalytics;
    this.enableUsageAnalytics = enableUsageAnalytics;
    this.enableAssistantAnalytics = enableAssistantAnalytics;
    this.enableCpuMemoryAnalytics = enableCpuMemoryAnalytics;
  }

  @Override
  public final boolean equals(Object other) {
    // Identity shortcut; otherwise every field is compared in declaration order and the first
    // difference returns false.
    if (this == other) {
      return true;
    }

    // Also covers null, because instanceof is false for null, so equals(null) returns false.
    if (!(other instanceof Configuration)) {
      return false;
    }

    Configuration configuration = (Configuration) other;

    // Intrinsics.areEqual is null-safe and treats two nulls as equal, which matters for
    // configSvcURL and aseURL because the public constructor does not null-check them.
    if (!Intrinsics.areEqual(oxygenEnv, configuration.oxygenEnv)) {
      return false;
    }

    if (!Intrinsics.areEqual(configSvcURL, configuration.configSvcURL)) {
      return false;
    }

    if (!Intrinsics.areEqual(aseURL, configuration.aseURL)) {
      return false;
    }

    if (userPrefUpdateIntervalHour != configuration.userPrefUpdateIntervalHour) {
      return false;
    }

    if (sessionTimeout != configuration.sessionTimeout) {
      return false;
    }

    if (batchSize != configuration.batchSize) {
      return false;
    }

    if (isBatchUploadEnabled != configuration.isBatchUploadEnabled) {
      return false;
    }

    if (batchUploadTimeout != configuration.batchUploadTimeout) {
      return false;
    }

    if (maxDiskSpaceMB != configuration.maxDiskSpaceMB) {
      return false;
    }

    if (eventCount != configuration.eventCount) {
      return false;
    }

    if (enablePerfAnalytics != configuration.enablePerfAnalytics) {
      return false;
    }

    if (enableStabilityAnalytics != configuration.enableStabilityAnalytics) {
      return false;
    }

    if (enableUsageAnalytics != configuration.enableUsageAnalytics) {
      return false;
    }

    if (enableAssistantAnalytics != configuration.enableAssistantAnalytics) {
      return false;
    }

    // The last comparison is the result itself, true only if all fourteen earlier checks passed.
    return enableCpuMemoryAnalytics == configuration.enableCpuMemoryAnalytics;
  }

  @Override
  public final int hashCode() {
    // Calls oxygenEnv.hashCode() directly, relying on the public constructor's null check and, on
    // the deserialization path, on the field having been decoded; fields are folded in declaration
    // order with 31 passed to each step, covering the same fifteen fields that equals compares.
    int result = j3_2.j(j3_2.j(oxygenEnv.hashCode() * 31, configSvcURL, 31), aseURL, 31);

    result = j3_2.u(userPrefUpdateIntervalHour, result, 31);
    result = j3_2.k(sessionTimeout, result, 31);
    result = StringConcat.addBooleanHash(j3_2.u(batchSize, result, 31), 31, isBatchUploadEnabled);
    result = j3_2.k(batchUploadTimeout, result, 31);
    result = j3_2.u(maxDiskSpaceMB, result, 31);
    result =
        StringConcat.addBooleanHash(
            StringConcat.addBooleanHash(
                StringConcat.addBooleanHash(
                    StringConcat.addBooleanHash(
                        j3_2.k(eventCount, result, 31), 31, enablePerfAnalytics),
                    31,
                    enableStabilityAnalytics),
                31,
                enableUsageAnalytics),
            31,
            enableAssistantAnalytics);

    // The last flag's hash is added without a further multiply, ending the chain.
    return Boolean.hashCode(enableCpuMemoryAnalytics) + result;
  }

  @Override
  public final String toString() {
    // Produces text of the form Configuration(oxygenEnv=..., configSvcURL=..., ...), listing the
    // fields in declaration order and closed by the parenthesis appended at the end.
    StringBuilder stringBuilder =
        StringBuilders.builderOf(
            "Configuration(oxygenEnv=",
            this.oxygenEnv,
            ", configSvcURL=",
            this.configSvcURL,
            ", aseURL=");

    stringBuilder.append(this.aseURL);
    stringBuilder.append(", userPrefUpdateIntervalHour=");
    stringBuilder.append(this.userPrefUpdateIntervalHour);
    stringBuilder.append(", sessionTimeout=");
    stringBuilder.append(this.sessionTimeout);
    stringBuilder.append(", batchSize=");
    stringBuilder.append(this.batchSize);
    stringBuilder.append(", isBatchUploadEnabled=");
    stringBuilder.append(this.isBatchUploadEnabled);
    stringBuilder.append(", batchUploadTimeout=");
    stringBuilder.append(this.batchUploadTimeout);
    stringBuilder.append(", maxDiskSpaceMB=");
    stringBuilder.append(this.maxDiskSpaceMB);
    stringBuilder.append(", eventCount=");
    stringBuilder.append(this.eventCount);
    stringBuilder.append(", enablePerfAnalytics=");
    j3_2.t(
        stringBuilder,
        this.enablePerfAnalytics,
        ", enableStabilityAnalytics=",
        this.enableStabilityAnalytics,
        ", enableUsageAnalytics=");
    j3_2.t(
        stringBuilder,
        this.enableUsageAnalytics,
        ", enableAssistantAnalytics=",
        this.enableAssistantAnalytics,
        ", enableCpuMemoryAnalytics=");

    return j3_2.o(stringBuilder, this.enableCpuMemoryAnalytics, ")");
  }

  /**
   * Only oxygenEnv is checked, and a null there throws before any field is set; the other two
   * strings may be null, and the numeric fields accept any value, including zero or negatives.
   */
  public Configuration(
      String oxygenEnv,
      String configSvcURL,
      String aseURL,
      int userPrefUpdateIntervalHour,
      long sessionTimeout,
      int batchSize,
      boolean isBatchUploadEnabled,
      long batchUploadTimeout,
      int maxDiskSpaceMB,
      long eventCount,
      boolean enablePerfAnalytics,
      boolean enableStabilityAnalytics,
      boolean enableUsageAnalytics,
      boolean enableAssistantAnalytics,
      boolean enableCpuMemoryAnalytics) {

    Intrinsics.checkNotNullParameter(oxygenEnv, "oxygenEnv");

    this.oxygenEnv = oxygenEnv;
    this.configSvcURL = configSvcURL;
    this.aseURL = aseURL;
    this.userPrefUpdateIntervalHour = userPrefUpdateIntervalHour;
    this.sessionTimeout = sessionTimeout;
    this.batchSize = batchSize;
    this.isBatchUploadEnabled = isBatchUploadEnabled;
    this.batchUploadTimeout = batchUploadTimeout;
    this.maxDiskSpaceMB = maxDiskSpaceMB;
    this.eventCount = eventCount;
    this.enablePerfAnalytics = enablePerfAnalytics;
    this.enableStabilityAnalytics = enableStabilityAnalytics;
    this.enableUsageAnalytics = enableUsageAnalytics;
    this.enableAssistantAnalytics = enableAssistantAnalytics;
    this.enableCpuMemoryAnalytics = enableCpuMemoryAnalytics;
  }
}
