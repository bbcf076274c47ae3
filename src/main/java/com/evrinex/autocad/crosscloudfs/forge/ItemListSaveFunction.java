/*
 * Two-mode function wrapper selected by kind: kind 0 passes two numbers on as longs and returns
 * Unit; any other kind runs the wrapped function, checks each returned entry against a save
 * registry and returns a copy of the list or null.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ItemListSaveFunction extends Lambda implements Function2 {
    public final int kind;
    public final Lambda $function;

    public ItemListSaveFunction(Function2 function, int kind) {
        super(2);
        this.kind = kind;
        this.$function = (Lambda) function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // Both arguments must be Number instances; an Integer 3 and a Long 5 arrive as 3L
                // and 5L, and anything else fails the cast.
                long first = ((Number) obj).longValue();
                long second = ((Number) obj2).longValue();
                ((Function2) this.$function).invoke(Long.valueOf(first), Long.valueOf(second));
                return Unit.INSTANCE;
            }
            default: {
                w0.a_2 saveContext = (w0.a_2) obj;
                // Null entries are skipped, and a null registry means no entry is checked.
                List list = (List) ((Function2) this.$function).invoke(saveContext, obj2);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Object item = list.get(i);
                    if (item != null) {
                        // every non-null entry must be accepted by the save registry
                        androidx.compose.runtime.saveable.SaveableStateRegistry registry = saveContext.e;
                        if (registry != null && !registry.canBeSaved(item)) {
                            throw new IllegalArgumentException("item can't be saved");
                        }
                    }
                }
                Collection collection = (Collection) list;
                // An empty list yields null rather than an empty ArrayList; otherwise a fresh copy
                // is returned, including any null entries.
                return !collection.isEmpty() ? new ArrayList<>(collection) : null;
            }
        }
    }
}
