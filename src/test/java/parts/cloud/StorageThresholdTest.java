package parts.cloud;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.configuration.model.Configuration;
import app.core3.MultiTypeHolder;
import app.di2.LazyDefinitions;
import app.storage.StorageThresholdChecker;
import java.io.File;
import java.io.RandomAccessFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import settings.ConfigurationProvider;
import start.HostRunner;

/** The analytics tracker stores events while both the event count and the database size are under the limits. */
@RunWith(HostRunner.class)
public class StorageThresholdTest {
    @Test
    public void limitsAreStrictAndTheSizeIsMeasuredOncePerDay() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        common.DeviceUtils.application = application;
        Configuration limits = ConfigurationProvider.current();
        // As the analytics graph makes it: id 3 measures the SDK's database file.
        StorageThresholdChecker checker = new StorageThresholdChecker(new LazyDefinitions(3, new MultiTypeHolder(21)));
        assertTrue(checker.isWithinThreshold(limits.eventCount - 1));
        assertFalse(checker.isWithinThreshold(limits.eventCount));

        File database = application.getDatabasePath("SampleMobileSDKDatabase.db");
        database.getParentFile().mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(database, "rw")) {
            file.setLength(limits.maxDiskSpaceMB * 1_048_576L);
        }
        // The size measured a moment ago still counts; a new checker measures the full database.
        assertTrue(checker.isWithinThreshold(0));
        assertFalse(new StorageThresholdChecker(new LazyDefinitions(3, new MultiTypeHolder(21))).isWithinThreshold(0));
    }
}
