/*
 * Turns a list of LayerInfo into a new ArrayList holding only the layers whose isDependent is
 * false, in their original order. An empty list yields an empty list, and a null one throws at
 * checkNotNull. INSTANCE is a shared instance with no state.
 */
package app.palette;

import java.util.ArrayList;
import java.util.List;

import app.cad.command.LayerInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VisibleItemsFilter extends Lambda implements Function1 {
    public static final VisibleItemsFilter INSTANCE = new VisibleItemsFilter(1);

    public VisibleItemsFilter(final int arity) {
        super(arity);
    }

    public final Object invoke(final Object o) {
        final List<LayerInfo> list = (List<LayerInfo>)o;
        Intrinsics.checkNotNull((Object)list);
        final Iterable iterable = list;
        final ArrayList destination = new ArrayList();
        for (final Object next : iterable) {
            if (!((LayerInfo)next).isDependent) {
                destination.add(next);
            }
        }
        return destination;
    }
}
