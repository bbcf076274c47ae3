/*
 * Shows a welcome dialog that cannot be cancelled and wires its action button to ClickHandler with
 * tag 2. Attaching fetches an AnalyticsReporter from the application's service component and locks
 * phones to portrait, and detaching lets phones rotate again. The layout is inflated in
 * onCreateView and reached afterwards through the binding delegate.
 */
package ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment as u_2
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.evrinex.autocadws.databinding.FragmentWelcomeCrossPlatformDialogBinding
import app.device.DeviceUtils
import app.viewbinding.viewBinding
import app.analytics.AnalyticsReporter
import app.clicks.ClickHandler

class CrossPlatformWelcomeFragment : u_2() {

  /**
   * Bound from the view returned by onCreateView, so it is usable only from onViewCreated on.
   */
  private val binding by viewBinding(FragmentWelcomeCrossPlatformDialogBinding::bind)
  lateinit var settings: AnalyticsReporter

  override fun onAttach(context: Context) {
     super.onAttach(context)
     val userComponent = (this.requireActivity().application as AutocadApplication).component.serviceHolder.serviceComponent
     // Without a service component, settings stays unassigned and the activity is finished, yet
     // the orientation step below still runs.
     if (userComponent != null) {
        this.settings = userComponent.appComponent.analyticsProvider.get() as AnalyticsReporter
     } else {
        this.activity?.finish()
     }

     val requiredContext: Context = this.requireContext()
     // Phones stay in portrait while this dialog is attached.
     if (DeviceUtils.isPhone(requiredContext)) {
        this.requireActivity().requestedOrientation = 1
     }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
     return inflater.inflate(R.layout.fragment_welcome_cross_platform_dialog, container, false)
  }

  override fun onDetach() {
     super.onDetach()
     val requiredContext = this.requireContext()
     if (DeviceUtils.isPhone(requiredContext)) {
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED, undoing the portrait lock set in onAttach.
        this.requireActivity().requestedOrientation = -1
     }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
     super.onViewCreated(view, savedInstanceState)
     this.setCancelable(false)
     this.binding.actionButton.setOnClickListener(ClickHandler(2, this))
  }

  companion object
}
