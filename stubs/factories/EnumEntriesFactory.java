// Renamed kotlinx.serialization.json.JsonKt (the Json { } builder function), whose members are
// renamed too: create runs a settings block over the default settings and builds the real Json.
// Under the same short name, two Kotlin stdlib functions: lazy(mode, initializer) (kotlin.LazyKt)
// and entriesOf(values) (kotlin.enums.EnumEntriesKt.enumEntries).
package factories;

import json.JsonConfiguration;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import zp.e_2;

public final class EnumEntriesFactory {
    private EnumEntriesFactory() {
    }

    public static JsonConfiguration create(Function1 settings) {
        return new JsonConfiguration(JsonKt.Json(Json.Default, builder -> {
            e_2 block = new e_2();
            block.a = builder.getEncodeDefaults();
            block.c = builder.getIgnoreUnknownKeys();
            block.d = builder.isLenient();
            block.f = builder.getPrettyPrint();
            settings.invoke(block);
            block.applyTo(builder);
            return Unit.INSTANCE;
        }));
    }

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}
