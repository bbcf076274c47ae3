/*
 * Holds the search screen's state and the services its actions use. It keeps observable holders
 * the fragment binds to, the current and previous query, and the storage, connectivity, offline,
 * recent-file and analytics objects that SearchUiAction reads when a result is tapped.
 * Construction sets every holder and query to an empty start. It then passes a BackgroundTask, the
 * view model's scope and the main dispatcher to bp.f0_2.w.
 */
package search.ui;

import app.action.BackgroundTask;

import app.analytics.AnalyticsReporter;
import app.analytics.NetworkMonitor;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.SearchRecentSuggestions;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.k0_2;

import app.cloud2.CloudFileManager;
import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.OfflineFileManager;
import app.cloud2.RecentItemManager;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;

import app.drawing.ViewModelObservableProperty;

import app.filebrowser.PreviewMode;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchViewModel extends i1_2 {
    // Property metadata for the initialSearchState delegate
    public static final xo.e_2[] delegatedProperties;
    public final Context context;
    public final OfflineFileManager downloadManager;
    public final CloudFileManager fileRepository;
    public final NetworkMonitor connectivityMonitor;
    public final AnalyticsReporter analyticsManager;
    public final CloudStorage cloudStorage;
    public final RecentItemManager recentFileManager;
    public final SearchRecentSuggestions searchSuggestion;
    public final Uri searchSuggestionsUri;
    public final CoroutinesDispatcherProvider coroutineDispatcher;
    /**
     * Receives one ValueFlagEvent per tapped result from SearchUiAction: an item-state, refresh,
     * args or error event.
     */
    public final k0_2 itemClickEvent;
    public final k0_2 infoMessage;
    public final k0_2 emptyVisible;
    public final k0_2 mutableSearchResults;
    /**
     * searchResults, historyVisible and history are the same objects as their mutable
     * counterparts, so reading one sees writes made to the other.
     */
    public final k0_2 searchResults;
    public final k0_2 mutableHistoryVisible;
    public final k0_2 historyVisible;
    public final k0_2 loading;
    // Set together when the initial search state changes (see ViewModelObservableProperty).
    public final k0_2 emptyStateFontResultVisible;
    public final k0_2 emptyStateImageResource;
    public final k0_2 emptyStateFontVisible;
    public final k0_2 errorMessageVisible;
    /**
     * query and previousQuery both start empty, as does queryFlow.
     */
    public String query;
    public String previousQuery;
    /**
     * Starts as an empty map.
     */
    public Object currentItems;
    public final ViewModelObservableProperty initialSearchStateDelegate;
    public final k0_2 mutableHistory;
    public final k0_2 history;
    public final MutableStateFlow queryFlow;
    /**
     * The storage provider whose recent queries the history shows (the second line they were saved
     * with); null for queries saved without one.
     */
    public String providerType;

    static {
        // The name and getter signature recorded here must match getInitialSearchState, which
        // reads the delegate with delegatedProperties[0].
        qo.m_2 initialSearchState = new qo.m_2(SearchViewModel.class, "initialSearchState", "getInitialSearchState()Z", 0);
        delegatedProperties = new xo.e_2[]{initialSearchState};
    }

    public SearchViewModel(Context context, OfflineFileManager downloadManager, CloudFileManager fileRepository, NetworkMonitor connectivityMonitor, AnalyticsReporter analyticsManager, CloudStorage cloudStorage, RecentItemManager recentFileManager, SearchRecentSuggestions searchSuggestion, Uri searchSuggestionsUri, CoroutinesDispatcherProvider coroutineDispatcher) {
        super();
        this.context = context;
        this.downloadManager = downloadManager;
        this.fileRepository = fileRepository;
        this.connectivityMonitor = connectivityMonitor;
        this.analyticsManager = analyticsManager;
        this.cloudStorage = cloudStorage;
        this.recentFileManager = recentFileManager;
        this.searchSuggestion = searchSuggestion;
        this.searchSuggestionsUri = searchSuggestionsUri;
        this.coroutineDispatcher = coroutineDispatcher;
        Parcelable.Creator<PreviewMode> creator = PreviewMode.CREATOR;
        this.itemClickEvent = new k0_2();
        new k0_2();
        this.infoMessage = new k0_2();
        this.emptyVisible = new k0_2();
        this.mutableSearchResults = new k0_2();
        this.searchResults = this.mutableSearchResults;
        this.mutableHistoryVisible = new k0_2();
        this.historyVisible = this.mutableHistoryVisible;
        this.loading = new k0_2();
        this.emptyStateFontResultVisible = new k0_2();
        this.emptyStateImageResource = new k0_2();
        this.emptyStateFontVisible = new k0_2();
        this.errorMessageVisible = new k0_2();
        this.query = "";
        this.previousQuery = "";
        this.currentItems = kotlin.collections.MapsKt.emptyMap();
        this.initialSearchStateDelegate = new ViewModelObservableProperty(this);
        this.mutableHistory = new k0_2();
        this.history = this.mutableHistory;
        this.queryFlow = StateFlowKt.MutableStateFlow("");
        // Launched only after every field is assigned, since the task receives this view model.
        bp.f0_2.w(ViewModelKt.getViewModelScope(this), coroutineDispatcher.main, 0, (kotlin.jvm.functions.Function2) new BackgroundTask(this, null, 27), 2);
    }

    /** True while the query is empty: no search has run, so the history shows instead of results. */
    public final boolean getInitialSearchState() {
        // The cast and unboxing expect the delegate to hold a Boolean.
        return (Boolean) this.initialSearchStateDelegate.getValue(this, delegatedProperties[0]);
    }
}
