/*
 * Shows the list of storage sources inside the picker dialog and lets the user add one by signing
 * in. It shares FilePickerViewModel with its parent fragment, so navigation and loading events
 * reach both the dialog and this list. onAttach fetches an AccountStore from the service
 * component. onViewCreated builds the list adapter from that store and does nothing when it was
 * not set. The list contents and the refresh indicator follow viewEvents, and a Login navigation
 * event restarts the activity.
 */
package filepicker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.MultiTypeAdapter
import app.account.AccountStore
import app.filebrowser.PreviewMode
import app.ui.binding.FilePickerSourcesFragmentBinding
import av.c_2
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import app.viewbinding.viewBinding
import app.utils.setupSystemInsets

class FilePickerSourcesFragment : Fragment(R.layout.file_picker_sources_fragment) {

    val binding by viewBinding(FilePickerSourcesFragmentBinding::bind)

    /**
     * The owner is the parent fragment. The dialog reads vm in its own onViewCreated before it
     * adds this fragment, so this lookup returns that existing instance, built with the dialog's
     * factory.
     */
    val vm: FilePickerViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Assigned in onViewCreated before the viewEvents observer is registered, because that
     * observer submits into it.
     */
    lateinit var sourcesAdapter: MultiTypeAdapter

    private lateinit var accountManager: AccountStore

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = requireActivity().application.let { it as AutocadApplication }
            .component
            .serviceHolder
            .serviceComponent
            ?: run {
                // On this early return, accountManager stays uninitialised, so onViewCreated
                // builds nothing.
                c_2.a.c(IllegalStateException("Account Component not initialized!"))
                requireActivity().finish()
                return
            }
        val cloudStorage = component.cloudStorage.get() as CloudStorage
        accountManager = component.appComponent.cacheLazy.get() as AccountStore
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips all setup when onAttach returned early and accountManager was never assigned.
        if (!::accountManager.isInitialized) return
        // PREVIEWMODE is required; a missing value throws here.
        val previewMode = requireArguments().getParcelable<PreviewMode>("PREVIEWMODE")!!
        binding.appBar.setLiftOnScrollTargetViewId(R.id.sourcesList)
        // The bottom system inset becomes list padding, so the last rows can scroll clear of the
        // bottom bar.
        binding.sourcesList.setupSystemInsets { bottomInset ->
            binding.sourcesList.updatePadding(bottom = bottomInset)
        }
        sourcesAdapter = MultiTypeAdapter(accountManager, FilePickerObserver(this, 0))
        binding.addButton.setOnClickListener {
            vm.signIn(FragmentManagerProxy(childFragmentManager), this)
        }
        vm.navigationEvents.observe(viewLifecycleOwner) { navigation ->
            when (navigation) {
                Login -> {
                    val activity = requireActivity()
                    activity.startActivity(
                        Intent(activity, activity.javaClass).apply {
                            // NEW_TASK together with CLEAR_TASK clears the current task and starts
                            // a fresh instance of this activity's class, which tears down the
                            // picker along with everything else.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                    )
                }

                // OpenFolder needs no action in this fragment.
                OpenFolder -> Unit
            }
        }
        vm.viewEvents.observe(viewLifecycleOwner) { events ->
            binding.refreshLayout.apply {
                // Pull-to-refresh is enabled only while loading, and the spinner mirrors
                // isLoading. When idle the list cannot be pulled to refresh.
                isEnabled = events.isLoading
                isRefreshing = events.isLoading
            }
            sourcesAdapter.submitSourcesList(events.items)
        }
        // The list starts idle until the first viewEvents value arrives.
        binding.refreshLayout.apply {
            isEnabled = false
            isRefreshing = false
        }
        binding.sourcesList.apply {
            adapter = sourcesAdapter
            layoutManager = LinearLayoutManager(context)
            // Submitted lists never resize the view, and with itemAnimator set to null, updates
            // swap rows without animating.
            setHasFixedSize(true)
            itemAnimator = null
        }
    }

    companion object : FilePickerSourcesCompanion()
}
