package app.xrefs

import app.cad.command.XrefEntry as Xref
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nf.a_2
import nf.b_2

// Mode 0 loads the drawing's xrefs into the view model; any other mode initializes the resolver.
class XrefListLoader(private val viewModel: XrefViewModel, private val mode: Int) {

    suspend fun load() {
        if (mode == 0) {
            val registry = viewModel.drawingLocal.xrefRegistry
            // loadXrefs runs on Main. A b_2 result replaces xrefList; an a_2 result is only
            // reported, so xrefList keeps its old value.
            when (val res = withContext(Dispatchers.Main) { registry.loadXrefs() }) {
                is b_2 -> viewModel.xrefList.value = res.a as List<Xref>
                is a_2 -> av.c_2.a.c(res.a as CanvasException)
            }
        } else {
            viewModel.resolver.connect()
        }
    }
}
