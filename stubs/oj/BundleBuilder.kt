// Stand-in for library statics merged under a renamed name: bundleOf (androidx.core.os) and the
// Box composable (androidx.compose.foundation.layout), handing on to the real ones.
package oj

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import pairs.EventParam

object BundleBuilder {
    /** bundleOf(key to value, ...): each param's first half is the key. */
    @JvmStatic
    fun bundleOf(vararg params: EventParam): Bundle =
        androidx.core.os.bundleOf(*params.map { it.first as String to it.second }.toTypedArray())

    /** Box(modifier) { content() }: the content runs in the box's scope. */
    @JvmStatic
    @Composable
    fun box(modifier: Modifier, content: v0.a_2) {
        Box(modifier) { content.c(this, currentComposer, 0) }
    }
}
