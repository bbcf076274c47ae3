package app.xrefs

import app.cad.command.XrefEntry as Xref
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.action.BackgroundTask
import app.result.Result.Failure
import app.result.Result.Success

// Mode 0 loads the drawing's xrefs into the view model; any other mode initializes the resolver.
class XrefListLoader(private val viewModel: XrefViewModel, private val mode: Int) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** As a block to launch: the coroutine supplies its own continuation. */
    constructor(viewModel: XrefViewModel, completion: kotlin.coroutines.Continuation<*>?, mode: Int) : this(viewModel, mode)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        if (mode == 0) {
            val registry = viewModel.drawingLocal.xrefRegistry
            // The xrefs load on Main through the drawing's sync (BackgroundTask 19), which hands
            // them to the sync's listeners as well. A success replaces xrefList; a failure is only
            // reported, so xrefList keeps its old value.
            when (val res = withContext(Dispatchers.Main, BackgroundTask(registry, null, 19)) as app.result.Result<*>) {
                is Success -> viewModel.xrefList.value = res.value as List<Xref>
                is Failure -> av.c_2.a.c(res.error as CanvasException)
            }
        } else {
            viewModel.resolver.connect()
        }
    }
}
