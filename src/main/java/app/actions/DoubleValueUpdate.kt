package app.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The sysvar palette's angle pick as a coroutine block: kind 0 saves [value] as the polar
 * increment angle (POLARANG) through [savePolarAngle].
 */
class DoubleValueUpdate(
    private val viewModel: DraftingSettingsViewModel,
    private val value: Double,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        savePolarAngle(viewModel, value)
    }
}
