package app.drawing.open

import app.filebrowser.NewFileViewModel
import app.result.Result
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import search.ui.SearchViewModel

/**
 * The folder screen's jobs as one coroutine block; Java launches each through the constructor of
 * its caller. 2 (when the screen starts) lists the folder as known here, then from its storage; 4 (after
 * an item changed) lists the folder again; 3
 * moves the chosen item into the destination folder picked for it, then lists the folder again.
 * 5 (the search screen) hands a new query to the search view model's query flow.
 */
class DrawingOpenContinuation private constructor(private val job: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: NewFileViewModel, changedItem: CloudStorageItem?, kind: Int) :
        this({ listFolder(viewModel); app.coroutines.FilesViewModelCoroutine.loadFolder(viewModel, false) })

    constructor(viewModel: NewFileViewModel, changedItem: CloudStorageItem?, completion: Continuation<*>?, kind: Int) :
        this({ listFolder(viewModel) })

    constructor(viewModel: NewFileViewModel, item: CloudStorageItem, destination: CloudStorageItem, completion: Continuation<*>?, kind: Int) :
        this({ moveItem(viewModel, item, destination) })

    constructor(viewModel: SearchViewModel, query: String, completion: Continuation<*>?, kind: Int) :
        this({ search(viewModel, query) })

    override suspend fun invoke(scope: CoroutineScope) = job()

    companion object {

        suspend fun listFolder(viewModel: NewFileViewModel) {
            showResult(viewModel, viewModel.fileRepository.removeLocalCopy(viewModel.folder), false)
        }

        // The search view model's collector debounces the queries and runs the search; the results
        // show (the initial search state ends) once the query has text.
        @Suppress("UNCHECKED_CAST")
        suspend fun search(viewModel: SearchViewModel, query: String) {
            viewModel.query = query
            viewModel.initialSearchStateDelegate.F(viewModel, query.isBlank(), SearchViewModel.delegatedProperties[0])
            (viewModel.queryFlow as kotlinx.coroutines.flow.MutableStateFlow<String>).emit(query)
        }

        // A failed move shows the general error; the listing is shown again after a move.
        suspend fun moveItem(viewModel: NewFileViewModel, item: CloudStorageItem, destination: CloudStorageItem) {
            showResult(viewModel, viewModel.fileRepository.mergeItems(item, destination), true)
        }

        private fun showResult(viewModel: NewFileViewModel, result: Result<List<CloudStorageItem>>, reportError: Boolean) {
            when (result) {
                is Result.Success -> NewFileViewModel.onItemsLoaded(viewModel, result.value)
                is Result.Failure -> {
                    val error = result.error
                    if (error is ErrorCode) {
                        NewFileViewModel.handleLoadError(viewModel, error, reportError)
                    } else if (reportError) {
                        NewFileViewModel.`showMessage$default`(viewModel, com.evrinex.autocadws.R.string.error_general, null, 30)
                    }
                }
            }
        }
    }
}
