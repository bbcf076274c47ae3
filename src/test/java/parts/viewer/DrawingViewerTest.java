package parts.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinex.autocad360.cadviewer.sdk.CadCore;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.AD2DSurfaceView;
import com.evrinex.autocad360.cadviewer.sdk.Services.AndroidGraphicsServices;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.view.activities.DrawingViewerActivity;
import com.evrinex.sdk.model.entities.FileEntity;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import hosts.ViewerSdkCoreHost;
import start.HostRunner;

/**
 * The older versions' drawing viewer, started with a drawing's file as its intent carries it, shows
 * the drawing's name and its progress while the canvas hands the file to the core, and the drawing
 * once the core has opened it; its top bar's close closes it.
 */
@RunWith(HostRunner.class)
public class DrawingViewerTest {
    @Test
    public void theViewerOpensADrawingFileOnItsCanvas() throws Exception {
        ViewerSdkCoreHost.LoaderHost.path = null; // the drawing the core opened last, in this sandbox
        Application app = RuntimeEnvironment.getApplication();
        CadCore.initialize(app, new HashMap<>(), "", null, null);
        AndroidGraphicsServices.initializeScreen();
        File drawing = new File(app.getFilesDir(), "site.dwg");
        Files.write(drawing.toPath(), "AC1032 site".getBytes());
        FileEntity entity = new FileEntity();
        entity.name = "site.dwg";
        entity.type = "DRAWING";
        entity.primaryVersionId = 12;
        entity.path = Uri.fromFile(drawing).toString();
        entity.localThumbnail = "thumbnail_12.png";

        Intent intent = new Intent(app, DrawingViewerActivity.class).putExtra(DrawingViewerActivity.FILE_ENTITY, entity);
        DrawingViewerActivity viewer = Robolectric.buildActivity(DrawingViewerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("site.dwg", ((TextView) viewer.findViewById(R.id.drawing_name)).getText().toString());
        // the core has opened the document
        assertEquals(drawing.getPath(), ViewerSdkCoreHost.LoaderHost.path);
        assertEquals(View.GONE, viewer.findViewById(R.id.loading_view).getVisibility());
        ViewGroup canvas = (ViewGroup) ((ViewGroup) viewer.findViewById(R.id.canvas_container)).getChildAt(0);
        assertTrue(canvas.getChildAt(0) instanceof AD2DSurfaceView);

        // the top bar's close clears the drawing's thumbnail caches and closes the viewer
        viewer.findViewById(R.id.close_drawing).performClick();
        assertTrue(viewer.isFinishing());
    }
}
