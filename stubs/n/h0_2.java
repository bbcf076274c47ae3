// appcompat's inlined ViewTreeObserver helper under a short name: a = removeOnGlobalLayoutListener.
package n;

import android.view.ViewTreeObserver;

public final class h0_2 {
    private h0_2() {
    }

    public static void a(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }
}
