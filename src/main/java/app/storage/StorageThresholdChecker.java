/*
 * Decides whether storage may keep accepting events by comparing an event count and the database
 * size against limits from the current configuration. The size comes from the definitions call and
 * is cached. The value is held in memory per instance, and the time of the last refresh is stored
 * as a string in SdkPreferences. Each instance rereads the size on its first call and afterwards
 * only once a day has passed since the stored time.
 */
package app.storage;

import app.configuration.model.Configuration;

import app.di2.LazyDefinitions;

import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.Instant;

import java.time.Clock;

import logging.ViewModelHandler;

import app.setup.SdkPreferences;

import settings.ConfigurationProvider;

import kotlin.text.StringsKt;

public final class StorageThresholdChecker {
    public final LazyDefinitions definitions;
    public long cachedDbSize;
    public final ViewModelHandler logger;

    public StorageThresholdChecker(LazyDefinitions definitions) {
        this.definitions = definitions;
        this.logger = new ViewModelHandler("StorageThresholdResolver");
        this.cachedDbSize = -1L;
    }

    public final boolean isWithinThreshold(long currentEventCount) {
        Configuration config = ConfigurationProvider.current();
        // Converts the limit from MB to bytes by multiplying by 1,048,576 (2^20), so 50 MB gives
        // 52,428,800 bytes.
        long maxDbSizeBytes = config.maxDiskSpaceMB * 1_048_576L;
        long maxEventCount = config.eventCount;

        Instant now = ConvertersKt.toKotlinInstant(Clock.systemUTC().instant());
        long currentTimeMillis = now.toEpochMilliseconds();
        String cacheTimeString = SdkPreferences.preferences.getString("db_size_cache_time_key", null);
        Long parsedCacheTime = cacheTimeString != null ? StringsKt.toLongOrNull(cacheTimeString) : null;
        // A missing or non-numeric stored time falls back to 0, so the elapsed time is far above a
        // day and forces a refresh below.
        long lastCacheTime = parsedCacheTime != null
                ? parsedCacheTime
                : 0L;

        ViewModelHandler logger = this.logger;
        long cacheTTL = 86_400_000L; // 24 hours in milliseconds

        // cachedDbSize starts at -1, so a new instance always refreshes even when the shared
        // stored time is recent.
        if (this.cachedDbSize < 0L || (currentTimeMillis - lastCacheTime) >= cacheTTL) {
            // definitions must yield a Number, which is read as a byte count.
            this.cachedDbSize = ((Number) this.definitions.invoke()).longValue();
            SdkPreferences.putString2("db_size_cache_time_key", String.valueOf(currentTimeMillis));
            ViewModelHandler.debug(logger, "Refreshed cached DB size: " + this.cachedDbSize + " bytes");
        }

        long totalDbSize = this.cachedDbSize;
        // Both limits are exclusive: reaching either one, for example 10,000 events against a
        // limit of 10,000, logs the warning and returns false.
        if (currentEventCount < maxEventCount && totalDbSize < maxDbSizeBytes) {
            return true;
        }

        ViewModelHandler.warn(logger, "Storage threshold reached: event count " + currentEventCount + "/" + maxEventCount + ", DB size " + totalDbSize + "/" + maxDbSizeBytes + " bytes");
        return false;
    }
}
