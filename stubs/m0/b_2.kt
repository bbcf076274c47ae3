// Stand-in for a Compose drawing modifier node under a given name: a real Modifier.Node that draws,
// whose drawing a state change invalidates (y1.f_2.m).
package m0

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode

abstract class b_2 : Modifier.Node(), DrawModifierNode
