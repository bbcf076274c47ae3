// appcompat's inlined View text-direction helpers under a short name: b = getTextDirection,
// a = getTextAlignment of the view.
package n;

import android.view.View;

public final class i0_2 {
    private i0_2() {
    }

    public static int b(View view) {
        return view.getTextDirection();
    }

    public static int a(View view) {
        return view.getTextAlignment();
    }
}
