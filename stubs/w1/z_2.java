// Compose UI's MeasureResult under a short name.
package w1;

import androidx.compose.ui.layout.MeasureResult;

public interface z_2 extends MeasureResult {
}
