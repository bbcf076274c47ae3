package app.cloud.ui

import androidx.lifecycle.MutableLiveData

/**
 * The search of the sources screens, shared through [CloudSourcesViewModel]: the query typed, whether
 * only documents are shown, whether the search bar is open and the tab selected.
 */
class SearchState {
    val searchQuery = MutableLiveData<String>()
    val isDocumentFilterActive = MutableLiveData<Boolean>()
    val isSearchActive = MutableLiveData<Boolean>()
    val selectedTab = MutableLiveData<Int>()
}
