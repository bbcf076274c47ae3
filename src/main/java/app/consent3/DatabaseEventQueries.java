package app.consent3;

import app.request.ValueHolder;
import app.setup.ConfigBlock;

import po.d_2;

import scope.AppScope;

import wrappers.Value;

/**
 * The statements of the database's tables, all run on one driver (value). Each write tells the
 * queries of its table through addUniqueId.
 */
public final class DatabaseEventQueries extends ValueHolder {
    public final AppScope driver;

    public DatabaseEventQueries(int type, AppScope driver) {
        super(type, driver);
        this.driver = driver;
    }

    /** Removes the copies stored for locale. */
    public final void deleteConsentCopies(String locale) {
        this.driver.execute(-1265862402, "DELETE FROM ConsentCopies WHERE locale = ?", new RequestConfigurator(locale, 1));
        addUniqueId(-1265862402, new ConfigBlock(11));
    }

    /** Stores one locale's copies; a row of the same locale is replaced. */
    public final void addOrUpdateConsentCopies(ConsentCopies consentCopies) {
        this.driver.execute(1425683187, "INSERT OR REPLACE INTO ConsentCopies (copies, country, locale, okButtonText, richText, selectAllText, subtitle, title)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?)", new DatabaseStatementBinder(2, consentCopies));
        addUniqueId(1425683187, new ConfigBlock(12));
    }

    /** The copies stored for locale, read into ConsentCopies rows. */
    public final ConsentCopiesQuery getConsentCopies(String locale) {
        return new ConsentCopiesQuery(this, locale, new ConfigBlock(13));
    }

    /** The statements are no query of their own. */
    @Override
    public final Value createCall(d_2 block) {
        throw new UnsupportedOperationException("DatabaseEventQueries runs statements; use one of its queries");
    }

    /** No observed property; nothing to do on a change. */
    @Override
    public final void onValueChanged(Object oldValue, Object newValue, xo.e_2 property) {
    }
}
