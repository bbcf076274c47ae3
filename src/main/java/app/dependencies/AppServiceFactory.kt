/*
 * Implements a Dagger factory whose output depends on dependencyId. Each branch casts the single
 * value from depTreeProvider to the type it needs, usually a Context. Most branches build a
 * service or cloud provider from that value. Ids 7 and 8 pass the value through unchanged. Id 4
 * returns a persisted String id rather than a service object.
 */
package app.dependencies

import android.content.Context
import android.net.ConnectivityManager
import android.provider.SearchRecentSuggestions
import com.evrinex.autocad.crosscloudfs.dropbox.DropboxProvider
import com.evrinex.autocad.crosscloudfs.googledrive.GDriveProvider
import com.evrinex.autocad.crosscloudfs.onedrive.OneDriveProvider
import com.evrinex.autocad.services.automation.Automation
import com.evrinex.autocad.services.common.Environment
import com.evrinex.autocadws.R
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import com.google.firebase.analytics.FirebaseAnalytics
import app.di3.AppModule
import android.preference.PreferenceManager
import dagger.internal.Factory
import app.featureflags.LaunchDarklyFlags
import javax.inject.Provider
import java.util.UUID

/**
 * Builds the dependency selected by [dependencyId] from the value of [depTreeProvider].
 */
class AppServiceFactory(val module : AppModule, val depTreeProvider: Provider<Any>, val dependencyId: Int): Factory<Any> {
    /**
     * Each get() call evaluates its branch again. Any id outside 0 to 8, including a negative one,
     * falls through to the ConnectivityManager branch. A provider value of the wrong type makes
     * that branch's cast throw ClassCastException.
     */
    override fun get(): Any = when(dependencyId) {
        0 -> Automation(depTreeProvider.get() as Environment)
        1 -> {
            val context = depTreeProvider.get() as Context
            DropboxProvider(
                context,
                context.getString(R.string.dropbox_appkey),
                "Autocad Android",
                listOf("account_info.read", "files.content.write", "files.content.read", "files.metadata.write", "files.metadata.read")
            )
        }
        2 -> FirebaseAnalytics.getInstance(depTreeProvider.get() as Context)
        3 -> GDriveProvider(depTreeProvider.get() as Context)
        4 -> {
            // Reuses the stored app context id, or creates and stores a new one when missing or blank
            val context = depTreeProvider.get() as Context
            // Mode 0 is Context.MODE_PRIVATE, and the default preferences name targets the same
            // file that PreferenceManager.getDefaultSharedPreferences uses.
            val sharedPreferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0)
            val stored = sharedPreferences.getString("LD_APP_CONTEXT_ID", null)
            // A whitespace-only stored value counts as missing and is replaced by a fresh UUID.
            if (stored == null || stored.isBlank()) {
                val generated = UUID.randomUUID().toString()
                val editor = sharedPreferences.edit()
                editor.putString("LD_APP_CONTEXT_ID", generated)
                // apply() commits asynchronously, so the generated id is returned before it is
                // necessarily written to disk.
                editor.apply()
                generated
            } else {
                stored
            }
        }
        5 -> OneDriveProvider(context = depTreeProvider.get() as Context, configResId = R.raw.auth_config)
        6 -> SearchRecentSuggestions(
            depTreeProvider.get() as Context,
            "com.evrinex.autocadws.ui.filemanager.search.SearchSuggestionProvider",
            3
        )
        7 -> depTreeProvider.get() as FeatureFlagStore
        8 -> depTreeProvider.get() as LaunchDarklyFlags
        else -> (depTreeProvider.get() as Context).applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}
