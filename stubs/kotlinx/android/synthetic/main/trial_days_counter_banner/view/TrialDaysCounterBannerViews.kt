// Stand-in for the view accessors that Kotlin's Android extensions plugin (removed from Kotlin)
// generated for the layout trial_days_counter_banner: each looks its view up by id under the view.
package kotlinx.android.synthetic.main.trial_days_counter_banner.view

import android.view.View
import android.widget.TextView
import com.evrinex.autocadws.R

val View.dismissButton: View get() = findViewById(R.id.dismissButton)
val View.upgradeButton: View get() = findViewById(R.id.upgradeButton)
val View.leftDaysText: TextView get() = findViewById(R.id.leftDaysText)
