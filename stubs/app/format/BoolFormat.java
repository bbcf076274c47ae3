// Stand-in for two small Kotlin library helpers kept under one short name: a Boolean's string form
// and androidx.fragment's Fragment.setFragmentResult extension. Both hand on to the real ones.
package app.format;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

public final class BoolFormat {
    private BoolFormat() {
    }

    public static String format(boolean value) {
        return String.valueOf(value);
    }

    public static void setFragmentResult(Bundle result, Fragment fragment, String requestKey) {
        FragmentKt.setFragmentResult(fragment, requestKey, result);
    }
}
