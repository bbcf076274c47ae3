// Compose material's Scaffold under a short name (a, the field, is its LocalFabPlacement), in the argument order its callers use (the
// shrinker left out drawerGesturesEnabled and drawerShape; the defaults mask keeps the original
// positions: bit 15 backgroundColor, bit 16 contentColor). It hands on to the real Scaffold with
// the modifier, state, bars, floating button, background color and content that are given.
package k0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object y1_2 {
    /** LocalFabPlacement, which the Scaffold provides to its bottom bar. */
    @JvmField
    val a = FabPlacementLocal()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        modifier: Modifier?,
        scaffoldState: ScaffoldState?,
        topBar: Any?,
        bottomBar: Any?,
        snackbarHost: Any?,
        floatingActionButton: Any?,
        floatingActionButtonPosition: Int,
        isFloatingActionButtonDocked: Boolean,
        drawerContent: Any?,
        drawerElevation: Float,
        drawerBackgroundColor: Long,
        drawerContentColor: Long,
        drawerScrimColor: Long,
        backgroundColor: Long,
        contentColor: Long,
        content: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val top = topBar as Function2<Composer, Int, Unit>?
        val bottom = bottomBar as Function2<Composer, Int, Unit>?
        val fab = floatingActionButton as Function2<Composer, Int, Unit>?
        // A v0.a_2 is a lambda of several arities, which Kotlin's function-type cast reads as arity 2.
        val body: (PaddingValues, Composer, Int) -> Unit = (content as? v0.a_2)?.let { l -> { p, c, i -> l.b(p, c, i) } }
            ?: content as Function3<PaddingValues, Composer, Int, Unit>
        val scaffold: @Composable () -> Unit = {
            Scaffold(
                modifier = modifier ?: Modifier,
                scaffoldState = scaffoldState ?: rememberScaffoldState(),
                topBar = { top?.invoke(currentComposer, 0) },
                bottomBar = { bottom?.invoke(currentComposer, 0) },
                floatingActionButton = { fab?.invoke(currentComposer, 0) },
                backgroundColor = if (defaults and (1 shl 15) != 0) MaterialTheme.colors.background else Color(backgroundColor.toULong()),
                content = { padding -> body.invoke(padding, currentComposer, 0) },
            )
        }
        (scaffold as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
