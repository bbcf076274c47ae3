// Renamed Modifier.Element (one element of a modifier chain), handing on to the real type.
package ui;

import androidx.compose.ui.Modifier;

public interface ModifierElement extends Modifier.Element {
}
