/*
 * Posts one command string with a single post flag to the engine's command line. It suspends until
 * the success or error callback fires.
 */
package app.canvas

import app.cad.command.CommandFlag
import app.result.Result
import com.evrinex.autocad.engine.generated.CommandLine
import com.evrinex.autocad.engine.generated.PostStringFlags
import kotlinx.coroutines.CompletableDeferred

internal class PostStringCoroutine(
    private val command: String,
    private val postFlags: CommandFlag
) {
    /** Posts a value to the command line */
  suspend fun run(): Any? {
      val deferred = CompletableDeferred<Result<*>>()
      // Success carries Unit. The engine's error goes into the Failure unwrapped.
      CommandLine.INSTANCE.postString(
          command,
          setOf(PostStringFlags.from(postFlags.value)),
          { deferred.complete(Result.Success(Unit)) },
          { _, error -> deferred.complete(Result.Failure<Nothing>(error)) }
      )
      return deferred.await()
  }
}
