// A shrinker-merged runnable under a short name: kind 2 is androidx.core's CallbackWithHandler
// handing a retrieved typeface to its font request callback on the callback's handler.
package mg;

import android.graphics.Typeface;

public final class o_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;
    public final boolean flag;

    public o_2(int kind, Object target, Object value, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void run() {
        ((androidx.core.provider.FontsContractCompat.FontRequestCallback) target).onTypefaceRetrieved((Typeface) value);
    }
}
