// Stand-in for Compose foundation's vertical scroll modifier under a short name: Modifier.verticalScroll
// on a scroll position, handing on to the real one.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import scrolling.ScrollPosition
import ui.UiModifier

class d_2(position: ScrollPosition) : UiModifier by UiModifier.of(Modifier.verticalScroll(position.state))
