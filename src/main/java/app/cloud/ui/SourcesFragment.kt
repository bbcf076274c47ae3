/*
 * Shows the file manager's start screen: a list of connected cloud sources and a list of recent
 * files, both fed by the shared view model's live data. onAttach pulls the services from the
 * application's service component. When that component is absent the activity finishes, and
 * onViewCreated returns early through its featureFlagManager check. onViewCreated builds the
 * lists, or the error layout when the BUNDLE_IS_ERROR argument is true, and wires the search, tab
 * and exit observers in both cases. onDestroyView resets the search state so the next view starts
 * clear.
 */
package app.cloud.ui

import app.account.AccountStore
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.core.content.ContextCompat as ColorResources
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.evrinex.autocadws.data.prefs.FeatureFlagStore as PreferencesFeatureFlagManager
import app.ui.binding.MainLayoutBinding as FileManagerFragmentBinding
import app.ui.binding.AppBarBinding as RootAppbarBinding
import com.evrinex.autocadws.databinding.SourcesFragmentBinding
import com.evrinex.autocadws.ui.filemanager.sources.recent.RecentFilesView
import app.settings.flags.FeatureFlag
import app.settings.flags.FeatureFlagManager
import app.utils.CommonUtils
import logging.Logger
import app.analytics.NetworkMonitor
import app.filebrowser.FileListAdapter
import app.ui.binding.RecentFilesBinding
import app.filebrowser.PreviewMode
import app.main.CloudSourceKind
import app.cloud2.OfflineFileManager
import app.cloud2.SyncAnalyticsListener
import app.viewbinding.viewBinding

class SourcesFragment : CloudSourceFragment() {
    /**
     * These lateinit fields are set only in onAttach; reading one before that, or after onAttach
     * bailed out, throws UninitializedPropertyAccessException.
     */
    lateinit var cloudStorage: CloudStorage

    lateinit var accountManager: AccountStore

    lateinit var connectivityMonitor: NetworkMonitor

    lateinit var syncManager: SyncAnalyticsListener

    lateinit var downloadManager: OfflineFileManager

    lateinit var featureFlagManager: FeatureFlagManager

    lateinit var sourcesAdapter: SourcesListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val component = (requireActivity().application as AutocadApplication)
            .component
            .serviceHolder
            .serviceComponent
        // Without the component the fields stay unset, so the activity is finished instead of
        // letting the view setup fail.
        if (component == null) {
            Logger.error(IllegalStateException("Account Component not initialized!"))
            requireActivity().finish()
            return
        }

        cloudStorage = component.cloudStorage.get() as CloudStorage

        val appComponent = component.appComponent

        this.accountManager = appComponent.accountStore.get()

        // The providers hand out broader types, so each of these casts throws ClassCastException
        // if the instance is not of the expected type.
        this.connectivityMonitor = appComponent.fileStore.get() as NetworkMonitor

        this.syncManager = component.analyticsTracker.get() as SyncAnalyticsListener

        this.downloadManager = component.cacheStore.get() as OfflineFileManager

        // featureFlagManager is assigned last, which is why onViewCreated can test it alone to
        // know onAttach finished.
        this.featureFlagManager = appComponent.repository.get() as FeatureFlagManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        state: Bundle?
    ): View = inflater.inflate(R.layout.sources_fragment, parent, false)

    val binding by viewBinding(SourcesFragmentBinding::bind)

    override fun getAppBarBinding(): RootAppbarBinding = bindingAppBar

    /**
     * Binds the recent files layout inside recentFilesListView, resolved lazily through this
     * fragment's own binding.
     */
    private val bindingRecentFiles by viewBinding { RecentFilesBinding.bind(binding.recentFilesListView) }

    override fun getSecondaryBinding(): FileManagerFragmentBinding = bindingFileManager

    /**
     * Binds the parent fragment's view, so this fragment must be hosted as a child whose parent
     * already has a view.
     */
    private val bindingFileManager by viewBinding {
        FileManagerFragmentBinding.bind(requireParentFragment().requireView())
    }

    private val bindingAppBar by viewBinding { binding.appBar }

    override fun onDestroyView() {
        // postValue applies the values later on the main thread, so the next view created starts
        // with an empty, inactive search and no document filter.
        viewModel.searchState.apply {
            searchQuery.postValue("")
            isDocumentFilterActive.postValue(false)
            isSearchActive.postValue(false)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        if (!::featureFlagManager.isInitialized) return

        getAppBarBinding().appBar.setLiftOnScrollTargetViewId(R.id.contentContainer)

        // A missing arguments bundle or a missing flag counts as no error; only an explicit true
        // shows the error layout.
        if (arguments?.getBoolean("BUNDLE_IS_ERROR", false) != true) {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.errorLayout.visibility = View.GONE
            CommonUtils.doOnApplyWindowInsets(binding.contentContainer, ContentPaddingApplier.INSTANCE)
            binding.refreshLayout.run {
                isEnabled = true
                // Pull to refresh starts only when the child cannot scroll further up, or when
                // there is no child.
                setOnChildScrollUpCallback { _, child -> child?.canScrollVertically(-1) ?: false }
                setColorSchemeColors(ColorResources.getColor(requireContext(), R.color.adsk_blue_500))
                setOnRefreshListener { viewModel.refreshSources() }
            }
            binding.recentFilesListView.visibility = View.VISIBLE

            // The fifth argument reads the RECENT_FILES flag raw. Any failure falls back to false,
            // such as a manager of another type or a null or non-Boolean value.
            val recentFilesAdapter = FileListAdapter(
                true,
                PreviewMode.REGULAR,
                downloadManager,
                syncManager,
                try {
                    (featureFlagManager as PreferencesFeatureFlagManager)
                        .getRawValue(FeatureFlag.RECENT_FILES) as Boolean
                } catch (e: Exception) {
                    false
                },
                accountManager.account?.adskId,
                { SourcesEventHandler(this, 14)(it) },
                { SourcesEventHandler(this, 15)(it) },
                { _, _ -> },
                null
            )

            val recentFiles: RecentFilesView = binding.recentFilesListView
            val manager = LinearLayoutManager(context)
            bindingRecentFiles.apply {
                recentFilesList.adapter = recentFilesAdapter
                recentFilesList.layoutManager = manager
                recentFilesExpander.setOnClickListener { recentFiles.toggleConciseMode() }
            }
            // Sets the empty state once, before any recent items have arrived.
            recentFiles.updateEmptyState()

            // Both lists have nested scrolling turned off, and their item change animations are
            // disabled.
            bindingRecentFiles.recentFilesList.isNestedScrollingEnabled = false
            (bindingRecentFiles.recentFilesList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false

            viewModel.recentItems.observe(viewLifecycleOwner) { SourcesEventHandler(this, 12)(it) }

            // A second observer on the same live data hands each new list straight to the adapter.
            viewModel.recentItems.observe(viewLifecycleOwner) {
                recentFilesAdapter.p(it)
            }
            viewModel.isRefreshing.observe(viewLifecycleOwner) { SourcesEventHandler(this, 13)(it) }
            // Sources are refreshed each time the view is created, not only on a pull.
            viewModel.refreshSources()

            // The adapter receives two handler callbacks, item selection, the add-source action
            // tagged SOURCES, and loading errors.
            sourcesAdapter = SourcesListAdapter(
                cloudStorage,
                accountManager,
                connectivityMonitor,
                SourcesEventHandler(this, 8),
                SourcesEventHandler(this, 9),
                { onCloudSourceItemSelected() },
                SourcesListener { viewModel.onAddSourceClicked(CloudSourceKind.SOURCES) },
                { onCloudSourceLoadingError() }
            )

            binding.sourcesList.apply {
                isNestedScrollingEnabled = false
            }

            viewModel.sourcesList.observe(viewLifecycleOwner) { SourcesEventHandler(this, 10)(it) }
            // The trial banner, while the account's trial runs.
            viewModel.trialBannerManager.trialLiveData.observe(viewLifecycleOwner) { SourcesEventHandler(this, 11)(it) }

            binding.sourcesList.apply {
                adapter = sourcesAdapter
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
            }
            (binding.sourcesList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
            // Setting the animator to null drops all item animations. The cast above works only
            // while the default animator is a SimpleItemAnimator.
            binding.sourcesList.itemAnimator = null
        } else {
            // In the error state neither list is built, so the recent files and sources observers
            // are never registered.
            binding.refreshLayout.visibility = View.GONE
            binding.errorLayout.visibility = View.VISIBLE
        }

        // These observers run in both branches, so exit, toolbar, tabs and search stay wired on
        // the error screen too.
        viewModel.exitEvent.observe(viewLifecycleOwner) { shutdown(it) }

        getAppBarBinding().toolbar.setListener { onAppBarAction(it) }

        viewModel.searchState.selectedTab.observe(viewLifecycleOwner) { onSelectedTabChange(it) }

        viewModel.searchState.isSearchActive.observe(viewLifecycleOwner) { updateSearchBar(it) }

        viewModel.searchState.searchQuery.observe(viewLifecycleOwner) { onSearchQueryUpdate(it) }

        viewModel.searchState.isDocumentFilterActive.observe(viewLifecycleOwner) {
            showDocumentsClearButton(it)
        }

        viewModel.isEmpty.observe(viewLifecycleOwner) { onDocumentListChanged(it) }

        // Retry calls the same refresh as pull to refresh.
        binding.retryBtn.setOnClickListener { viewModel.refreshSources() }
    }

    /** Search: each tab shows its own list, recent files (0) or the sources (1). */
    fun onSelectedTabChange(tab: Int) {
        // Any tab other than 0 shows the sources; for example, tab 1 or 2 hides the recent files.
        binding.recentFilesListView.visibility = if (tab == 0) View.VISIBLE else View.GONE
        binding.sourcesList.visibility = if (tab == 0) View.GONE else View.VISIBLE
    }

    /** While a search is open the list is not pulled to refresh; closing it shows every recent file again. */
    fun updateSearchBar(isActive: Boolean) {
        binding.refreshLayout.isEnabled = !isActive
        // Re-filters with an empty query, which every name contains, so a list of five recent
        // items shows all five again.
        if (!isActive) {
            onSearchQueryUpdate("")
        }
    }

    /** Shows the recent files whose name holds [query] (all of them for an empty query). */
    fun onSearchQueryUpdate(query: String) {
        // Nothing changes until recent items have loaded. Matching ignores case, so the query
        // "dwg" keeps "Plan.DWG".
        val items = viewModel.recentItems.value ?: return
        binding.recentFilesListView.setRecentFiles(items.filter { it.item.name.contains(query, ignoreCase = true) })
    }

    /** The toolbar's clear action of the documents filter shows only while the filter is on. */
    fun showDocumentsClearButton(show: Boolean) {
        // findItem returns null when the menu has no such item, and then nothing changes.
        getAppBarBinding().toolbar.menu.findItem(R.id.clearDocumentsFilter)?.isVisible = show
    }

    /** The recent files list shows its empty text when no recent file is left. */
    fun onDocumentListChanged(isEmpty: Boolean) {
        // Only an empty list refreshes the empty state here; a non-empty list is shown through the
        // adapter.
        if (isEmpty) {
            binding.recentFilesListView.updateEmptyState()
        }
    }

    companion object
}
