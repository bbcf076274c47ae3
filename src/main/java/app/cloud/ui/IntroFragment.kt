package app.cloud.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.analytics.ValueFlagEvent
import app.cloud2.CloudSource
import app.main.CloudSourceKind
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import app.ui.binding.MainLayoutBinding as FileManagerFragmentBinding
import com.evrinex.autocadws.databinding.IntroFragmentBinding
import app.ui.binding.AppBarBinding as RootAppbarBinding
import app.viewbinding.viewBinding

/**
 * Intro screen for a cloud folder, with login, signup and an optional sample folder.
 */
class IntroFragment : CloudSourceFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The account component has to be initialized before this screen is shown
        (requireActivity().application as AutocadApplication)
            .component
            .serviceHolder
            .serviceComponent!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?
    ): View = inflater.inflate(R.layout.intro_fragment, parent, false)

    val binding by viewBinding(IntroFragmentBinding::bind)

    override fun getAppBarBinding(): RootAppbarBinding = bindingAppBar

    override fun getSecondaryBinding(): FileManagerFragmentBinding = bindingFileManager

    /**
     * Requires a parent fragment whose view already exists.
     */
    private val bindingFileManager by viewBinding {
        FileManagerFragmentBinding.bind(requireParentFragment().requireView())
    }

    private val bindingAppBar by viewBinding { bindingFileManager.appBar }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)

        // The app bar lifts when introContainer scrolls.
        getAppBarBinding().appBar.setLiftOnScrollTargetViewId(R.id.introContainer)

        // Fails early when the folder argument is missing
        val collection = requireArguments()["FOLDER"] as CloudStorageItem

        // Optional. Null is passed as is to onSampleClick.
        val sample = (requireArguments()["SAMPLE_FOLDER_KEY"] as CloudStorageItem?)

        viewModel.sample.observe(viewLifecycleOwner) { onSampleLoaded(it, view) }

        viewModel.exitEvent.observe(viewLifecycleOwner) { onGetStartedClick(it) }

        getAppBarBinding().toolbar.setListener { onAppBarAction(it) }

        binding.loginButton.setOnClickListener { onLoginClick() }

        binding.signupButton.setOnClickListener { onSignupClick() }

        binding.sampleButton.setOnClickListener(CloudSourceClickListener(sample, this, view, 5))
    }

    /** The sample button shows only when a samples folder exists. */
    fun onSampleLoaded(sample: CloudStorageItem?, view: View) {
        view.findViewById<View>(R.id.sampleButton).visibility = if (sample != null) View.VISIBLE else View.GONE
    }

    /** Leaving the intro after the session ended: the same start over as the sources screen. */
    fun onGetStartedClick(event: ValueFlagEvent<Boolean>) {
        shutdown(event)
    }

    /** Log in: the cloud storages to connect are offered. */
    fun onLoginClick() {
        viewModel.onAddSourceClicked(CloudSourceKind.INTRO)
    }

    /** Sign up: the Autodesk Drive storage is created and connected for the account. */
    fun onSignupClick() {
        viewModel.connectSource(requireActivity() as AppCompatActivity, CloudSource.ADSK_DRIVE, CloudSourceKind.INTRO)
    }

    companion object
}
