package parts.graph

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.cloud.ui.CloudSourcesViewModel
import app.drawing.DrawingViewModel
import app.filebrowser.ItemActionViewModel
import app.main.FileManagerFragment
import app.pricing.PricingViewModel
import app.signin.SignInViewModel
import com.evrinex.autocad.crosscloudfs.core.native_.NativeCloudStorage
import com.evrinex.autocad.crosscloudfs.core.pal.PausableSingleThreadExecutor
import com.evrinex.autocad.services.auth.model.Account
import com.evrinex.autocadws.AutocadApplication
import com.google.firebase.FirebaseApp
import filepicker.FilePickerViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import search.ui.SearchViewModel
import viewmodel.CloudStorageViewModelFactory

/** The app graph and a signed-in session's graph build the screens' view models through the app's own factories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [SessionGraphTest.NativeStorage::class],
        instrumentedPackages = ["com.evrinex.autocad.crosscloudfs.core.native_", "imp.android"])
class SessionGraphTest {
    /** The storage's native side, which these machines lack: an instance whose calls return defaults. */
    @Implements(NativeCloudStorage::class)
    class NativeStorage {
        companion object {
            @JvmStatic
            @Implementation
            fun with(root: String, a: PausableSingleThreadExecutor, b: PausableSingleThreadExecutor, c: PausableSingleThreadExecutor,
                    d: PausableSingleThreadExecutor, e: PausableSingleThreadExecutor): NativeCloudStorage = Shadow.newInstanceOf(NativeCloudStorage::class.java)
        }
    }

    @Test
    fun theGraphsBuildTheViewModels() {
        // The app's graph over a started Firebase, as on a device where Firebase's init provider runs first.
        val context = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(context)
        val application = AutocadApplication()
        ReflectionHelpers.callInstanceMethod<Unit>(Application::class.java, application, "attach", ClassParameter.from(Context::class.java, context.baseContext))
        val appComponent = application.component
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
