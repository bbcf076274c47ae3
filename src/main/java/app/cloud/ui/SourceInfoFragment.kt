/*
 * Shows a details panel for one cloud source: a provider icon, the source's display name, and a
 * provider-specific content layout inflated into a stub, under an app bar whose title shrinks as
 * it collapses. Services are pulled from the application's service component in onAttach, and the
 * source is read from the "SOURCE_ITEM" argument. Errors from the parent fragment's shared view
 * model are shown against the floating action button. The close icon pops the navigation back
 * stack.
 */
package app.cloud.ui

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.account.AccountStore
import app.analytics.LiveDataObserver
import app.cloud2.EnumType
import app.collect.DispatchLambda
import app.cloud2.AccountCredentials
import app.filebrowser.CollapsingTitleListener
import app.signin.ViewStubInflater
import app.ui3.CloudItemUtils
import app.viewbinding.viewBinding
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import app.ui.binding.SourceInfoBinding as SourceInfoFragmentBinding
import com.evrinex.autocadws.utilities.FabView

class SourceInfoFragment : Fragment() {

    companion object {}

    val binding: SourceInfoFragmentBinding by viewBinding(SourceInfoFragmentBinding::bind)

    /** The file manager's view model, which the panel's disconnect goes through. */
    val viewModel: CloudSourcesViewModel by viewModels(ownerProducer = { requireParentFragment() })

    lateinit var cloudStorage: CloudStorage
    lateinit var accountManager: AccountStore
    lateinit var source: CloudStorageItem

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The assertion throws if the service component is not yet created when the fragment
        // attaches.
        val serviceComponent =
            (requireActivity().application as AutocadApplication).component
                .serviceHolder
                .serviceComponent!!

        cloudStorage = serviceComponent.cloudStorage.get() as CloudStorage

        accountManager = serviceComponent.appComponent.accountStoreProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is required; a missing or differently typed value makes the cast fail and
        // onCreate throws.
        source = requireArguments().get("SOURCE_ITEM") as CloudStorageItem
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.source_info_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        source = requireArguments().get("SOURCE_ITEM") as CloudStorageItem
        val fab: FabView = view.findViewById(R.id.fab)
        // Errors are observed with the view lifecycle, so observation stops when the view is
        // destroyed.
        viewModel.errorEvent.observe(viewLifecycleOwner, LiveDataObserver(DispatchLambda(view, 25, fab)))

        val sourceItem: CloudStorageItem = source
        val CONTENT_LAYOUT: Int
        // Forge sources get their own content layout; every other provider shares the generic one.
        when (CloudItemUtils.getProviderEnum(sourceItem)) {
            EnumType.FORGE -> CONTENT_LAYOUT =
                R.layout.acad_source_info_content
            else -> CONTENT_LAYOUT =
                R.layout.source_info_content
        }

        with(binding) {
            icon.setImageResource(
                when (val provider = CloudItemUtils.getProviderEnum(source)) {
                    EnumType.FORGE -> {
                        // For Forge, a flag swaps in a different logo; other providers use their
                        // enum's icon.
                        if (AccountCredentials.formaEnabled) R.drawable.logo_forma_data_management
                        else provider.iconRes
                    }
                    else -> provider.iconRes
                }
            )
            contentStub.setOnInflateListener(ViewStubInflater(this@SourceInfoFragment, 1))
            // The layout and the inflate listener must both be set before inflate, so the listener
            // sees the inflated content.
            contentStub.layoutResource = CONTENT_LAYOUT
            contentStub.inflate()
            toolbar.setNavigationIcon(R.drawable.close_vector)
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
        // Converts dips to pixels for the current screen; at density 2.0, 54 dip becomes 108
        // pixels and 24 dip becomes 48.
        val COLLAPSED_IMAGE_FINAL_SCALE = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54f, resources.displayMetrics)
        val COLLAPSED_TITLE_FINAL_SCALE = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics)

        binding.title.text = CloudItemUtils.getDisplayName(
            source,
            cloudStorage
        )

        binding.appBar.addOnOffsetChangedListener(
            CollapsingTitleListener(this, COLLAPSED_IMAGE_FINAL_SCALE, COLLAPSED_TITLE_FINAL_SCALE, 1)
        )
    }
}
