package app.json;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * The one Json instance the app stores its models with (the account and its subscriptions).
 * Keys the models don't know are skipped, so values stored by an older model still read.
 */
public final class JsonConfiguration {
    public static final Json json = JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    });

    private JsonConfiguration() {
    }
}
