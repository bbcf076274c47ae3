package app.traces

import app.cad.command.ConnectedPaperInfo
import app.cad.command.SourceType
import app.cad.command.Trace2
import app.cad.command.TraceAuthor
import app.canvas.TraceManager
import com.evrinex.autocad.engine.generated.Author
import com.evrinex.autocad.engine.generated.PrimaryTrace

/**
 * The engine's answer to getPrimaryTraces: each primary trace goes into [traces] as the app's
 * Trace2 (its author first, then the contributors', each once), the list becomes the manager's,
 * the trace named by the current-trace variable becomes its primary trace, and [onFound] is told.
 * A list that cannot be read goes to [onError].
 */
class PrimaryTracesLoader(
    private val owner: TraceManager,
    private val traces: ArrayList<Trace2>,
    private val onFound: (Unit) -> Unit,
    private val onError: (Throwable) -> Unit,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        try {
            for (entry in result as List<*>) {
                val primary = entry as PrimaryTrace
                val trace = primary.primary
                val authors = ArrayList<TraceAuthor>()
                (listOf(primary.author) + primary.contributions.map { it.author })
                    .distinctBy { it.authorId }
                    .mapTo(authors) { it.toTraceAuthor() }
                val paper = trace.connectedPaper
                val connectedPaper = SourceType.entries.firstOrNull { it.name == paper.sourceType.name }
                    ?.takeIf { it != SourceType.None }
                    ?.let { ConnectedPaperInfo(paper.dwgShareUrl, it) }
                traces.add(
                    Trace2(
                        trace.traceId,
                        trace.traceName,
                        trace.layoutName,
                        trace.createdBy,
                        trace.createdAt,
                        trace.modifiedBy,
                        trace.modifiedAt,
                        authors,
                        connectedPaper,
                    )
                )
            }
        } catch (e: RuntimeException) {
            onError(e)
            return
        }
        owner.traces = traces
        owner.primaryTrace = traces.firstOrNull { it.name == owner.currentTraceName }
        onFound(Unit)
    }

    private fun Author.toTraceAuthor() = TraceAuthor(authorId, userName, firstName, lastName, avatar)
}
