/*
 * Sets one system variable to a numeric id by launching a set-variable command on the host's
 * session. Variants 0 through 5 pick six named variables, and any other value falls back to
 * YUKONFEATURES.
 */
package app.canvas

import app.cad.command.SetVariableCommand
import app.cad.command.SysVarKey
import kotlinx.coroutines.CoroutineScope

internal class ReportFeatureUsage(
    private val host: CommandHost,
    private val id: Int,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val variable =
            when (variant) {
                0 -> SysVarKey.ACTIVITYINSIGHTSSUPPORT
                1 -> SysVarKey.ACTIVITYINSIGHTSVIEWEDLOGGING
                2 -> SysVarKey.DIMASSISTANTSUPPORT
                3 -> SysVarKey.FINDINCLUDEOPTIONS
                4 -> SysVarKey.FINDMATCHOMPTIONS
                5 -> SysVarKey.GRIDMAJOR
                else -> SysVarKey.YUKONFEATURES
            }
        // The id is sent as decimal text, so 42 becomes "42". The launch result is returned as is.
        return host.session.launchCoroutine(SetVariableCommand(id.toString(), variable))
    }
}
