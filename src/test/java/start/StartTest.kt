package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the manifest's launcher activity, launched through the app's own Application, and a
 * PNG of the screen it shows (the start.png system property, else target/start.png), drawn by
 * Robolectric's native graphics.
 */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun launcherActivityShowsItsScreen() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is AutocadApplication)
        // The services the app signs in with, on loopback (the program, once started, can sign in)
        val services = LoopbackHost.start(application)
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        assertFalse(activity.isFinishing)
        // The first screen (sign-in, for a new user) sits in the root container
        assertTrue(activity.findViewById<ViewGroup>(R.id.rootContent).childCount > 0)

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png", "target/start.png")).absoluteFile
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        services.close()
    }
}
