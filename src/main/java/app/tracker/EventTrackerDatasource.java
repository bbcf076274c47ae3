/*
 * Keeps two local event tables, main events through database.primaryState and pre-consent events
 * through database.quaternaryState, and moves their rows through the PENDING and UPLOADING sync
 * states. Inserts add PENDING rows, first evicting the oldest rows when the caller's predicate
 * reports no room. The upload selectors read rows and mark their keys UPLOADING through the update
 * methods, and the delete methods remove rows by key. The existence, update and delete methods
 * catch every exception, log it, and return false or nothing. The select and insert methods let
 * database errors reach the caller.
 */
package app.tracker;

import app.consent3.DatabaseEventQueries;
import app.consent3.DatabaseEventRowMapper;
import app.consent3.DatabaseExistsQuery;
import app.consent3.DatabaseSelectQuery;
import app.consent3.DatabaseStatementBinder;
import app.consent3.Event2;
import app.consent3.PreConsentEvent;
import app.device.DeviceUtils;
import logging.ViewModelHandler;
import app.model.store.StateStore;
import app.setup.ConfigBlock;
import strings.StringBuilders;

import bo.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class EventTrackerDatasource {
    public final ViewModelHandler logger;
    public final StateStore database;

    public EventTrackerDatasource(StateStore database) {
        this.database = database;
        this.logger = new ViewModelHandler("SQLDelightTrackerDatasource");
    }

    public final boolean anyEventsExist() {
        try {
            DatabaseEventQueries eventQueries = this.database.primaryState;
            // getClass() here only forces a null check: a null query holder throws, is caught
            // below and yields false.
            eventQueries.getClass();
            // A null Boolean result would fail on unboxing with NullPointerException, which is
            // also caught below.
            return (Boolean) new DatabaseExistsQuery(eventQueries, new ConfigBlock(8), 0).executeAsOne();
        } catch (Exception e) {
            ViewModelHandler logger = this.logger;
            StringBuilders.logConcat("Local, anyEventsExists database error: ", e.getMessage(), logger);
            // For the caller, a database failure looks the same as an empty table.
            return false;
        }
    }

    public final boolean anyPreConsentEventExists() {
        try {
            DatabaseEventQueries preConsentQueries = this.database.quaternaryState;
            preConsentQueries.getClass();
            return (Boolean) new DatabaseExistsQuery(preConsentQueries, new ConfigBlock(19), 3).executeAsOne();
        } catch (Exception e) {
            ViewModelHandler logger = this.logger;
            StringBuilders.logConcat("Local, anyPreConsentEventExists database error: ", e.getMessage(), logger);
            return false;
        }
    }

    public final void updateEventSyncStatus(String syncStatus, List<String> eventIds) {
        Intrinsics.checkNotNullParameter(eventIds, "eventIds");
        try {
            // An empty list returns without touching the database or logging.
            if (!eventIds.isEmpty()) {
                // Lists of more than 999 ids are updated chunk by chunk
                if (eventIds.size() > 999) {
                    // The 999 threshold matches SQLite's long-standing default cap on bound
                    // parameters per statement. Each chunk is a separate update, so if a later
                    // chunk throws, earlier chunks stay updated unless the caller holds a
                    // transaction.
                    for (List chunk : (ArrayList<List>) m_2.v0((Iterable) eventIds)) {
                        this.database.primaryState.updateSyncStatus(syncStatus, chunk);
                    }
                } else {
                    this.database.primaryState.updateSyncStatus(syncStatus, eventIds);
                }
                // Logged only after every update succeeds, and includes the full id list.
                ViewModelHandler.debug(this.logger, "Updated event syncStatus to " + syncStatus + " for eventIds: " + eventIds);
            }
        } catch (Exception e) {
            ViewModelHandler logger = this.logger;
            // Errors are logged and swallowed, so callers get no signal that the status was left
            // unchanged.
            StringBuilders.logConcat("Local, updateEventSyncStatus database error: ", e.getMessage(), logger);
        }
    }

    public final void updatePreConsentEventSyncStatus(String syncStatus, List<String> eventIds) {
        Intrinsics.checkNotNullParameter(eventIds, "eventIds");
        try {
            if (!eventIds.isEmpty()) {
                // Lists of more than 999 ids are updated chunk by chunk
                if (eventIds.size() > 999) {
                    // Same chunking as updateEventSyncStatus, against the pre-consent table; a
                    // partial failure can likewise leave some chunks updated.
                    for (List chunk : (ArrayList<List>) m_2.v0((Iterable) eventIds)) {
                        this.database.quaternaryState.updatePreConsentSyncStatus(syncStatus, chunk);
                    }
                } else {
                    this.database.quaternaryState.updatePreConsentSyncStatus(syncStatus, eventIds);
                }
                ViewModelHandler.debug(this.logger, "Updated syncStatus to " + syncStatus + " for eventIds: " + eventIds);
            }
        } catch (Exception e) {
            ViewModelHandler logger = this.logger;
            StringBuilders.logConcat("Local, updatePreConsentEventSyncStatus database error: ", e.getMessage(), logger);
        }
    }

    /**
     * Reads up to limit PENDING events and marks them UPLOADING; run it in a transaction so the
     * rows returned are the rows marked.
     */
    public final List<Event2> selectEventsForUpload(int limit) {
        DatabaseEventQueries eventQueries = this.database.primaryState;
        // There is no try here, so a failing select throws to the caller. A failing status update
        // inside updateEventSyncStatus is only logged, so events can be returned without having
        // been marked.
        List<Event2> events = new DatabaseSelectQuery(eventQueries, limit, new DatabaseStatementBinder(0, new DatabaseEventRowMapper(0)), 0).executeAsList();
        if (!events.isEmpty()) {
            ArrayList<String> eventIds = new ArrayList<>(events.size());
            for (Event2 event : events) {
                // Ids are collected in the order the query returned the rows; a limit of 50 with 3
                // matching rows yields 3 events and 3 ids.
                eventIds.add(event.key);
            }
            updateEventSyncStatus("UPLOADING", eventIds);
        }
        return events;
    }

    /** selectEventsForUpload for the pre-consent table. */
    public final List<PreConsentEvent> selectPreConsentEventsForUpload(int limit) {
        DatabaseEventQueries preConsentQueries = this.database.quaternaryState;
        // Binder 9, mapper 1 and query kind 1 pair with quaternaryState, in contrast to 0, 0 and 0
        // above.
        List<PreConsentEvent> events = new DatabaseSelectQuery(preConsentQueries, limit, new DatabaseStatementBinder(9, new DatabaseEventRowMapper(1)), 1).executeAsList();
        if (!events.isEmpty()) {
            ArrayList<String> eventIds = new ArrayList<>(events.size());
            for (PreConsentEvent event : events) {
                eventIds.add(event.key);
            }
            updatePreConsentEventSyncStatus("UPLOADING", eventIds);
        }
        return events;
    }

    /**
     * Stores the event as a PENDING row keyed by its "event_id". When isStorageAvailable rejects
     * the current row count, the oldest rows are evicted first.
     */
    public final void insertEvent(Map event, Function1<Long, Boolean> isStorageAvailable) {
        DatabaseEventQueries eventQueries = this.database.primaryState;
        // isStorageAvailable receives the current row count. When it answers false, a single
        // eviction pass runs before the insert.
        if (!isStorageAvailable.invoke(eventQueries.countEvents())) {
            eventQueries.deleteOldestEvents();
            ViewModelHandler.warn(this.logger, "Evicted oldest event(s) to make room for new events");
        }
        // Serialized after eviction; the same string is stored and logged.
        String eventAsString = DeviceUtils.serialize(event);
        // String.valueOf turns a missing event_id into the text "null", so every event without an
        // id gets that key.
        eventQueries.insertEvent(new Event2(String.valueOf(event.get("event_id")), eventAsString, "PENDING"));
        ViewModelHandler.debug(this.logger, "Upload events to DB ".concat(eventAsString));
    }

    /** insertEvent for the pre-consent table. */
    public final void insertPreConsentEvent(Map event, Function1<Long, Boolean> isStorageAvailable) {
        DatabaseEventQueries preConsentQueries = this.database.quaternaryState;
        // Same eviction rule as insertEvent, applied to the pre-consent row count.
        if (!isStorageAvailable.invoke(preConsentQueries.countPreConsentEvents())) {
            preConsentQueries.deleteOldestPreConsentEvents();
            ViewModelHandler.warn(this.logger, "Evicted oldest pre-consent event(s) to make room for new events");
        }
        String eventAsString = DeviceUtils.serialize(event);
        // A missing event_id again becomes the key "null".
        preConsentQueries.insertPreConsentEvent(new PreConsentEvent(String.valueOf(event.get("event_id")), eventAsString, "PENDING"));
        ViewModelHandler.debug(this.logger, "Upload pre-consent events to DB ".concat(eventAsString));
    }

    /** Deletes the events of these ids (in chunks of 999); false when the database failed. */
    public final boolean deleteEventsByEventIds(List<String> eventIds) {
        try {
            // Unlike the update methods, this has no empty or size check; every list goes through
            // the chunker.
            for (List chunk : (ArrayList<List>) m_2.v0((Iterable) eventIds)) {
                this.database.primaryState.deleteEventsByKeys(chunk);
            }
            // Returns true only if every chunk's delete completed; on failure, earlier chunks may
            // already be gone.
            return true;
        } catch (Exception e) {
            StringBuilders.logConcat("Local, deleteEventsByEventIds database error: ", e.getMessage(), this.logger);
            return false;
        }
    }

    /** deleteEventsByEventIds for the pre-consent table. */
    public final boolean deletePreConsentEventsByEventIds(List<String> eventIds) {
        try {
            // Same chunked delete on the pre-consent table, with the same partial-failure
            // behaviour.
            for (List chunk : (ArrayList<List>) m_2.v0((Iterable) eventIds)) {
                this.database.quaternaryState.deletePreConsentEventsByKeys(chunk);
            }
            return true;
        } catch (Exception e) {
            StringBuilders.logConcat("Local, deletePreConsentEventsByEventIds database error: ", e.getMessage(), this.logger);
            return false;
        }
    }
}
