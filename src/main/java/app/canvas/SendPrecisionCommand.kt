/*
 * Sets angular precision (variant 0) or linear precision (any other variant) from text by
 * launching a set-variable command on the host's session.
 */
package app.canvas

import app.cad.command.SetVariableCommand
import app.cad.command.SysVarKey
import kotlinx.coroutines.CoroutineScope

internal class SendPrecisionCommand(
    private val variant: Int,
    val host: CommandHost,
    val text: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val variable =
            when (variant) {
                0 -> SysVarKey.AUPREC
                else -> SysVarKey.LUPREC
            }
        // The text is passed on as given, without any parsing here.
        return host.session.launchCoroutine(SetVariableCommand(text, variable))
    }
}
