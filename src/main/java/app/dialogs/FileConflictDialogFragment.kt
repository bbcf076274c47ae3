/*
 * Asks the user to pick between two versions of the same cloud item, each shown with its name and
 * a relative creation time, and hands the choice to a listener when Open is pressed. onAttach
 * pulls the analytics reporter and cloud storage from the application's service component, and
 * onCreateDialog and onCancel read both, so attach must have found that component first. Both
 * versions arrive as Parcelables in the arguments bundle. Cancelling logs a user action and pops
 * the activity's back stack.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsReporter
import app.analytics.FontSpan
import app.drawing.DrawingViewModel
import app.ui3.CloudItemUtils
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import listeners.DismissClickListener

class FileConflictDialogFragment : DialogFragment() {

    /**
     * Scoped to the activity, so this dialog shares one DrawingViewModel instance with the host
     * activity and any fragment scoped the same way; it is read through value, which obtains it on
     * first access.
     */
    @JvmField val viewModel: Lazy<DrawingViewModel> = viewModels(ownerProducer = { requireActivity() })

    lateinit var cloudStorage: CloudStorage

    lateinit var analyticsManager: AnalyticsReporter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The service component is nullable. When it is present, both lateinit services are filled
        // and the method returns; otherwise the host activity is finished and neither field is
        // set, while onCreateDialog and onCancel rely on them being set.
        val adComponent = (requireActivity().application as AutocadApplication)
            .component
            .serviceHolder
            .serviceComponent
        if (adComponent != null) {
            analyticsManager = adComponent.appComponent.toolRegistry.get() as AnalyticsReporter
            cloudStorage = adComponent.cloudStorage.get() as CloudStorage
            return
        }
        activity?.finish()
    }

    /**
     * Runs when the dialog is cancelled, for example by back press or an outside touch, not when a
     * button is pressed; it logs a cancel click for the drawing-conflict component before popping
     * the back stack.
     */
    override fun onCancel(dialog: DialogInterface) {
        analyticsManager.reportUserAction(
            component = AnalyticsEnums.component.openDrawingConflict,
            actionStringId = R.string.event_key_user_action_cancel,
            AnalyticsEnums.UIObject.button,
            AnalyticsEnums.gestures.click,
            params = null,
        )
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the view model's own reporter and cloud storage rather than this fragment's fields;
        // it runs on every dialog creation, including recreation after a configuration change.
        viewModel.value.analyticsManager.reportViewLoad(
            viewId = R.string.event_key_view_open_drawing_conflict,
            type = AnalyticsEnums.viewType.dialog,
            params = AnalyticsReporter.buildFileProperties(
                item = viewModel.value.currentItemLive.value as CloudStorageItem?,
                cloudStorage = viewModel.value.cloudStorage,
                dwgFingerprint = viewModel.value.dwgFingerprintId,
                additionalParams = mapOf(
                    "Message Type" to "File Was Duplicated",
                ),
            ),
        )
        // A missing remote or local version throws IllegalStateException, so the fragment cannot
        // be shown without both versions in its arguments.
        val remoteVersion = requireArguments()
            .getParcelable<CloudStorageVersion>(REMOTE_VERSION_KEY)
            ?: throw IllegalStateException("Invalid remote item version")
        val localVersion = requireArguments()
            .getParcelable<CloudStorageVersion>(LOCAL_VERSION_KEY)
            ?: throw IllegalStateException("Invalid local item version")

        val dv = LayoutInflater.from(requireContext()).inflate(R.layout.conflict_dialog, null)
        val localVersionButton = dv.findViewById<RadioButton>(R.id.localVersion)
        val localFileNameLabel = dv.findViewById<TextView>(R.id.localFileName)
        val localModifiedDateLabel = dv.findViewById<TextView>(R.id.localModifiedDate)
        val localTapAreaView = dv.findViewById<View>(R.id.localTapArea)
        val remoteVersionButton = dv.findViewById<RadioButton>(R.id.remoteVersion)
        val remoteTitleLabel = dv.findViewById<TextView>(R.id.remoteTitle)
        val remoteFileNameLabel = dv.findViewById<TextView>(R.id.remoteFileName)
        val remoteModifiedDateLabel = dv.findViewById<TextView>(R.id.remoteModifiedDate)

        // Each tap area only checks its own radio button; the check listeners below then uncheck
        // the other one, keeping at most one selected.
        dv.findViewById<View>(R.id.remoteTapArea).setOnClickListener {
            remoteVersionButton.isChecked = true
        }
        localTapAreaView.setOnClickListener {
            localVersionButton.isChecked = true
        }
        // Unchecking the other button fires its listener with isChecked false, which does nothing,
        // so the two listeners never bounce back and forth.
        localVersionButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                remoteVersionButton.isChecked = false
            }
        }
        remoteVersionButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                localVersionButton.isChecked = false
            }
        }

        // Fill in the remote details
        // Gets the display name of the remote storage location
        val remoteRootFolder = cloudStorage.getRoot(remoteVersion.item.mappingName)
        // getRoot may return null for the item's mapping name; the title then formats with an
        // empty location instead of failing.
        val remoteLocation = remoteRootFolder?.let { CloudItemUtils.getDisplayName(it, cloudStorage) } ?: ""
        remoteTitleLabel.text =
            getString(R.string.conflict_dialog_remote_title, remoteLocation)
        remoteFileNameLabel.text = remoteVersion.item.name
        val argLintId = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.artifakt_element_bold), Typeface.BOLD)
        // TypefaceSpan accepts a Typeface only from API 28 (P), so older devices use FontSpan with
        // the same bold typeface; this one span object is then applied to both date lines.
        val androidBold = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypefaceSpan(argLintId)
        } else {
            FontSpan(0, argLintId!!)
        }

        // Format and set date modified and make the time part bold
        val dateString = DateUtils.getRelativeDateTimeString(
            requireContext(),
            remoteVersion.creationTime,
            DateUtils.DAY_IN_MILLIS,
            DateUtils.DAY_IN_MILLIS,
            DateUtils.FORMAT_SHOW_TIME
        )
        val formattedDateModified =
            getString(R.string.conflict_dialog_modified, dateString)
        val spannableString = SpannableString(formattedDateModified)
        // The bold range is the last dateString.length characters, so it matches the date only
        // when the template places the date at the end. Example: if the formatted text were
        // "Modified: Yesterday, 3:00 PM" (28 characters) with an 18-character date, the span would
        // cover 10 to 28.
        spannableString.setSpan(
            androidBold,
            spannableString.length - dateString.length,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        remoteModifiedDateLabel.text = spannableString

        // Fill in the local details
        localFileNameLabel.text = localVersion.item.name
        // Format and set date modified and make the time part bold
        val dateStringLocal = DateUtils.getRelativeDateTimeString(
            requireContext(),
            localVersion.creationTime,
            DateUtils.DAY_IN_MILLIS,
            DateUtils.DAY_IN_MILLIS,
            DateUtils.FORMAT_SHOW_TIME
        )
        val formattedDateModifiedLocal =
            getString(R.string.conflict_dialog_modified, dateStringLocal)
        val spannableStringLocal = SpannableString(formattedDateModifiedLocal)
        spannableStringLocal.setSpan(
            androidBold,
            spannableStringLocal.length - dateStringLocal.length,
            spannableStringLocal.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        localModifiedDateLabel.text = spannableStringLocal

        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
        dialogBuilder.setView(dv)
        dialogBuilder.setTitle(R.string.conflict_dialog_title)
        // The choice listener receives only the remote radio button, not the local one, along with
        // both versions.
        dialogBuilder.setPositiveButton(R.string.AD_open,
            CloudVersionChoiceListener(remoteVersionButton, this, remoteVersion, localVersion)
        )
        dialogBuilder.setNegativeButton(R.string.AD_cancel,
            DismissClickListener(this, 9)
        )

        return dialogBuilder.create()
    }

    companion object {
        private const val REMOTE_VERSION_KEY = "REMOTE_VERSION_KEY"
        private const val LOCAL_VERSION_KEY = "LOCAL_VERSION_KEY"
    }
}
