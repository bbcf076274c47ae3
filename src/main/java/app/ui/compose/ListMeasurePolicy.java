/*
 * Provides two shared measure policies, selected by kind, that both report a size from s2.a_2.h
 * and s2.a_2.g of the incoming constraints together with an empty map. PLACE_ALL calls p with the
 * unchanged constraints on each child and hands the results, in child order, to a kind 0
 * ListLambda. EMPTY touches no children and hands over the Fixed NoOpLambda.
 */
package app.ui.compose;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.List;

import w1.a0_2;
import w1.x_2;
import w1.y_2;
import w1.z_2;

public final class ListMeasurePolicy implements y_2 {
    public static final ListMeasurePolicy PLACE_ALL = new ListMeasurePolicy(0);
    public static final ListMeasurePolicy EMPTY = new ListMeasurePolicy(1);
    public final int kind;

    public ListMeasurePolicy(int kind) {
        this.kind = kind;
    }

    public final z_2 b(a0_2 measureScope, List list, long constraints) {
        switch (this.kind) {
            case 0:
                // Sized to the child count, with results added in child order so that ListLambda
                // walks them in the same order.
                ArrayList placeables = new ArrayList(list.size());
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    placeables.add(((x_2) list.get(index)).p(constraints));
                }
                int width = s2.a_2.h(constraints);
                int height = s2.a_2.g(constraints);
                ListLambda placeChildren = new ListLambda(0, placeables);
                return measureScope.s(width, height, MapsKt.emptyMap(), placeChildren);
            default:
                int width2 = s2.a_2.h(constraints);
                int height2 = s2.a_2.g(constraints);
                NoOpLambda noOpLambda = NoOpLambda.Fixed;
                return measureScope.s(width2, height2, MapsKt.emptyMap(), noOpLambda);
        }
    }
}
