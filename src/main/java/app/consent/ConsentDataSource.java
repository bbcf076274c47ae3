/*
 * Caches a user's consent preferences in a local Preference table and reads them back, using the
 * user id that AuthState holds at each call. loadConsents maps the stored rows to Preference2
 * objects and turns the 0/1 optIn column into a Boolean. hasCachedConsents counts any row as a
 * cache hit and any exception as a miss. saveConsents first records the current UTC epoch seconds
 * in SdkPreferences for a user with a token. It then writes one row per preference, choosing
 * between insert and update against the rows read at the start.
 */
package app.consent;

import android.content.SharedPreferences;

import app.auth.AuthState;
import app.consent3.DatabaseEventQueries;
import app.consent3.DatabaseExistsQuery;
import app.consent3.Preference;
import app.consent3.PreferenceCreator;
import app.consent3.PreferenceStatement;
import app.model.store.StateStore;
import app.setup.ConfigBlock;
import app.setup.SdkPreferences;
import app.userinfo.UserInformation;

import consent.model.Preference2;

import db.DatabaseDriver;

import java.time.Clock;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import logging.ViewModelHandler;

import text.TextMargins;


import strings.StringBuilders;

public final class ConsentDataSource {
  public final StateStore database;
  public final ViewModelHandler logger;

  public ConsentDataSource(StateStore database) {
    this.database = database;
    this.logger = new ViewModelHandler("SQLDelightUCDatasource");
  }

  /**
   * Builds a new UserInformation from AuthState on every call, so each use sees the user id and
   * token as they are at that moment. The methods below call it again each time they need them.
   */
  public static UserInformation createQuery() {
    return new UserInformation(AuthState.userId, AuthState.token);
  }

  /**
   * Returns false both when nothing is stored and when the query throws; the exception's message
   * is only logged.
   */
  public final boolean hasCachedConsents() {
    boolean cached;
    try {
      cached = this.loadConsents().isEmpty() ^ true;
    } catch (Exception e) {
      StringBuilders.logError("Error in checking cache ", e.getMessage(), this.logger);
      cached = false;
    }

    return cached;
  }

  /**
   * Reads every row for the current user and skips rows whose consentId is null. For example,
   * optIn 1 gives TRUE, 0 gives FALSE, and null or 2 gives null.
   */
  public final ArrayList<Preference2> loadConsents() {
    DatabaseEventQueries queries = this.database.quinaryState;
    String userId = createQuery().o2Id;
    PreferenceCreator creator = new PreferenceCreator();
    List<Preference> rows = new DatabaseExistsQuery(queries, userId, new ConfigBlock(creator, 23), 4).executeAsList();
    ArrayList<Preference2> preferences = new ArrayList<>();

    for (Preference row : rows) {
      String consentId = row.consentId;
      if (consentId != null) {
        Long optIn = row.optIn;
        // optIn is stored as 0/1, any other value is unknown
        Boolean optInValue = optIn == null || optIn.longValue() != 0L
            ? optIn == null || optIn.longValue() != 1L ? null : Boolean.TRUE
            : Boolean.FALSE;
        Long lastUpdated = row.lastUpdated;
        // The owner comes from AuthState again, not from the stored row.
        String owner = createQuery().o2Id;
        preferences.add(new Preference2(consentId, lastUpdated, optInValue, owner));
      }
    }

    return preferences;
  }

  public final void saveConsents(List<Preference2> preferences) {
    Boolean optIn;
    Long lastUpdated;
    // The timestamp is written before the empty-list check, so a call with an empty list still
    // updates it when a token is present.
    if (createQuery().tokenPresent) {
      SharedPreferences sharedPreferences = SdkPreferences.preferences;
      String userId = createQuery().o2Id;
      Object timestampCompanion = kotlinx.datetime.Instant.Companion;
      Instant instant = Clock.systemUTC().instant();
      // Stored under the user id key as a decimal string of whole seconds, for example 42 becomes
      // "42".
      SdkPreferences.putString2(userId, String.valueOf(instant.getEpochSecond()));
    }

    // A null or empty list leaves the table untouched and only logs.
    if (preferences != null && !preferences.isEmpty()) {
      DatabaseEventQueries queries = this.database.quinaryState;
      String userId = createQuery().o2Id;
      PreferenceCreator creator = new PreferenceCreator();
      ConfigBlock mapper = new ConfigBlock(creator, 23);
      // If the user has no rows yet, every entry is inserted. Otherwise an entry whose consentId
      // is already stored becomes an UPDATE and any other entry is inserted.
      List<Preference> storedRows = new DatabaseExistsQuery(queries, userId, mapper, 4).executeAsList();
      if (storedRows.isEmpty()) {
        for (Preference2 preference : preferences) {
          String consentId = preference.consentId;
          optIn = preference.optIn;
          Long optInValue;
          // TRUE maps to 1, FALSE to 0 and null to a null column, which is the reverse of the
          // mapping in loadConsents.
          if (Intrinsics.areEqual(optIn, Boolean.TRUE)) {
            optInValue = 1L;
          } else if (Intrinsics.areEqual(optIn, Boolean.FALSE)) {
            optInValue = 0L;
          } else {
            optInValue = null;
          }

          lastUpdated = preference.lastUpdated;
          String owner = createQuery().o2Id;
          ((DatabaseDriver) queries.driver).execute(561111423, "INSERT INTO Preference(consentId, optIn, lastUpdated, userId ) VALUES (?, ?, ?, ?)", new PreferenceStatement(consentId, optInValue, lastUpdated, owner));
          // addUniqueId is called with the same identifier as the execute call just before it.
          queries.addUniqueId(561111423, new ConfigBlock(21));
        }
      } else {
        for (Preference2 preference : preferences) {
          optIn = preference.optIn;
          Long optInValue;
          if (Intrinsics.areEqual(optIn, Boolean.TRUE)) {
            optInValue = 1L;
          } else if (Intrinsics.areEqual(optIn, Boolean.FALSE)) {
            optInValue = 0L;
          } else {
            optInValue = null;
          }

          lastUpdated = preference.lastUpdated;
          String owner = createQuery().o2Id;
          String consentId = preference.consentId;
          // Matching uses storedRows, which was read before the loop. So if two entries in one
          // list share a consentId that is not yet stored, both are inserted.
          if (!containsConsentId(storedRows, consentId)) {
            ((DatabaseDriver) queries.driver).execute(561111423, "INSERT INTO Preference(consentId, optIn, lastUpdated, userId ) VALUES (?, ?, ?, ?)", new PreferenceStatement(consentId, optInValue, lastUpdated, owner));
            queries.addUniqueId(561111423, new ConfigBlock(21));
            continue;
          }
          // a null consentId has to be matched with IS instead of =
          ((DatabaseDriver) queries.driver).execute(null, TextMargins.trimMargin("\n        |UPDATE Preference\n        |SET optIn = ?, lastUpdated = ?\n        |WHERE userId = ? AND consentId "
              + (consentId == null ? "IS" : "=") + " ?\n        "), new PreferenceStatement(optInValue, lastUpdated, owner, consentId));
          queries.addUniqueId(-940506225, new ConfigBlock(22));
        }
      }

    } else {
      ViewModelHandler.log(this.logger, "Preference list, Preference values are empty");
    }
  }

  /**
   * Uses Intrinsics.areEqual, so a null consentId matches a stored row whose consentId is null.
   */
  private static boolean containsConsentId(List<Preference> rows, String consentId) {
    for (Preference row : rows) {
      if (Intrinsics.areEqual(row.consentId, consentId)) {
        return true;
      }
    }
    return false;
  }
}
