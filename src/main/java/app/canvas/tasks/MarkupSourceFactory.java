/*
 * Creates a MarkupSourceFragment whose arguments carry the xref-palette flag and whose pick
 * callback is stored directly on the instance.
 */
package app.canvas.tasks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MarkupSourceFactory {
    public static MarkupSourceFragment newInstance(Function1 onPick, boolean fromXrefPalette) {
        MarkupSourceFragment fragment = new MarkupSourceFragment();
        ao.j[] arguments = {new ao.j("is_from_xref_palette", fromXrefPalette)};
        fragment.setArguments(oj.a_2.f(arguments));
        fragment.onPick = (Lambda)onPick;
        return fragment;
    }
}
