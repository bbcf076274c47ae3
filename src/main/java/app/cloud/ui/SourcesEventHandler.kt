/*
 * Acts as a single function object whose integer kind, fixed at construction, selects the
 * sources-screen job each call performs, so what value must hold depends entirely on kind. Kinds 0
 * to 2 build and return view bindings, and every other kind updates the screen or the view model
 * and returns Unit. Each branch casts value unchecked to the type it expects, so passing the wrong
 * type for a kind throws at runtime. The branches reach state only through the fragment and its
 * viewModel, and the recent-file branch either opens a file, starts a provider connection, or
 * reports a failure.
 */
package app.cloud.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsReporter
import app.analytics.ValueFlagEvent
import app.cloud2.CloudProviderInfo
import app.cloud2.ExtendedCloudItem
import app.cloud2.FileManagerItemActions
import app.cloud2.ItemLoadedState
import app.cloud2.RecentStatus
import app.cloud2.SourceListItem
import app.di.BannerData
import app.errors.ErrorReason
import app.infobar.InfoBarMessageData
import app.infobar.MessageType
import app.main.CloudSourceKind
import app.main.FileManagerFragment
import app.actions.openCloudItem
import app.settings.flags.FeatureFlag
import app.ui.binding.AppBarBinding
import app.ui.binding.MainLayoutBinding
import app.ui.binding.RecentFilesBinding
import app.ui3.CloudItemUtils
import app.web.UrlOpener
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import kotlinx.coroutines.launch

class SourcesEventHandler(val fragment: SourcesFragment, val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Any kind outside 0 to 14, negative values included, falls to the else branch, which
        // treats value as a recent ExtendedCloudItem.
        when (kind) {
            // Kinds 0 to 2 ignore value and bind over existing views: the fragment's app bar, the
            // parent fragment's root view, and the recent-files list.
            0 -> {
                return AppBarBinding.bind(fragment.binding.appBar.root)
            }
            1 -> {
                // requireParentFragment and requireView throw if there is no parent or the parent
                // has no view yet, so kind 1 needs an attached, created parent.
                return MainLayoutBinding.bind(fragment.requireParentFragment().requireView())
            }
            2 -> {
                return RecentFilesBinding.bind(fragment.binding.recentFilesListView)
            }
            3 -> {
                // value must be a non-null Boolean: true attaches the survey banner manager to the
                // csat view and passes it the guest flag, while false detaches it and hides the
                // layout.
                val show = value as Boolean
                if (show) {
                    val csat = fragment.getAppBarBinding().csatView
                    val listener = fragment.viewModel.surveyBannerManager
                    csat.viewModel = listener
                    fragment.getAppBarBinding().csatView.setData(fragment.viewModel.surveyBannerManager.isGuest)
                } else {
                    val csat = fragment.getAppBarBinding().csatView
                    csat.viewModel = null
                    csat.shouldShow = false
                    csat.setLayoutVisibility(false)
                }
                return Unit
            }
            4 -> {
                val open = value as Boolean
                if (open) {
                    val activity = fragment.requireActivity()
                    val featureFlagConfig = fragment.viewModel.surveyBannerManager.featureFlagConfig
                    // The config is cast to FeatureFlagStore and the raw SurveyUrl value to
                    // String; false does nothing.
                    UrlOpener.open(activity, (featureFlagConfig as FeatureFlagStore).getRawValue(FeatureFlag.SurveyUrl) as String)
                }
                return Unit
            }
            5 -> {
                val url = value as String
                // An empty string opens nothing; any other string is opened as given.
                if (url.length > 0) {
                    val activity = fragment.requireActivity()
                    UrlOpener.open(activity, url)
                }
                return Unit
            }
            6 -> {
                val show = value as Boolean
                if (show) {
                    val fragments = fragment.requireActivity().supportFragmentManager.fragments
                    val fileManagerFragment = fragments.firstOrNull { it is FileManagerFragment }
                    if (fileManagerFragment != null) {
                        // This runs only for true when a FileManagerFragment exists. Reading its
                        // content fragment as a SourcesFragment is the test: on success only
                        // av.c_2.a.e is called, and if the read throws for any reason the survey
                        // view is hidden in the same three steps as kind 3.
                        try {
                            val sourceFragment: SourcesFragment =
                                (fileManagerFragment as FileManagerFragment).binding.fileManagerContent.getFragment()
                            av.c_2.a.e("sourceFragment $sourceFragment is on the top")
                        } catch (e: Exception) {
                            val csat = fragment.getAppBarBinding().csatView
                            csat.viewModel = null
                            csat.shouldShow = false
                            csat.setLayoutVisibility(false)
                        }
                    }
                }
                return Unit
            }
            7 -> {
                // Nullable: null leaves the banner untouched, true shows it with the
                // license-verification error message, false hides it.
                val show = value as Boolean?
                if (show != null) {
                    fragment.getAppBarBinding().bannerInfoBar.visibility = if (show) View.VISIBLE else View.GONE
                    if (show) {
                        val infoBar = fragment.getAppBarBinding().bannerInfoBar
                        val infoBarManager = fragment.viewModel.infoBarManager
                        infoBar.setData(
                            infoBarManager.createBannerConfig(
                                InfoBarMessageData(MessageType.TFLEX_LICENSE_VERIFICATION_ERROR, null, 0, null)
                            )
                        )
                    }
                }
                return Unit
            }
            8 -> {
                val item = value as CloudStorageItem
                val viewModel = fragment.viewModel
                val activity = fragment.activity as AppCompatActivity
                // The selection runs in viewModelScope on the io dispatcher, so this branch
                // returns Unit before the work finishes.
                viewModel.viewModelScope.launch(
                    viewModel.coroutineDispatcher.io,
                    block = { CloudItemSelectCoroutine(viewModel, item, activity)() }
                )
                return Unit
            }
            9 -> {
                val item = value as CloudStorageItem
                val viewModel = fragment.viewModel
                // Sets a CloudProviderInfo event for the item, then reports the click with the
                // item's provider label under "Cloud Service", the pairs passed through bo.c0_2.G.
                viewModel.events.value = ValueFlagEvent(CloudProviderInfo(item))
                val analyticsManager = viewModel.analyticsManager
                val source = CloudItemUtils.getProviderLabel(item, viewModel.accountManager)
                val params = arrayOf(Pair("Cloud Service", source))
                AnalyticsReporter.reportSystemEvent(
                    analyticsManager,
                    R.string.event_system_event_cloud_cloud_provider_info_button_click,
                    bo.c0_2.G(*params)
                )
                return Unit
            }
            10 -> {
                val list = value as List<SourceListItem>
                // notifyDataSetChanged forces every row to rebind even when the diff finds no
                // change, and cloud rows read mapping status and connectivity only at bind time.
                fragment.sourcesAdapter.submitList(list)
                fragment.sourcesAdapter.notifyDataSetChanged()
                return Unit
            }
            11 -> {
                val bannerData = value as BannerData
                // Visibility follows bannerData.show; only a shown banner is built, with daysLeft
                // as the trial-end counter's message, and given a listener.
                fragment.getAppBarBinding().bannerInfoBar.visibility = if (bannerData.show) View.VISIBLE else View.GONE
                if (bannerData.show) {
                    val viewModel = fragment.viewModel
                    val message = bannerData.daysLeft
                    val infoBarManager = viewModel.infoBarManager
                    val bannerConfig = infoBarManager.createBannerConfig(
                        InfoBarMessageData(MessageType.TRIAL_END_DAYS_COUNTER, null, 0, message)
                    )
                    fragment.getAppBarBinding().bannerInfoBar.setData(bannerConfig)
                    // The banner's buttons go to the sources screen's trial actions.
                    fragment.getAppBarBinding().bannerInfoBar.listener = app.wrapper.TypedHolder(24, fragment)
                }
                return Unit
            }
            12 -> {
                val recentFiles = value as List<ExtendedCloudItem>
                val recentFilesView = fragment.binding.recentFilesListView
                recentFilesView.setRecentFiles(recentFiles)
                return Unit
            }
            13 -> {
                val refreshing = value as Boolean
                val swipeRefreshLayout = fragment.binding.refreshLayout
                swipeRefreshLayout.isRefreshing = refreshing
                return Unit
            }
            14 -> {
                val recentItem = value as ExtendedCloudItem
                val viewModel = fragment.viewModel
                val activity = fragment.requireActivity() as AppCompatActivity
                val logger = av.c_2.a
                logger.e(
                    "Open recent file item: providerType=" + recentItem.cloudStorageItem.providerType +
                        " status=" + recentItem.recentFileStatus +
                        " isNew=" + CloudItemUtils.isNewItem(recentItem.cloudStorageItem) +
                        " isRefreshing=" + viewModel.isRefreshing.value
                )
                val recentStatus = recentItem.recentFileStatus
                // A null status becomes -1; otherwise the status ordinal goes through the switch
                // map. Cases 1 and 2 open the file, 3 takes the connect path, and anything else,
                // -1 included, only passes an exception to logger.c.
                val statusCase = if (recentStatus == null) -1 else StatusSwitchMaps.`$SwitchMap$app$cloud2$AccountCredentials`[recentStatus.ordinal]
                if (statusCase != 1 && statusCase != 2) {
                    if (statusCase != 3) {
                        logger.c(Exception("Invalid recent file status"))
                    } else if (!viewModel.connectivityMonitor.connected) {
                        viewModel.showOfflineError()
                    } else {
                        val providerType = CloudItemUtils.getSourceProviderType(recentItem.cloudStorageItem)
                        // Provider ordinals 0, 1 and 8 should not reach here: each passes an
                        // exception to logger.c, then falls through to the failure report below.
                        // Ordinals 2 to 7 start a connection instead.
                        when (providerType.ordinal) {
                            0 -> logger.c(Exception("The Local provider is not connected"))
                            1 -> logger.c(Exception("The ACAD provider should be connected by default, should NOT in disconnected status"))
                            2, 3, 4, 5, 6, 7 -> {
                                // The pending item is set before connectSource and cleared if it
                                // throws, with the failure reported there; the early return then
                                // skips the shared report below, so one attempt never reports
                                // twice.
                                viewModel.pendingConnectItem = recentItem.cloudStorageItem
                                try {
                                    viewModel.connectSource(activity, providerType, CloudSourceKind.SOURCES)
                                } catch (e: Throwable) {
                                    viewModel.pendingConnectItem = null
                                    viewModel.reportRecentFileFailure(recentItem.cloudStorageItem, ErrorReason.FAILED_TO_CONNECT_SOURCE_PROVIDER, false)
                                }
                                return Unit
                            }
                            8 -> logger.c(Exception("The Share Link provider is invalid for Recent File"))
                            else -> throw NoWhenBranchMatchedException()
                        }
                        viewModel.reportRecentFileFailure(recentItem.cloudStorageItem, ErrorReason.FAILED_TO_CONNECT_SOURCE_PROVIDER, false)
                    }
                } else {
                    val recentFile = recentItem.cloudStorageItem
                    // Cases 1 and 2 open the file on the main dispatcher, where the open sets its events' values.
                    viewModel.viewModelScope.launch(
                        viewModel.coroutineDispatcher.main,
                        block = { openCloudItem(viewModel, recentFile, true) }
                    )
                }
                return Unit
            }
            else -> {
                val recentItem = value as ExtendedCloudItem
                val viewModel = fragment.viewModel
                // Local files get OPEN_DRAWING whatever their status, remote items not
                // DISCONNECTED get DEFAULT, and disconnected remote items can only be removed; a
                // null status counts as not DISCONNECTED.
                val actions = if (CloudItemUtils.isLocalFile(recentItem.cloudStorageItem)) {
                    FileManagerItemActions.OPEN_DRAWING
                } else if (recentItem.recentFileStatus != RecentStatus.DISCONNECTED) {
                    FileManagerItemActions.DEFAULT
                } else {
                    FileManagerItemActions.REMOVE_ONLY
                }
                viewModel.itemActions.m(actions)
                viewModel.events.value = ValueFlagEvent(ItemLoadedState(recentItem.cloudStorageItem))
                return Unit
            }
        }
    }
}
