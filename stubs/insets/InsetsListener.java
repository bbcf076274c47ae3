// Stand-in for androidx.core's OnApplyWindowInsetsListener under a renamed name: the real callback hands the
// insets on to the renamed one.
package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener extends OnApplyWindowInsetsListener {
    WindowInsetsSnapshot onApplyWindowInsets(View view, WindowInsetsSnapshot insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return onApplyWindowInsets(view, insets instanceof WindowInsetsSnapshot ? (WindowInsetsSnapshot) insets : new WindowInsetsSnapshot(insets));
    }
}
