// Stand-in for compose-foundation's focusable pinnable-container node under a short name: a real
// Modifier.Node that reads composition locals (LocalPinnableContainer) through y1.f_2.i.
package y;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;

public class e0_2 extends Modifier.Node implements CompositionLocalConsumerModifierNode {
}
