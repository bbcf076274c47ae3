/*
 * Stores the value as the view model's geometry scale override, then calls showResultText with the
 * same value and key input on the main dispatcher and hands its result to handleResultError.
 * ApplyValueCoroutine holds the arguments so that call can be launched as a suspend block over a
 * scope.
 */
package app.commandline

import app.actions.showResultText
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CommandLineViewModel.applyValue(value: Double, keyInput: String) {
    // Assigned before switching to the main dispatcher, so the override is already set when
    // showResultText runs.
    geometryScaleOverride = value
    handleResultError(
        withContext(
            Dispatchers.Main
        ) { showResultText(keyInput, value) }
    )
}

/** [applyValue] as a coroutine block: the MText dialog's OK applies the height and text typed. */
class ApplyValueCoroutine(
    private val viewModel: CommandLineViewModel,
    private val value: Double,
    private val keyInput: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.applyValue(value, keyInput)
}
