/*
 * Drives FileRequestBody directly into an okio Buffer. A 600000-byte file must arrive whole, with
 * one progress report per chunk of up to 256 KiB. An empty file writes nothing, and a missing file
 * throws before any report. The body() helper wires in a LongPairConsumer that appends each
 * written and total pair to the shared progress list, which the tests then inspect.
 */
package parts.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.upload.FileRequestBody;
import com.evrinex.autocad.crosscloudfs.adskdrive.LongPairConsumer;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import okhttp3.MediaType;
import okio.Buffer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The upload body that raw uploads send: the file in 256 KiB chunks, with progress after each. */
public class UploadBodyTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Filled by the consumer built in body(); JUnit makes a new test instance per test, so the
     * list starts empty each time.
     */
    private final List<long[]> progress = new ArrayList<>();

    private FileRequestBody body(File file) {
        return new FileRequestBody(file, MediaType.get("application/octet-stream"),
                new LongPairConsumer((written, total) -> {
                    // Both values arrive boxed as Long, hence the casts.
                    progress.add(new long[] {(Long) written, (Long) total});
                    return Unit.INSTANCE;
                }, 0));
    }

    @Test
    public void sendsTheWholeFileReportingCumulativeBytes() throws Exception {
        File file = tmp.newFile("drawing.dwg");
        byte[] data = new byte[600000];
        // A repeating non-zero pattern, so a misplaced or skipped chunk would change the bytes.
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 7);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        FileRequestBody body = body(file);
        assertEquals(600000L, body.contentLength());
        assertEquals("application/octet-stream", body.contentType().toString());

        Buffer sink = new Buffer();
        body.writeTo(sink);

        assertEquals(600000L, sink.size());
        assertTrue(java.util.Arrays.equals(data, sink.readByteArray()));
        // 600000 bytes in 262144-byte chunks gives three reports: 262144, then 524288, then the
        // 75712-byte remainder reaching 600000.
        assertEquals(3, progress.size());
        assertEquals(262144L, progress.get(0)[0]);
        assertEquals(524288L, progress.get(1)[0]);
        assertEquals(600000L, progress.get(2)[0]);
        // The second value in each report is the file length.
        for (long[] p : progress) assertEquals(600000L, p[1]);
    }

    @Test
    public void emptyFileSendsNothingAndReportsNoProgress() throws Exception {
        Buffer sink = new Buffer();
        body(tmp.newFile("empty.dwg")).writeTo(sink);
        assertEquals(0L, sink.size());
        // Zero bytes means no chunk is written and so no report.
        assertTrue(progress.isEmpty());
    }

    @Test
    public void missingFileFailsBeforeAnyProgress() throws Exception {
        try {
            body(new File(tmp.getRoot(), "gone.dwg")).writeTo(new Buffer());
            fail("expected FileNotFoundException");
        } catch (FileNotFoundException expected) {
            // FileNotFoundException comes from opening the file, before any progress is reported.
            assertTrue(progress.isEmpty());
        }
    }
}
