package search.ui;

/**
 * SearchSuggestionProvider's companion object; the provider sets its authority and mode itself.
 */
public final class SearchSuggestionsCompanion {
}
