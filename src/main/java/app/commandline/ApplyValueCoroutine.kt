package app.commandline

import app.actions.showResultText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CommandLineViewModel.applyValue(value: Double, keyInput: String) {
    // Assigned before the command runs, so it stays set even when the command reports an error.
    geometryScaleOverride = value
    handleResultError(
        withContext(
            Dispatchers.Main
        ) { showResultText(keyInput, value) }
    )
}
