/*
 * Implements one click listener whose behaviour is fixed by the action integer given at
 * construction, so several buttons can share one class. The three untyped constructor values are
 * cast only inside onClick, so a wrong pairing is not caught when the listener is built, only when
 * the view is clicked. The connect branches call connectSource on the fragment's view model with
 * the activity held by a weak reference, then pop the parent back stack. The samples branch sends
 * the item to the view model's events, or reports that it is missing.
 */
package app.cloud.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R
import app.analytics.Event
import data.value.NamedValue as AnalyticsProperty
import app.cloud2.ItemDataState
import app.cloud2.AccountCredentials as ProviderTypes
import app.logging.LogHelper
import logging.Logger
import app.main.CloudSourceKind
import app.utils.CommonUtils
import java.lang.ref.WeakReference

/**
 * The action value decides how owner, reference and argument are cast. Actions 0–4 expect a
 * CloudSourceFragment, a WeakReference to an AppCompatActivity and a CloudSourceKind, and each
 * connects one provider. Any other action is Samples, which expects a CloudStorageItem?, a
 * IntroFragment and a View. A mismatched argument throws a ClassCastException.
 */
class CloudSourceClickListener(
    private val owner: Any?,
    private val reference: Any?,
    private val argument: Any?,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val fragment = owner as CloudSourceFragment
                val activityRef = reference as WeakReference<*>
                val sourceType = argument as CloudSourceKind
                val viewModel = fragment.viewModel
                // If the activity has been collected, get() returns null and the cast to the
                // non-null AppCompatActivity throws instead of connecting.
                viewModel.connectSource(activityRef.get() as AppCompatActivity, ProviderTypes.ADSK_DRIVE, sourceType)
                // The picker fragment leaves the back stack only after connectSource has been
                // called with its view model.
                fragment.parentFragmentManager.popBackStack()
            }
            // Actions 1 to 4 repeat action 0 step for step; only the ProviderTypes constant passed
            // to connectSource differs.
            1 -> {
                val fragment = owner as CloudSourceFragment
                val activityRef = reference as WeakReference<*>
                val sourceType = argument as CloudSourceKind
                val viewModel = fragment.viewModel
                viewModel.connectSource(activityRef.get() as AppCompatActivity, ProviderTypes.ONEDRIVE, sourceType)
                fragment.parentFragmentManager.popBackStack()
            }
            2 -> {
                val fragment = owner as CloudSourceFragment
                val activityRef = reference as WeakReference<*>
                val sourceType = argument as CloudSourceKind
                val viewModel = fragment.viewModel
                viewModel.connectSource(activityRef.get() as AppCompatActivity, ProviderTypes.BOX, sourceType)
                fragment.parentFragmentManager.popBackStack()
            }
            3 -> {
                val fragment = owner as CloudSourceFragment
                val activityRef = reference as WeakReference<*>
                val sourceType = argument as CloudSourceKind
                val viewModel = fragment.viewModel
                viewModel.connectSource(activityRef.get() as AppCompatActivity, ProviderTypes.DROPBBOX, sourceType)
                fragment.parentFragmentManager.popBackStack()
            }
            4 -> {
                val fragment = owner as CloudSourceFragment
                val activityRef = reference as WeakReference<*>
                val sourceType = argument as CloudSourceKind
                val viewModel = fragment.viewModel
                viewModel.connectSource(activityRef.get() as AppCompatActivity, ProviderTypes.GDRIVE, sourceType)
                fragment.parentFragmentManager.popBackStack()
            }
            else -> { //Samples
                // A nullable cast: a null owner is accepted here and leads to the error path
                // below, while a non-null value of another type still throws.
                val samplesItem = owner as CloudStorageItem?
                val fragment = reference as IntroFragment
                val view = argument as View
                // opened is Unit when the samples item exists and null otherwise; it serves only
                // as the found flag tested below.
                val opened = if (samplesItem != null) {
                    val viewModel = fragment.viewModel
                    viewModel.analyticsManager.trackEvent(
                        "Start Working: Samples Button Click",
                        emptyArray<AnalyticsProperty>().associate { it.key to it.resolveValue() },
                        false
                    )
                    // Assigned directly rather than posted, because click callbacks run on the
                    // main thread.
                    viewModel.events.value = Event(ItemDataState(samplesItem))
                    Unit
                } else {
                    null
                }
                // A missing samples item is logged and then shown to the user as the general error
                // snackbar on the clicked view.
                if (opened == null) {
                    LogHelper.logError("Samples folder not available", Logger.instance)
                    CommonUtils.showSnackbarSimple(view, R.string.error_general, null, null, 0)
                }
            }
        }
    }
}
