// Stand-in for SQLDelight's Android driver as the app's graph builds it (renamed): the driver of
// c6.j over the given open helper. database and cacheSize are taken as built: the database is
// always opened through the helper and statements are not cached.
package c6;

import android.database.sqlite.SQLiteOpenHelper;

public final class ClientHolder extends j {
    public ClientHolder(SQLiteOpenHelper openHelper, Object database, int cacheSize) {
        super(openHelper);
    }
}
