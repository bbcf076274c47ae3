package app.consent3;

import kotlin.jvm.functions.Function3;

/**
 * Builds an event row from key, value and syncStatus: kind 0 an Events row, any other kind a
 * PreConsentEvents row.
 */
public final class DatabaseEventRowMapper implements Function3 {
    public final int kind;

    public DatabaseEventRowMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object key, Object value, Object syncStatus) {
        if (this.kind == 0) {
            return new Event2((String) key, (String) value, (String) syncStatus);
        }
        return new PreConsentEvent((String) key, (String) value, (String) syncStatus);
    }
}
