/*
 * Connects a Forge data-management mapping for an account. It builds request parameters, including
 * serialized CORE and BIM360 hub types and a profile URL chosen by a feature flag, then asks the
 * file repository to create the item with provider "FORGE_DM". Success reports the connection to
 * analytics and falls through to the shared tail, which reloads recents, opens any pending share
 * link and stops loading. Failure posts a single event chosen from the error and the pending share
 * link, reports the failure, stops loading, and returns early so the tail is skipped.
 */
package app.cloud.ui

import app.analytics.ValueFlagEvent
import app.cloud2.EmptyEventA
import app.cloud2.ProviderKind
import app.cloud2.RetryAction
import app.cloud2.ShareLinkNoPermission
import app.settings.flags.FeatureFlag
import app.ui3.CloudItemUtils
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import app.cloud2.AccountCredentials as BrandFlags
import com.evrinex.autocad.crosscloudfs.forge.ForgeProvider
import com.evrinex.autocad.crosscloudfs.forge.HubTypeEntry
import com.evrinex.autocad.services.auth.model.Account
import com.evrinex.autocadws.R
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import app.result.Result.Failure
import app.result.Result.Success

class ForgeHubLoader(
    private val account: Account,
    private val mapping: ProviderKind,
    private val viewModel: CloudSourcesViewModel
) {
    suspend fun run() {
        // The spread turns the two hub entries into a list, and ForgeProvider produces the string
        // that is sent as forge_hub_types.
        val hubTypes = ForgeProvider.serializeHubTypes(
            listOf(*arrayOf(HubTypeEntry.CORE, HubTypeEntry.BIM360))
        )
        val flagStore = viewModel.featureFlag
        val profileFlag = FeatureFlag.OXYGEN_USER_PROFILE
        // The cast throws if featureFlag is some other implementation. A null raw value is treated
        // as false below, so the regular user-profile endpoint is used.
        val useOxygenProfile = (flagStore as FeatureFlagStore).getRawValue(profileFlag) as Boolean?
        // The flag selects which endpoint serves the user profile
        val userProfileUrl = if (useOxygenProfile ?: false) viewModel.oxygenEndpoint else viewModel.userProfileEndpoint
        val accountId = account.id.toString()
        val mappingId = mapping.type
        // A null adskId is still sent as a user_id entry, holding an empty string, rather than
        // leaving the key out.
        val adskId = account.adskId
        // max_paging_count travels as the string "5". base_url is always the oxygen endpoint,
        // whichever profile URL the flag picked.
        val eventParams = mapOf(
            Pair("account_id", accountId),
            Pair("user_email", account.email),
            Pair("mapping_id", mappingId),
            Pair("forge_hub_types", hubTypes),
            Pair("max_paging_count", 5.toString()),
            Pair("base_url", viewModel.oxygenEndpoint),
            Pair("user_profile_url", userProfileUrl),
            Pair("user_id", adskId ?: "")
        )
        // The second argument is the fixed "FORGE_DM" rather than the account id, which reaches
        // the repository only through eventParams.
        val result = viewModel.fileRepository.createMappedItem(
            mappingId, "FORGE_DM", eventParams, emptyMap<String, String>()
        )
        when (result) {
            is Success -> {
                // The value is not asserted non-null here and is handed to getProviderLabel as it
                // is.
                val item = result.value
                viewModel.analyticsManager.reportConnectToCloud(
                    CloudItemUtils.getProviderLabel(item, viewModel.accountManager)
                )
            }
            is Failure -> {
                val error = result.error as ErrorCode
                // NO_HUBS takes priority even when a share link is pending. Otherwise a pending
                // link gets the no-permission dialog and everything else gets a RetryAction.
                if (CloudItemUtils.getInternalMessage(error) == ForgeProvider.ForgeErrorCode.NO_HUBS.name) {
                    viewModel.events.postValue(ValueFlagEvent(EmptyEventA()))
                } else if (viewModel.pendingShareUri != null) {
                    // formaEnabled picks the Forma DM strings for both title and body, otherwise
                    // the ACC strings. The button text is the ok string either way.
                    val resourceId = if (BrandFlags.formaEnabled) {
                        R.string.shareLink_formaDM_noPermission_title
                    } else {
                        R.string.shareLink_ACC_noPermission_title
                    }
                    val title = viewModel.context.getString(resourceId)
                    val body = viewModel.context.getString(
                        if (BrandFlags.formaEnabled) {
                            R.string.shareLink_formaDM_noPermission_body
                        } else {
                            R.string.shareLink_ACC_noPermission_body
                        }
                    )
                    val button = viewModel.context.getString(R.string.ok)
                    viewModel.events.postValue(ValueFlagEvent(ShareLinkNoPermission(title, body, button)))
                } else {
                    viewModel.events.postValue(ValueFlagEvent(RetryAction()))
                }
                viewModel.reportConnectFailure(mapping.displayName(), CloudItemUtils.describeError(error))
                viewModel.stopLoading()
                // Returning here skips the tail below, so after a failure recents are not reloaded
                // and pendingShareUri stays set.
                return
            }
        }

        // Reached only after Success.
        viewModel.reloadRecents(false)
        viewModel.pendingShareUri?.let { viewModel.pendingShareUri = null; viewModel.openShareLink(it) }
        viewModel.stopLoading()
    }
}
