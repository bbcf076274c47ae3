/*
 * Checks ExternalFileInfo's value behaviour. Two instances built from the same source type, Uri,
 * File and two flags are equal and have equal hash codes. A different source type, or swapped
 * flags, makes them unequal. toString prints all five fields by name under the ExternalFile
 * prefix. It runs under HostRunner because android.net.Uri needs the Android runtime.
 */
package parts.cloud2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.net.Uri;
import app.cloud2.ExternalFileInfo;
import app.cloud2.FileSourceType;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.HostRunner;

/** A drawing opened from outside: equal when all five fields are, and how it prints. */
@RunWith(HostRunner.class)
public class ExternalFileInfoTest {
    /**
     * Shared by both tests; the content Uri's string form appears verbatim in the printed output.
     */
    static final Uri URI = Uri.parse("content://files/plan.dwg");
    static final File FILE = new File("/cache/plan.dwg");

    @Test
    public void equalOnlyWhenEveryFieldMatches() {
        ExternalFileInfo info = new ExternalFileInfo(FileSourceType.SAF, URI, FILE, true, false);
        ExternalFileInfo same = new ExternalFileInfo(FileSourceType.SAF, URI, FILE, true, false);
        assertEquals(info, same);
        assertEquals(info.hashCode(), same.hashCode());
        assertNotEquals(info, new ExternalFileInfo(FileSourceType.EXTERNAL, URI, FILE, true, false));
        // Swapping the two flags is enough to break equality.
        assertNotEquals(info, new ExternalFileInfo(FileSourceType.SAF, URI, FILE, false, true));
    }

    @Test
    public void printsEveryField() {
        assertEquals("ExternalFile(trigger=SAF, sourceUri=content://files/plan.dwg, data=/cache/plan.dwg, canEdit=true, forceCopy=false)",
                new ExternalFileInfo(FileSourceType.SAF, URI, FILE, true, false).toString());
    }
}
