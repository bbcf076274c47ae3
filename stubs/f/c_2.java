// Stand-in for androidx.activity.result.ActivityResultLauncher under its short name: a(input) is
// launch(input), handing on to the real launcher it wraps.
package f;

import androidx.activity.result.ActivityResultLauncher;

public final class c_2 {
    private final ActivityResultLauncher launcher;

    public c_2(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    /** launch */
    public void a(Object input) {
        launcher.launch(input);
    }
}
