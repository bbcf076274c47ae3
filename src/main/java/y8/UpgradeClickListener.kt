package y8

import android.view.View
import com.evrinex.autocadws.ui.filemanager.trial.TrialDaysCounterBannerView

/** The banner's upgrade button: tells the banner's listener, if it has one. */
class UpgradeClickListener(private val banner: TrialDaysCounterBannerView) : View.OnClickListener {
    override fun onClick(view: View) {
        banner.listener?.onUpgrade()
    }
}
