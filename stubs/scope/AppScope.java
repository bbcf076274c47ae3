// Stand-in for SQLDelight's SqlDriver as the generated database takes it (renamed): the same
// interface as db.DatabaseDriver.
package scope;

public interface AppScope extends db.DatabaseDriver {
}
