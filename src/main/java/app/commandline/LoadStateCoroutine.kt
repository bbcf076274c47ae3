/*
 * Four suspend extensions on CommandLineViewModel each run one prompt or document step. Three pass
 * that step's result to handleResultError, and refreshPromptOnly drops it. LoadStateCoroutine
 * holds the view model and an integer code, so a launcher can pick any of the four as a suspend
 * block.
 */
package app.commandline

import app.engine.query.DocumentQueryCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CommandLineViewModel.cancelPromptAndHandleResult() {
    val receiver = drawing.cacheStore
    handleResultError(receiver.cancelPrompt())
}

/**
 * Same call as refreshPromptAndHandleResult, except that its result never reaches
 * handleResultError.
 */
suspend fun CommandLineViewModel.refreshPromptOnly() {
    val receiver = drawing.cacheStore
    receiver.refreshPrompt()
}

suspend fun CommandLineViewModel.loadSourceOnMain() {
    // The DocumentQueryCoroutine built here is the block run on the main dispatcher, and whatever
    // it returns goes to handleResultError.
    handleResultError(
        withContext(
            Dispatchers.Main,
            DocumentQueryCoroutine(2, null, 8)
        )
    )
}

suspend fun CommandLineViewModel.refreshPromptAndHandleResult() {
    val receiver = drawing.cacheStore
    handleResultError(receiver.refreshPrompt())
}

/** The Java launchers' form of the bodies above; [action] selects which one runs, in the order they stand here. */
class LoadStateCoroutine(
    private val viewModel: CommandLineViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
    private val action: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Codes 0, 1 and 2 map to the first three bodies; every other value, negative ones
        // included, runs refreshPromptAndHandleResult.
        when (action) {
            0 -> viewModel.cancelPromptAndHandleResult()
            1 -> viewModel.refreshPromptOnly()
            2 -> viewModel.loadSourceOnMain()
            else -> viewModel.refreshPromptAndHandleResult()
        }
    }
}
