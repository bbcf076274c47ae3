package parts.graph

import androidx.lifecycle.SavedStateHandle
import app.cloud.ui.CloudSourcesViewModel
import app.drawing.DrawingViewModel
import app.filebrowser.ItemActionViewModel
import app.main.FileManagerFragment
import app.pricing.PricingViewModel
import app.signin.SignInViewModel
import com.evrinex.autocad.services.auth.model.Account
import com.evrinex.autocadws.AutocadApplication
import filepicker.FilePickerViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import search.ui.SearchViewModel
import start.HostRunner
import viewmodel.CloudStorageViewModelFactory

/** The app graph and a signed-in session's graph build the screens' view models through the app's own factories. */
@RunWith(HostRunner::class)
// imp.android: the engine's web-view bridge, whose native methods the sources screen's start reaches.
class SessionGraphTest {
    @Test
    fun theGraphsBuildTheViewModels() {
        // The app as the manifest starts it.
        val appComponent = (RuntimeEnvironment.getApplication() as AutocadApplication).component
        assertTrue(appComponent.createServices().create(SignInViewModel::class.java) is SignInViewModel)

        // Signing in stores the account, which builds the session's graph.
        val accountStore = appComponent.cache()
        accountStore.setAccount(Account(1L, "user", "user@example.com", "adsk-id", "First", "Last", true, null, 1L, 0L, 0L, 0L, "analytics-id"))
        val session = accountStore.session
        val registry = session.buildServiceRegistry()
        for (model in listOf(DrawingViewModel::class.java, ItemActionViewModel::class.java, SearchViewModel::class.java,
                FilePickerViewModel::class.java, PricingViewModel::class.java)) {
            assertTrue(model.isInstance(registry.create(model)))
        }
        val sources = CloudStorageViewModelFactory(session.screenCoordinator, FileManagerFragment())
        assertTrue(sources.createViewModel("sources", CloudSourcesViewModel::class.java, SavedStateHandle()) is CloudSourcesViewModel)
    }
}
