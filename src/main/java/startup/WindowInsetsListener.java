package startup;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a screen clear of the system bars: mode 4 pads the view by the system bar insets. The
 * insets are returned unconsumed, so child views still receive them.
 */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final int mode;

    public WindowInsetsListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }
}
