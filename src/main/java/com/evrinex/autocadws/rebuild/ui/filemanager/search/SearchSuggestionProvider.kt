/*
 * Registers a recent-search-suggestions provider under a fixed authority, saving each query in
 * two-line mode.
 */
package com.evrinex.autocadws.rebuild.ui.filemanager.search

import android.content.SearchRecentSuggestionsProvider

class SearchSuggestionProvider :
        SearchRecentSuggestionsProvider() {
    init {
        setupSuggestions(AUTHORITY, MODE)
    }

    companion object {
        const val AUTHORITY =
                "com.evrinex.autocadws.rebuild.ui.filemanager.search.SearchSuggestionProvider"
        /**
         * DATABASE_MODE_2LINES is only accepted together with DATABASE_MODE_QUERIES, so both flags
         * are ORed into the mode.
         */
        const val MODE: Int = SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES or
                SearchRecentSuggestionsProvider.DATABASE_MODE_2LINES
    }
}
