package ui.scroll2

import app.result.Result.Failure
import app.result.Result.Success
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import errors.describe
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import search.ui.SearchViewModel

/**
 * Turns a search query into the flow of its results: nothing for a blank query, otherwise the
 * items of every source whose names match it, asked of the servers while online and of the local
 * copies offline. A source whose search fails is logged and left out.
 */
class SearchResultsLoader(
    private val viewModel: SearchViewModel,
    completion: Continuation<*>?,
) : suspend (Any?) -> Flow<List<CloudStorageItem>> {

    /** [query] is the query text, as the view model's query flow holds it. */
    override suspend fun invoke(query: Any?): Flow<List<CloudStorageItem>> = flow {
        val text = query as String
        if (text.isBlank()) {
            emit(emptyList())
            return@flow
        }
        viewModel.loading.j(true)
        val repository = viewModel.fileRepository
        val online = viewModel.connectivityMonitor.connected
        val found = ArrayList<CloudStorageItem>()
        when (val sources = repository.getSources()) {
            is Success -> for (source in sources.value) {
                when (val result = repository.queryMappingItems(source.mappingName, text, online)) {
                    is Success -> found.addAll(result.value)
                    is Failure -> av.c_2.a.c(IllegalStateException(result.error.describe()))
                }
            }
            is Failure -> av.c_2.a.c(IllegalStateException(sources.error.describe()))
        }
        emit(found)
    }
}
