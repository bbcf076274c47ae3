package y8

import android.view.View
import com.evrinex.autocadws.ui.filemanager.trial.TrialDaysCounterBannerView

/** The banner's dismiss button: tells the banner's listener, if it has one. */
class DismissClickListener(private val banner: TrialDaysCounterBannerView) : View.OnClickListener {
    override fun onClick(view: View) {
        banner.listener?.onDismiss()
    }
}
