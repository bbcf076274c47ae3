// Stand-in for a merged Compose lambda under a given name: id 3 and 4 fill a path with a colour,
// id 16 pairs a toggle's state with a flag.
package anim;

import androidx.lifecycle.MutableLiveData;

import drawing.DrawingScope;
import graphics.GenericOutline;
import graphics.ShapePath;
import graphics.SolidFill;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PairLambda implements Function1 {
    public final Object first;
    public final int id;
    public final Object second;

    public PairLambda(Object first, int id, Object second) {
        this.first = first;
        this.id = id;
        this.second = second;
    }

    @Override
    public Object invoke(Object arg) {
        switch (id) {
            case 3:
                DrawingScope.drawPathWith((DrawingScope) arg, ((GenericOutline) first).path, (SolidFill) second, 1.0f, null, 0);
                return Unit.INSTANCE;
            case 4:
                DrawingScope.drawPathWith((DrawingScope) arg, (ShapePath) first, (SolidFill) second, 1.0f, null, 0);
                return Unit.INSTANCE;
            default:
                return new MutableLiveData<>(TuplesKt.to(arg, second));
        }
    }
}
