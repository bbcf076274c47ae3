/*
 * Provides recent search suggestions through the platform's recent-suggestions provider, set up
 * with this authority and a mode value.
 */
package com.evrinex.autocadws.ui.filemanager.search;

import android.content.SearchRecentSuggestionsProvider;

import search.ui.SearchSuggestionsCompanion;

public final class SearchSuggestionProvider extends SearchRecentSuggestionsProvider {
    public static final SearchSuggestionsCompanion Companion = new SearchSuggestionsCompanion();

    public SearchSuggestionProvider() {
        // Mode 3 combines the query-recording flag (1) with the two-line flag (2).
        setupSuggestions("com.evrinex.autocadws.ui.filemanager.search.SearchSuggestionProvider", 3);
    }
}
