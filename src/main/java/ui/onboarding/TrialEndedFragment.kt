/*
 * Shows a non-cancelable trial-ended dialog built on BaseDialogFragment. Attaching takes a
 * SubscriptionManager from the service component and locks phones to portrait, and detaching
 * releases the lock. Once the view exists, the manager's status is observed through a
 * FunctionObserver wrapping DispatchLambda with tag 6. The primary and secondary buttons get
 * TrialEndedClickListener with tags 0 and 1.
 */
package ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import app.ui.binding.TrialEndedBinding
import subscription.SubscriptionManager
import app.device.DeviceUtils
import app.viewbinding.viewBinding
import app.cloud.ui.CloudSourcesViewModel
import app.request.DispatchLambda
import ui.canvas.animation.FunctionObserver
import ui.dialog.BaseDialogFragment

class TrialEndedFragment : BaseDialogFragment(true, true) {

  lateinit var subscriptionManager: SubscriptionManager

  private val binding by viewBinding(TrialEndedBinding::bind)
  val viewModel: CloudSourcesViewModel by viewModels()

  override fun onAttach(context: Context) {
     super.onAttach(context)
     val userComponent = (this.requireActivity().application as AutocadApplication).component.serviceHolder.serviceComponent
     // If no component exists, subscriptionManager stays unassigned, and the status read in
     // onViewCreated would throw.
     if (userComponent != null) {
        this.subscriptionManager = userComponent.shareLinkSource.get() as SubscriptionManager
     }

     val requiredContext: Context = this.requireContext()
     // Phones stay in portrait while this dialog is attached.
     if (DeviceUtils.isPhone(requiredContext)) {
        this.requireActivity().requestedOrientation = 1
     }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
     return inflater.inflate(R.layout.trial_ended, container, false)
  }

  override fun onDetach() {
     super.onDetach()
     val requiredContext = this.requireContext()
     if (DeviceUtils.isPhone(requiredContext)) {
        this.requireActivity().requestedOrientation = -1
     }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
     super.onViewCreated(view, savedInstanceState)
     this.setCancelable(false)
     // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, even
     // though the fragment may outlive its view.
     this.subscriptionManager.status.observe(this.viewLifecycleOwner, FunctionObserver(DispatchLambda(6, this), 1))
     // Both buttons share one listener class, and the second argument selects its behaviour.
     this.binding.primaryButton.setOnClickListener(TrialEndedClickListener(this, 0))
     this.binding.secondaryButton.setOnClickListener(TrialEndedClickListener(this, 1))
  }

  companion object
}
