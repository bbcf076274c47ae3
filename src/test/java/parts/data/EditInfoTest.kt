package parts.data

import android.content.Intent
import android.widget.Button
import com.evrinex.autocadws.R
import com.optimizely.EditInfoActivity
import com.optimizely.d_2
import com.optimizely.f_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import start.HostRunner

/** The feature-flag SDK's edit info screen, started from its manifest entry as the SDK's editor starts it. */
@RunWith(HostRunner::class)
class EditInfoTest {
    @Test
    fun previewButtonPutsTheEditorInPreviewMode() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditInfoActivity::class.java)
        val activity = Robolectric.buildActivity(EditInfoActivity::class.java, intent).setup().get()
        try {
            assertFalse(activity.isFinishing)
            activity.findViewById<Button>(R.id.previewButton).performClick()
            assertEquals(f_2.PREVIEW, d_2.d().f_3)
        } finally {
            d_2.d().f_3 = f_2.NORMAL
        }
    }
}
