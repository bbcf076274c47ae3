// Stand-in for androidx.compose.ui.platform.MotionDurationScaleImpl under a short name (the real
// class is package-private): the window recomposer's MotionDurationScale, whose scale factor (the
// system animator duration scale) lives in the float state d.
package z1;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.ui.MotionDurationScale;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class e1_2 implements MotionDurationScale {
    public final MutableFloatState d = PrimitiveSnapshotStateKt.mutableFloatStateOf(1f);

    @Override
    public float getScaleFactor() {
        return d.getFloatValue();
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return MotionDurationScale.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return MotionDurationScale.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return MotionDurationScale.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return MotionDurationScale.DefaultImpls.plus(this, context);
    }
}
