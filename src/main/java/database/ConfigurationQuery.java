package database;

import app.consent3.DatabaseEventQueries;
import app.consent3.RequestConfigurator;
import app.request.ValueHolder;


import wrappers.Value;

/**
 * The Configurations row of one oxygenEnv. The mapper passed in (value) turns the cursor row into
 * the result.
 */
public final class ConfigurationQuery extends ValueHolder {
    public final DatabaseEventQueries queries;
    public final String oxygenEnv;

    public ConfigurationQuery(DatabaseEventQueries queries, String oxygenEnv, Object mapper) {
        super(0, mapper);
        this.queries = queries;
        this.oxygenEnv = oxygenEnv;
    }

    @Override
    public final Value createCall(kotlin.jvm.functions.Function1 block) {
        return (Value) this.queries.driver.executeQuery(-1434366421, "SELECT oxygenEnv, configSvcURL, aseURL, userPrefUpdateIntervalHour, sessionTimeout, batchSize, isBatchUploadEnabled, batchUploadTimeout, maxDiskSpaceMB, eventCount, enablePerfAnalytics, enableStabilityAnalytics, enableUsageAnalytics, enableAssistantAnalytics, enableCpuMemoryAnalytics\nFROM Configurations\nWHERE oxygenEnv = ?", block, 1, new RequestConfigurator(this.oxygenEnv, 0));
    }

    /** A query is no observed property; nothing to do on a change. */
    @Override
    public final void onValueChanged(Object oldValue, Object newValue, xo.e_2 property) {
    }

    @Override
    public final String toString() {
        return "Configuration.sq:getConfiguration";
    }
}
