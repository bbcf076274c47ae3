/*
 * A zero-argument callback with two behaviors chosen by kind. Kind 0 builds a text naming the font
 * of every FontSubstitution in items and passes it to av.c_2.a.e. Any other kind treats the first
 * element as a KType and returns its c() result.
 */
package app.canvas;

import com.evrinex.autocad.engine.generated.FontSubstitution;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.reflect.KType;

public final class SubstitutionLogLambda extends Lambda implements Function0 {
    public final int kind;
    /**
     * The element type depends on kind: FontSubstitution for kind 0, and a KType at index 0
     * otherwise.
     */
    public final ArrayList items;

    public SubstitutionLogLambda(int i, ArrayList arrayList) {
        super(0);
        this.kind = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                StringBuilder sb = new StringBuilder("Substitution of ");
                Iterable iterable = items;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(((FontSubstitution) it.next()).getFontName());
                }
                // The list's toString is appended, so fonts A and B give "Substitution of [A, B]
                // success", and an empty list gives "[]".
                sb.append(arrayList);
                sb.append(" success");
                av.c_2.a.e(sb.toString(), new Object[0]);
                return Unit.INSTANCE;
            default:
                // An empty list throws IndexOutOfBoundsException, and a non-KType first element
                // throws ClassCastException.
                return ((KType) items.get(0)).c();
        }
    }
}
