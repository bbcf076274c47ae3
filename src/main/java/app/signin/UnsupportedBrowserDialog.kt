/*
 * Shows a cancelable alert telling the user either that their browser is unsupported or that no
 * browser was found, chosen by whether the help-article URL can be opened. Only the unsupported
 * case adds a tappable link to that article; onAttach separately fills settings from the
 * application component.
 */
package app.signin

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.analytics.AnalyticsReporter
import app.analytics.NoUnderlineUrlSpan
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import app.alert.DialogBuilder
import util.canOpenUrl

class UnsupportedBrowserDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = DialogBuilder(requireContext())
        builder.setPositiveButton(R.string.ok, null)
        val p = builder.params
        p.cancelable = true

        // A browser can open the help article: it is just not supported, so link to it
        if (requireContext().canOpenUrl(getString(R.string.browser_error_article))) {
            val spannable = SpannableStringBuilder()
            spannable.append(getString(R.string.unsupportedBrowserMessage))
            spannable.append("\n\n\u05bf")
            // Appending with SPAN_EXCLUSIVE_EXCLUSIVE makes the link span cover exactly the
            // learnMore text.
            spannable.append(getString(R.string.learnMore), NoUnderlineUrlSpan(getString(R.string.browser_error_article)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val message = SpannedString(spannable)
            builder.setTitle(R.string.unsupportedBrowserTitle)
            p.message = message
            val dialog = builder.create()
            // The link is made tappable on show, because the message TextView is looked up only
            // then; without LinkMovementMethod, taps on the span do nothing.
            dialog.setOnShowListener {
                dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
            }
            return dialog
        } else {
            builder.setTitle(R.string.noBrowserFoundTitle)
            p.message = getString(R.string.noBrowserFoundMessage)
            return builder.create()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (requireActivity().application as AutocadApplication).component
        // The cast throws ClassCastException if the registry returns any other type.
        settings = component.toolRegistry.get() as AnalyticsReporter
    }

    /**
     * Set in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var settings: AnalyticsReporter

    companion object

}
