/*
 * Captures the four Preference values and binds them to a SQL statement when invoked. The binding
 * uses one of two parameter orders, chosen by which constructor built the object.
 */
package app.consent3;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import db.SqlStatement;

import kotlin.jvm.functions.Function1;

public final class PreferenceStatement implements Function1 {
    public final String consentId;
    public final int kind;
    public final Long lastUpdated;
    public final Long optIn;
    public final String userId;

    /**
     * Taking the two Longs first selects kind 1, which binds optIn, lastUpdated, consentId and
     * userId at indexes 0 to 3. The overload is picked from the argument types, so reordering the
     * arguments switches the binding order.
     */
    public PreferenceStatement(Long optIn, Long lastUpdated, String consentId, String userId) {
        this.kind = 1;
        this.optIn = optIn;
        this.lastUpdated = lastUpdated;
        this.consentId = consentId;
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object obj) {
        SqlStatement sqlStatement = (SqlStatement) obj;
        // the kind selects the order in which the values are bound
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(sqlStatement, "$this$execute");
                sqlStatement.bindString(0, this.consentId);
                sqlStatement.bindLong(1, this.optIn);
                sqlStatement.bindLong(2, this.lastUpdated);
                sqlStatement.bindString(3, this.userId);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(sqlStatement, "$this$execute");
                sqlStatement.bindLong(0, this.optIn);
                sqlStatement.bindLong(1, this.lastUpdated);
                sqlStatement.bindString(2, this.consentId);
                sqlStatement.bindString(3, this.userId);
                return Unit.INSTANCE;
        }
    }

    /**
     * Taking consentId first selects kind 0, which binds consentId, optIn, lastUpdated and userId
     * at indexes 0 to 3 in that order.
     */
    public PreferenceStatement(String consentId, Long optIn, Long lastUpdated, String userId) {
        this.kind = 0;
        this.consentId = consentId;
        this.optIn = optIn;
        this.lastUpdated = lastUpdated;
        this.userId = userId;
    }
}
