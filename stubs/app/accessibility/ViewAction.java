// Stand-in for AndroidX's AccessibilityViewCommand under the renamed name the app implements:
// perform hands the view on to settleSideSheet (the arguments are not used by the app's command).
package app.accessibility;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public interface ViewAction extends AccessibilityViewCommand {
    boolean settleSideSheet(View view);

    @Override
    default boolean perform(View view, CommandArguments arguments) {
        return settleSideSheet(view);
    }
}
