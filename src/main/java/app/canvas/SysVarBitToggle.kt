/*
 * Reads one bitmask system variable, sets or clears one flag's bits in it, queues the new value to
 * be written, and returns that value. A kind of 0 selects AUTOSNAP with a SysVarMask flag, and any
 * other kind selects OSMODE with an OsnapMode flag.
 */
package app.canvas

import app.cad.command.OsnapMode
import app.cad.command.SetVariableCommand
import app.cad.command.SysVarKey
import app.cad.command.SysVarMask
import views.ViewBindings

// Sets or clears the flag's bits in the system variable and writes the new value back.
internal class SysVarBitToggle(
    private val client: SystemVariableSync,
    private val enable: Boolean,
    private val flag: Enum<*>,
    private val kind: Int,
) {
    /**
     * A failed read returns a Failure carrying the same error, while a successful read that lacks
     * the variable throws.
     */
    suspend fun toggle(): outcome.Result<Int> = when (kind) {
        0 -> client.evaluateVariables(ViewBindings.listOf(SysVarKey.AUTOSNAP)).let { result ->
            when (result) {
                is outcome.Failure -> outcome.Failure(result.error)
                is outcome.Success -> {
                    val current = result.value.firstOrNull { it.name == SysVarKey.AUTOSNAP }?.value ?: error("AUTOSNAP sysvar is missing")
                    // For example, with current 5, enabling flag 2 gives 5 or 2 = 7, and disabling
                    // flag 4 gives 5 and not 4 = 1.
                    val next = if (enable) current.toInt() or (flag as SysVarMask).flag else current.toInt() and (flag as SysVarMask).flag.inv()
                    client.owner.launchCoroutine(SetVariableCommand(next.toString(), SysVarKey.AUTOSNAP))
                    outcome.Success(next)
                }
            }
        }

        else -> client.evaluateVariables(ViewBindings.listOf(SysVarKey.OSMODE)).let { result ->
            when (result) {
                is outcome.Failure -> outcome.Failure(result.error)
                is outcome.Success -> {
                    val current = result.value.firstOrNull { it.name == SysVarKey.OSMODE }?.value ?: error("OSMODE sysvar is missing")
                    // The flag is cast to OsnapMode here, so a flag of another type throws
                    // ClassCastException.
                    val next = if (enable) current.toInt() or (flag as OsnapMode).flag else current.toInt() and (flag as OsnapMode).flag.inv()
                    client.owner.launchCoroutine(SetVariableCommand(next.toString(), SysVarKey.OSMODE))
                    outcome.Success(next)
                }
            }
        }
    }
}
