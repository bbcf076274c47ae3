// Stand-in for the data transport runtime's SQLiteEventStore.Function under a given name: a step
// run against the event database.
package app.core;

public interface DatabaseFunction {
    Object apply(Object database);
}
