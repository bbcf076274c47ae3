// Compose UI's SubcomposeMeasureScope under a short name.
package w1;

import androidx.compose.ui.layout.SubcomposeMeasureScope;

public interface o0_2 extends SubcomposeMeasureScope {
}
