// Stand-in for the data transport runtime's SQLiteEventStore under a given name: events waiting
// to be sent, in an SQLite database (tables events, event_metadata and log_event_dropped).
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import drops.DropReason;
import transport.EventChannel;
import transport.EventRecord;

public final class EventStore implements PersistentEventStore, HealthMetricsStore {
    public final StoreConfig config;
    private final SQLiteOpenHelper helper;

    public EventStore(Context context, String databaseName, StoreConfig config) {
        this.config = config;
        // Schema version 1 with an empty onUpgrade, unlike the real store, whose schema manager
        // migrates older databases; the tables made here also keep fewer columns than the real
        // ones.
        this.helper = new SQLiteOpenHelper(context, databaseName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, payload BLOB NOT NULL, num_attempts INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    @Override
    public void recordDropped(long count, DropReason reason, String transportName) {
        // Select, then update or insert, outside any transaction, unlike the real store, which
        // records drops inside one.
        SQLiteDatabase db = getDatabase();
        String[] key = {transportName, Integer.toString(reason.ordinal())};
        Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
        try {
            if (cursor.moveToFirst()) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[]{count, transportName, reason.ordinal()});
                return;
            }
        } finally {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put("log_source", transportName);
        values.put("reason", reason.ordinal());
        values.put("events_dropped_count", count);
        db.insert("log_event_dropped", null, values);
    }

    // Reads up to limit events of the channel's backend and priority, oldest first, without
    // their metadata.
    public ArrayList loadEvents(SQLiteDatabase db, EventChannel channel, int limit) {
        ArrayList events = new ArrayList<>();
        Cursor cursor = db.query("events", new String[]{"_id", "transport_name", "payload"}, "backend_name = ? AND priority = ?",
                new String[]{channel.backendName, Integer.toString(channel.priority.ordinal())}, null, null, "_id", Integer.toString(limit));
        try {
            while (cursor.moveToNext()) {
                EventRecord record = new EventRecord(cursor.getString(1), cursor.getBlob(2), new HashMap<>());
                events.add(new StoredEvent(cursor.getLong(0), channel, record));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    // "(4,7,9)" for the given stored events.
    public static String toIdList(Iterable events) {
        StringBuilder sb = new StringBuilder("(");
        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            sb.append(((StoredEvent) iterator.next()).id);
            if (iterator.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }
}
