/*
 * Shows a non-cancelable welcome dialog for the student premium type read from the
 * WelcomeMessageType argument. onCreateView inflates the layout, checks that four child views
 * exist and keeps the getStarted button. onViewCreated then wires that button to ClickHandler with
 * tag 3. Phones are held in portrait from attach to detach.
 */
package ui.onboarding

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment as u_2
import androidx.fragment.app.viewModels
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import app.device.DeviceUtils
import app.analytics.AnalyticsReporter
import app.cloud.ui.CloudSourcesViewModel
import app.clicks.ClickHandler
import views.ViewBindings as ViewFinder

class StudentWelcomeFragment : u_2() {

  lateinit var premiumType: WelcomePremiumType
  lateinit var getStarted: Button
  val viewModel: CloudSourcesViewModel by viewModels()

  override fun onAttach(context: Context) {
     super.onAttach(context)
     // The !! throws when no service component exists, unlike the other fragments here, which
     // check for null.
     val userComponent = (this.requireActivity().application as AutocadApplication).component.serviceHolder.serviceComponent!!
     val analyticsReporter = userComponent.appComponent.analyticsProvider.get() as AnalyticsReporter
     val requiredContext: Context = this.requireContext()
     // Phones stay in portrait while this dialog is attached.
     if (DeviceUtils.isPhone(requiredContext)) {
        this.requireActivity().requestedOrientation = 1
     }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
     val parcelable = this.requireArguments().getParcelable<Parcelable>("WelcomeMessageType")
     // A missing argument makes this cast throw, since null cannot become the non-null
     // WelcomePremiumType.
     this.premiumType = parcelable as WelcomePremiumType
     if (this.premiumType != WelcomePremiumType.STUDENT) {
        // dismiss() does not end this method, so the view is still inflated and returned.
        this.dismiss()
     }

     val view = inflater.inflate(R.layout.student_welcome_message, container, false)
     val layout = view as ConstraintLayout
     // Every required child must be present; the first missing one is reported.
     var missingId = R.id.getStarted
     // missingId advances before each lookup, so on failure it names the first absent view. For
     // example, with getStarted and messageContent found but messageTitle missing, the exception
     // reports messageTitle.
     val button = ViewFinder.findChildViewById(view, R.id.getStarted) as Button?
     if (button != null) {
        missingId = R.id.messageContent
        if ((ViewFinder.findChildViewById(view, R.id.messageContent) as TextView?) != null) {
           missingId = R.id.messageTitle
           if ((ViewFinder.findChildViewById(view, R.id.messageTitle) as TextView?) != null) {
              missingId = R.id.welcomeStudentImage
              if ((ViewFinder.findChildViewById(view, R.id.welcomeStudentImage) as ImageView?) != null) {
                 // getStarted is assigned only on this success path, and onViewCreated relies on
                 // it being set.
                 this.getStarted = button
                 return layout
              }
           }
        }
     }

     val resourceName = view.resources.getResourceName(missingId)
     throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onDetach() {
     super.onDetach()
     val requiredContext = this.requireContext()
     if (DeviceUtils.isPhone(requiredContext)) {
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED, undoing the portrait lock.
        this.requireActivity().requestedOrientation = -1
     }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
     super.onViewCreated(view, savedInstanceState)
     this.setCancelable(false)
     this.getStarted.setOnClickListener(ClickHandler(3, this))
  }

  companion object
}
