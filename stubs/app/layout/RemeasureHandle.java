// Compose's Remeasurement under a given name: asks the layout to measure again at once.
package app.layout;

import androidx.compose.ui.layout.Remeasurement;

public interface RemeasureHandle extends Remeasurement {
}
