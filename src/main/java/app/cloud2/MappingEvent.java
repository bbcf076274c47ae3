/*
 * A DialogAction event carrying a provider type, a mapping name and an optional mapping table.
 * Both strings are checked non-null at construction, while the map may be null.
 */
package app.cloud2;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class MappingEvent extends DialogAction {

    @NotNull
    public final String providerType;
    @NotNull
    public final String mappingName;
    @Nullable
    public final HashMap mapping;

    public MappingEvent(@NotNull String providerType, @NotNull String name, @Nullable HashMap mapping) {
        super();
        Intrinsics.checkNotNullParameter(providerType, "providerType");
        Intrinsics.checkNotNullParameter(name, "mappingName");

        this.providerType = providerType;
        this.mappingName = name;
        this.mapping = mapping;
    }

}
