package app.consent3;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.features.json.JsonFeature;
import io.ktor.client.features.json.serializer.KotlinxSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * A setup block of the consent services' Ktor client, chosen by kind. Kind 15 is the block the JSON
 * feature is installed with: the client's expectSuccess is turned off, so an error status comes
 * back as a response the services read, and bodies are read and written with kotlinx
 * serialization, unknown keys ignored.
 */
public final class ClientSetupBlock implements Function1<JsonFeature.Config, Unit> {
    public final int kind;
    public final HttpClientConfig config;

    public ClientSetupBlock(int kind, HttpClientConfig config) {
        this.kind = kind;
        this.config = config;
        // Ktor 1.6 copies expectSuccess from the config when the client is built, before any
        // feature's block runs, so it is turned off when this block is made.
        config.setExpectSuccess(false);
    }

    @Override
    public final Unit invoke(JsonFeature.Config json) {
        Intrinsics.checkNotNullParameter(json, "$this$install");
        json.setSerializer(new KotlinxSerializer(JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        })));
        return Unit.INSTANCE;
    }
}
