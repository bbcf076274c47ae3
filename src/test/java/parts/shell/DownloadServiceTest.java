/*
 * Checks that the download service, started through its manifest entry, fetches a drawing from the
 * loopback server, writes it under the app's files directory and posts a notification with one
 * Share action that opens a chooser for a send intent. The test seeds the server with a drawing
 * and builds a file entity that points at that node's id. It resolves the intent against the
 * manifest before building the service, then polls the shadow notification manager, draining the
 * main looper, until the notification appears. The try-with-resources block closes the host even
 * when an assertion fails.
 */
package parts.shell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.evrinex.autocadws.components.Services.SendFileService;
import com.evrinex.sdk.model.entities.FileEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Closeable;
import java.io.File;
import java.nio.file.Files;

import servers.DataManagementServer;
import start.HostRunner;
import start.LoopbackHost;

/** The older file manager's download service, started as its file info pane starts it, through the manifest. */
@RunWith(HostRunner.class)
public class DownloadServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aDrawingDownloadsAndIsOfferedForSharing() throws Exception {
        // The loopback host is started before the drawing is added and before the service starts,
        // because the service downloads from it.
        try (Closeable host = LoopbackHost.INSTANCE.start(app)) {
            byte[] content = "AC1032 plan".getBytes();
            DataManagementServer.Node drawing = LoopbackHost.services.drawings.addDrawing(DataManagementServer.ROOT_ID, "plan.dwg", content);
            FileEntity file = new FileEntity();
            file.name = "plan.dwg";
            // Both version ids take the node id narrowed to int; the notification is later looked
            // up by primaryVersionId, which ties the two steps together.
            file.primaryVersionId = (int) drawing.id;
            file.versionId = (int) drawing.id;
            Intent start = new Intent(app, SendFileService.class).putExtra("file_entity", file).putExtra("source", "File Info");
            // resolveService returns null when no manifest entry matches, so this assertion fails
            // before the service is built.
            assertNotNull("the manifest declares the service", app.getPackageManager().resolveService(start, 0));
            // startCommand(0, 1) passes no flags and start id 1.
            Robolectric.buildService(SendFileService.class, start).create().startCommand(0, 1);

            NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
            Notification shown = null;
            // Polls for up to ten seconds in 20 ms steps, idling the main looper each round so
            // posted work runs, then re-reads the notification with a null tag and the primary
            // version id; if time runs out, shown may be null or lack the action, and the
            // assertions below fail.
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
                shown = shadowOf(notifications).getNotification(null, file.primaryVersionId);
                if (shown != null && shown.actions != null && shown.actions.length == 1 && "Share".contentEquals(shown.actions[0].title)) {
                    break;
                }
            }
            assertEquals("Share", shown.actions[0].title.toString());
            // The downloaded bytes must equal the seeded content exactly, read back from
            // Shared/plan.dwg in the files directory.
            assertArrayEquals(content, Files.readAllBytes(new File(app.getFilesDir(), "Shared/plan.dwg").toPath()));

            // sharing hands the downloaded drawing to the app the user picks
            shown.actions[0].actionIntent.send();
            // Idling lets the pending intent's launch reach the shadow application, so
            // getNextStartedActivity returns the chooser.
            shadowOf(Looper.getMainLooper()).idle();
            Intent chooser = shadowOf(app).getNextStartedActivity();
            // The chooser wraps the actual send intent in EXTRA_INTENT; its stream is expected to
            // be a content URI under the provider's shared path with the same file name as the
            // file written above.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(Uri.parse("content://com.evrinex.autocadws.fileprovider/shared/plan.dwg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }
}
