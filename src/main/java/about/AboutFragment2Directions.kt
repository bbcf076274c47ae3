/*
 * Builds the two navigation actions that leave AboutFragment2: each companion factory wraps its
 * arguments in a private data class, and a NavController reads that object's action id and then
 * its arguments Bundle.
 */
package about

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evrinex.autocadws.R

/**
 * The navigation actions that leave AboutFragment2, each with its arguments in a Bundle (the form
 * the navigation graph's Safe Args classes take).
 */
class AboutFragment2Directions private constructor() {
    private data class ActionAboutFragmentToAboutPagerFragment(
        val aboutType: AboutType,
        val aboutItems: Array<AboutItem>,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_about_fragment_to_aboutPagerFragment

        /**
         * Each call fills a fresh Bundle, so a Bundle handed out earlier is never changed by a
         * later call.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putSerializable("aboutType", aboutType)
            // The whole page array goes in as one Serializable value, which keeps the pages in the
            // order the caller gave.
            result.putSerializable("aboutItems", aboutItems)
            return result
        }
    }

    private data class ActionAboutFragmentToWebViewFragment(
        val url: String,
        val title: String,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_about_fragment_to_webViewFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("url", url)
            result.putString("title", title)
            return result
        }
    }

    companion object {
        fun actionAboutFragmentToAboutPagerFragment(aboutType: AboutType, aboutItems: Array<AboutItem>): NavDirections =
            ActionAboutFragmentToAboutPagerFragment(aboutType, aboutItems)

        /**
         * The return type is NavDirections, so callers never see the private data class behind it.
         */
        fun actionAboutFragmentToWebViewFragment(url: String, title: String): NavDirections =
            ActionAboutFragmentToWebViewFragment(url, title)
    }
}
