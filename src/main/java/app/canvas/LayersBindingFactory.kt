/*
 * Inserts named blocks through the command session and subscribes to changes in the engine's block
 * collection. Construction registers the engine's block event handler, then adds a change
 * callback. Insertion runs a silent -INSERT command, and only after it succeeds does it run a
 * scale step and launch a rotate.
 */
package app.canvas

import app.cad.command.BlockInfo
import app.cad.command.CommandFlag
import app.cad.command.RotateCommand
import app.cad.command.ScaleCommand
import app.cad.command.SilentCommand
import app.collect.DispatchLambda
import app.events.EventQueue
import app.result.Result
import com.evrinex.autocad.engine.generated.BlocksCollection
import java.lang.ref.WeakReference

internal class BlockInserter(
    val session: CommandSession,
) {
    val cache: EventQueue = EventQueue(8, false)
    /** The same listener queue, under the name the block palette registers with. */
    @JvmField
    val listeners: EventQueue = cache
    @JvmField
    var blocks: ArrayList<Any>? = null

    /**
     * The event handler is registered before the change callback is added.
     */
    init {
        val weakReference = WeakReference<BlockInserter>(this)
        BlocksCollection.INSTANCE.registerEventHandler()
        BlocksCollection.INSTANCE.addChangedEventsCallback(DispatchLambda(weakReference, 1, this))
    }

    suspend fun insertBlock(info: BlockInfo): Result<Unit> {
        // For blockName Door this yields a newline followed by "Door" in double quotes.
        val command = "\n\"" + info.blockName + "\""
        val blockName = SilentCommand(118, 1, "-INSERT", null, command)
        val handleResult = session.handleCommand(blockName)
        when (handleResult) {
            is Result.Success -> {
                val unit = handleResult.value
                // Runs the scale step with echo suppressed, then launches a rotate to angle 0.0
                // without waiting for its result here.
                session.runWithFlags(ScaleCommand(), CommandFlag.SUPPRESS_ECHO)
                session.launchCoroutine(RotateCommand("_ROTATE\n0.0", 0))
                return Result.Success(unit)
            }
            is Result.Failure -> {
                // On failure, scaling and rotating are skipped and the error value is passed on
                // unchanged.
                return Result.Failure(handleResult.value)
            }
        }
    }
}
