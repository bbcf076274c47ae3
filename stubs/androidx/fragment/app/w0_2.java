// Stand-in for the back-press callback under a library short name: an
// androidx.activity.OnBackPressedCallback, enabled from the start, that runs the given function
// on each back press.
package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

public class w0_2 extends OnBackPressedCallback {
    private final Function0<?> onBack;

    public w0_2(Function0<?> onBack) {
        super(true);
        this.onBack = onBack;
    }

    @Override
    public void handleOnBackPressed() {
        onBack.invoke();
    }
}
