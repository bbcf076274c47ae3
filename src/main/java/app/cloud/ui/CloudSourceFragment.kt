package app.cloud.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.analytics.EventType
import app.analytics.ValueFlagEvent
import app.files.DeviceFileOpener
import app.cloud2.CloudSource
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.cloud2.FileSourceType
import app.main.FileManagerFragment
import app.ui.binding.AppBarBinding
import app.ui.binding.MainLayoutBinding
import com.evrinex.autocadws.AutocadApplication
import kotlinx.coroutines.launch
import app.intent.extractUri

abstract class CloudSourceFragment : Fragment() {
    /**
     * Owned by the parent fragment, so sibling fragments under one parent share a
     * CloudSourcesViewModel; requireParentFragment throws if this fragment is not nested.
     */
    val viewModel: CloudSourcesViewModel by viewModels(ownerProducer = { requireParentFragment() })

    abstract fun getAppBarBinding(): AppBarBinding
    abstract fun getSecondaryBinding(): MainLayoutBinding

    @JvmName("viewModelOf") fun getViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on the activity's manager but tied to viewLifecycleOwner, so it is removed
        // when this view is destroyed.
        requireActivity()
            .supportFragmentManager
            .setFragmentResultListener(
                "EXTERNAL_URI_REQUEST_KEY",
                viewLifecycleOwner
            ) { _, bundle ->
                // The start intent that RootActivity hands on: the file it carries (a link, or a file another app hands over).
                val externalUri = bundle.getParcelable<Intent>("EXTERNAL_URI_KEY")?.extractUri() ?: return@setFragmentResultListener
                // A missing trigger falls back to CLOUD.
                val provider = bundle.getParcelable<FileSourceType>("EXTERNAL_TRIGGER_KEY")?.id ?: FileSourceType.CLOUD.id
                getViewModel().openFile(
                    intent = Intent(Intent.ACTION_VIEW, externalUri),
                    request = FileSourceType.fromId(provider),
                    origin = getViewModel().sourcesOrigin,
                    item = null,
                    openInEditor = false
                )
            }
        getAppBarBinding().smallInitials.setOnClickListener { onFirstLetterClick() }
        with(getViewModel()) {
            accountManager.accountLiveData.observe(viewLifecycleOwner) { ProfileUpdateHandler(this@CloudSourceFragment, 0).invoke(it) }
            viewEventsLiveData.observe(viewLifecycleOwner) { consumeEvent(it) { onViewNewEvent(it) } }
            sourcesLiveData.observe(viewLifecycleOwner, ManualEventObserver { onViewNewEvent(it) })
            // The all-files-access dialog's "go to settings" asks for the storage permission.
            goToSettingsEvent.observe(viewLifecycleOwner, app.analytics.LiveDataObserver(ProfileUpdateHandler(this@CloudSourceFragment, 2)))
        }
    }

    /** The app bar's initials open the side menu, where the account is shown. */
    fun onFirstLetterClick() {
        (requireParentFragment() as FileManagerFragment).binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /** The app bar's menu actions are handled as the fragment's options menu items. */
    fun onAppBarAction(item: MenuItem) {
        onOptionsItemSelected(item)
    }

    /** A one-time event of the view model for this screen: a message shown, or an intent started. */
    fun onViewNewEvent(event: Any) {
        when (event) {
            is Int -> Toast.makeText(requireContext(), event, Toast.LENGTH_SHORT).show()
            is Intent -> startActivity(event)
        }
    }

    /** The "open from device" row: the system document picker, whose pick is opened in onActivityResult. */
    fun onCloudSourceItemSelected() {
        DeviceFileOpener.open(this, REQUEST_DOCUMENT_PROVIDER, EventType.OPEN_FROM_DEVICE, false)
    }

    /** The Autodesk projects row, shown while that source is not loaded: it connects the source. */
    fun onCloudSourceLoadingError() {
        viewModel.connectSource(requireActivity() as AppCompatActivity, CloudSource.FORGE, viewModel.sourcesOrigin)
    }

    /**
     * The session was signed out: the activity starts over in a new task, so sign-in shows
     * again and nothing of the old session stays on the back stack.
     */
    fun shutdown(event: ValueFlagEvent<Boolean>) {
        consumeEvent(event) { signedOut ->
            if (signedOut) {
                val activity = requireActivity()
                activity.startActivity(
                    Intent(activity, activity.javaClass).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                )
            }
        }
    }

    @Suppress("DEPRECATION")
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A cancelled picker (any result other than RESULT_OK) does nothing.
            REQUEST_DOCUMENT_PROVIDER -> {
                if (resultCode == Activity.RESULT_OK) {
                    getViewModel().openFile(
                        intent = data,
                        request = FileSourceType.SAF,
                        origin = (requireParentFragment() as FileManagerFragment).viewModel.sourcesOrigin,
                        item = null,
                        openInEditor = false
                    )
                }
            }

            // resultCode is ignored here; the permission itself is re-checked. When it is denied
            // the pending request is dropped and the refusal reported.
            REQUEST_ALL_FILE_ACCESS -> {
                if (!getViewModel().hasStoragePermission()) {
                    getViewModel().run {
                        if (pendingRequest != null) {
                            pendingRequest = null
                        }
                        analyticsManager.reportAllFileAccess(false)
                    }
                } else {
                    getViewModel().run {
                        // Launched in viewModelScope, so the fetch outlives this fragment;
                        // clearing pendingRequest stops a later result from running it again.
                        pendingRequest?.let { request ->
                            viewModelScope.launch(coroutineDispatcher.io) { request.fetchAdditionalAcadRequest() }
                            pendingRequest = null
                        }
                    }
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val autodeskAuthApi = (requireActivity().application as AutocadApplication)
            .component.serviceHolder.serviceComponent?.autodeskAuthApi
        // Without the auth API nothing here can work, so the error is logged and the activity
        // closed.
        if (autodeskAuthApi == null) { // If this is null that means we never initialized the API properly, and no further action can be taken here.
            av.c_2.a.c(IllegalStateException("Account Component not initialized!"))
            requireActivity().finish()
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_ALL_FILE_ACCESS -> {
                // An empty grantResults means the request was interrupted and counts as denial.
                if (grantResults.isNotEmpty() &&
                    grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED
                ) {
                    getViewModel().run {
                        pendingRequest?.let { request ->
                            viewModelScope.launch(coroutineDispatcher.io) { request.fetchAdditionalAcadRequest() }
                            pendingRequest = null
                        }
                    }
                } else {
                    getViewModel().run {
                        if (pendingRequest != null) {
                            pendingRequest = null
                        }
                        analyticsManager.reportAllFileAccess(false)
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * REQUEST_ALL_FILE_ACCESS is handled by both onActivityResult and
         * onRequestPermissionsResult with the same grant and deny outcomes.
         */
        const val REQUEST_DOCUMENT_PROVIDER = 1
        const val REQUEST_ALL_FILE_ACCESS = 2
    }
}
