/*
 * Opens the analytics database through ClientHolder, rebuilt before each test, and checks its
 * tables by writing rows with driver.execute and a statement binder. first runs a query and hands
 * its first row to a mapper. The preference test reads rows with a raw cursor instead, and the
 * last test goes through ConsentDataSource over a StateStore on the same driver. Each check joins
 * fields into one string or compares whole objects, so one assertion covers every column.
 */
package parts.consent;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import app.consent.ConsentDataSource;
import app.consent3.AppConfigurations;
import app.consent3.DatabaseEventRowMapper;
import app.consent3.DatabaseStatementBinder;
import app.consent3.Event2;
import app.consent3.PreConsentEvent;
import app.consent3.PreferenceStatement;
import app.database.CursorRow;
import app.model.store.StateStore;
import c6.ClientHolder;
import consent.model.Preference2;
import database.ConfigurationRowMapper;
import java.util.Arrays;
import java.util.Collections;
import kotlin.jvm.functions.Function1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import t7.ArrayProvider;
import start.HostRunner;

/** The analytics database's rows (events, configurations, consent choices), written and read with the program's SQL. */
@RunWith(HostRunner.class)
public class ConsentDatabaseTest {
    private ClientHolder driver;

    @Before
    public void setUp() {
        // The database as the app's graph opens it, with its schema.
        driver = new ClientHolder(new com.launchdarkly.sdk.android.f_2(
                RuntimeEnvironment.getApplication(), new ArrayProvider(new wrappers.Wrapper[0])), null, 20);
    }

    /**
     * Moves the cursor to the first row before the row function reads it, so only that row comes
     * back; each query here has just the one row the test inserted. The Android cursor is reached
     * through CursorRow's field.
     */
    private Object first(String sql, Function1 row) {
        return driver.executeQuery(null, sql, cursor -> {
            ((CursorRow) cursor).cursor.moveToFirst();
            return row.invoke(cursor);
        }, 0, null);
    }

    @Test
    public void eventRowsAreWrittenAndReadInColumnOrder() {
        // The event's key, value and syncStatus fill the three placeholders and are read back in
        // the same column order.
        driver.execute(null, "INSERT INTO Events (key, value, syncStatus)\nVALUES (?, ?, ?)", new DatabaseStatementBinder(1, new Event2("e1", "{}", "PENDING")));
        Event2 event = (Event2) first("SELECT key, value, syncStatus FROM Events", new DatabaseStatementBinder(0, new DatabaseEventRowMapper(0)));
        assertEquals("e1 {} PENDING", event.key + " " + event.value + " " + event.syncStatus);

        // Pre-consent events have the same columns as events but their own table, with their own
        // binder and mapper pair.
        driver.execute(null, "INSERT INTO PreConsentEvents (key, value, syncStatus)\nVALUES (?, ?, ?)", new DatabaseStatementBinder(10, new PreConsentEvent("p1", "[]", "UPLOADING")));
        PreConsentEvent preConsent = (PreConsentEvent) first("SELECT key, value, syncStatus FROM PreConsentEvents", new DatabaseStatementBinder(9, new DatabaseEventRowMapper(1)));
        assertEquals("p1 [] UPLOADING", preConsent.key + " " + preConsent.value + " " + preConsent.syncStatus);
    }

    @Test
    public void configurationRowKeepsEachColumn() {
        // Fifteen arguments, one per column of the insert below; flags are 0 or 1 longs, and
        // aseURL and the last flag are null.
        AppConfigurations config = new AppConfigurations("prd", "https://config", null, 24L, 30L, 50L, 1L, 60L, 100L, 7L, 0L, 1L, 1L, 0L, null);
        driver.execute(null, "INSERT INTO Configurations (oxygenEnv, configSvcURL, aseURL, userPrefUpdateIntervalHour, sessionTimeout, batchSize, isBatchUploadEnabled, batchUploadTimeout, maxDiskSpaceMB, eventCount, enablePerfAnalytics, enableStabilityAnalytics, enableUsageAnalytics, enableAssistantAnalytics, enableCpuMemoryAnalytics)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new DatabaseStatementBinder(4, config));
        // Equality of the whole object shows that every column, nulls included, came back
        // unchanged.
        assertEquals(config, first("SELECT * FROM Configurations", new DatabaseStatementBinder(5, new ConfigurationRowMapper())));
    }

    /** A user's consent is inserted, then updated for that user and consent only. */
    @Test
    public void consentChoiceIsInsertedThenUpdated() {
        String insert = "INSERT INTO Preference(consentId, optIn, lastUpdated, userId ) VALUES (?, ?, ?, ?)";
        driver.execute(null, insert, new PreferenceStatement("marketing", 1L, 100L, "user-1"));
        driver.execute(null, insert, new PreferenceStatement("marketing", 1L, 100L, "user-2"));
        // The update's arguments follow its placeholders: optIn and lastUpdated to set, then
        // userId and consentId for the WHERE clause.
        driver.execute(null, "UPDATE Preference\nSET optIn = ?, lastUpdated = ?\nWHERE userId = ? AND consentId = ?",
                new PreferenceStatement(0L, 200L, "user-1", "marketing"));

        // Ordered by userId so the joined text is the same on every run.
        Cursor rows = driver.getDatabase().rawQuery("SELECT userId, consentId, optIn, lastUpdated FROM Preference ORDER BY userId", null);
        StringBuilder text = new StringBuilder();
        while (rows.moveToNext()) {
            text.append(rows.getString(0)).append(' ').append(rows.getString(1)).append(' ').append(rows.getLong(2)).append(' ').append(rows.getLong(3)).append(';');
        }
        rows.close();
        // Only user-1's row changed, from 1 and 100 to 0 and 200; user-2's row keeps its inserted
        // values.
        assertEquals("user-1 marketing 0 200;user-2 marketing 1 100;", text.toString());
    }

    /** Saved again with a consent not stored before, the user's choices keep the new one beside the updated one. */
    @Test
    public void aNewConsentIsStoredBesideTheUpdatedOnes() {
        ConsentDataSource store = new ConsentDataSource(new StateStore(driver));
        store.saveConsents(Collections.singletonList(new Preference2("marketing", 100L, true, "")));
        // The second save changes marketing to opted out at 200 and brings analytics, stored for
        // the first time.
        store.saveConsents(Arrays.asList(new Preference2("marketing", 200L, false, ""), new Preference2("analytics", 200L, true, "")));

        StringBuilder text = new StringBuilder();
        for (Preference2 preference : store.loadConsents()) {
            text.append(preference.consentId).append(' ').append(preference.optIn).append(' ').append(preference.lastUpdated).append(';');
        }
        assertEquals("marketing false 200;analytics true 200;", text.toString());
    }
}
