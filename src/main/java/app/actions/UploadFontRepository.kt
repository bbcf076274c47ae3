package app.actions

import app.cad.command.AcadColor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The suspend block the colour list launches when a background colour is picked: it applies
 * [color] to the model space background (kind 0) or the paper space one (any other kind) through
 * [ColorSettingUpdater].
 */
class UploadFontRepository(
    private val viewModel: PalettesViewModel,
    private val color: AcadColor,
    completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    private val body: suspend CoroutineScope.() -> Any? = { ColorSettingUpdater(viewModel, color, kind).update() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, completion as Continuation<Any?>)
}
