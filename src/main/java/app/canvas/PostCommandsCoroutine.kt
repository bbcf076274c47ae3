/*
 * Posts a command string to the engine's command line with a set of post flags and suspends until
 * the engine reports success or failure. When a timeout is given, ApplyCommandLineState runs first
 * on the main dispatcher. Any result other than a Success holding Unit stops the post and is
 * returned as is.
 */
package app.canvas

import app.cad.command.CommandFlag
import logging.Logger3
import app.result.Result
import com.evrinex.autocad.engine.generated.CommandLine
import com.evrinex.autocad.engine.generated.PostStringFlags
import com.launchdarkly.sdk.android.x_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PostCommandsCoroutine(
    private val timeoutMs: Int?,
    private val host: CommandSession,
    private val commands: Set<CommandFlag>,
    private val docName: x_2,
) {
    suspend fun run(): Any? {
        if (timeoutMs != null) {
            val wait = withContext(Dispatchers.Main, ApplyCommandLineState(0, timeoutMs))
            if (wait != Result.Success(Unit)) return wait
        }
        val deferred = CompletableDeferred<Result<*>>()
        // Each CommandFlag maps through its value to a PostStringFlags. Flags that map to the same
        // entry collapse in the set.
        val stringFlags = commands.map { PostStringFlags.from(it.value) }.toSet()

        Logger3.instance.e("CommandLine: Posting command: >>> " + docName.e())
        CommandLine.INSTANCE.postString(
            docName.e(),
            stringFlags,
            { deferred.complete(Result.Success(Unit)) },
            { _, error -> deferred.complete(Result.Failure<Nothing>(error)) },
        )
        return deferred.await()
    }
}
