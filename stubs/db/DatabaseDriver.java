// Stand-in for SQLDelight's SqlDriver under a renamed package: runs one statement or one query;
// the binders fill the statement's parameters.
package db;

import kotlin.jvm.functions.Function1;

public interface DatabaseDriver {
    /** Runs an INSERT, UPDATE or DELETE. identifier is the statement's id (null: not cached). */
    void execute(Integer identifier, String sql, Function1 binders);

    /** Runs a SELECT and hands the cursor to mapper; returns what mapper returns. */
    Object executeQuery(Integer identifier, String sql, Function1 mapper, int parameters, Function1 binders);
}
