// Stand-in for SQLDelight's SqlPreparedStatement under a renamed package: the statement a
// binder fills; indexes start at 0.
package db;

public interface SqlStatement {
    void bindString(int index, String value);

    void bindLong(int index, Long value);
}
