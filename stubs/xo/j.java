// Stand-in for the app's shrinker-merged view helpers under a short name: j hides the soft
// keyboard from a view's window, L shows it for a focused view (the platform's InputMethodManager).
package xo;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class j {
    private j() {
    }

    public static void j(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void L(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
