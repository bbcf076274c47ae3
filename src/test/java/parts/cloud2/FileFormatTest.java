/*
 * FileExtensions accepts the drawing extensions and ArchiveExtensions the image ones. Neither
 * takes the other's kind here, so png fails the first and dwg fails the second.
 */
package parts.cloud2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.cloud2.ArchiveExtensions;
import app.cloud2.FileExtensions;
import org.junit.Test;

/** Whether a file can be opened: drawings (dwg, dxf) or images (jpg, jpeg, png), by bare extension. */
public class FileFormatTest {
    @Test
    public void drawingAndImageExtensionsOpenInAnyCase() {
        assertTrue(FileExtensions.isSupportedExtension("dwg"));
        // The match ignores case, so mixed case such as DxF or JPEG passes.
        assertTrue(FileExtensions.isSupportedExtension("DxF"));
        assertTrue(ArchiveExtensions.isSupportedExtension("png"));
        assertTrue(ArchiveExtensions.isSupportedExtension("JPEG"));
    }

    @Test
    public void dottedEmptyAndOtherExtensionsDoNot() {
        // A leading dot makes the match fail, so callers must strip it from a file name's
        // extension before asking.
        assertFalse(FileExtensions.isSupportedExtension(".dwg"));
        assertFalse(FileExtensions.isSupportedExtension(""));
        assertFalse(FileExtensions.isSupportedExtension("pdf"));
        assertFalse(FileExtensions.isSupportedExtension("png"));
        assertFalse(ArchiveExtensions.isSupportedExtension("dwg"));
        assertFalse(ArchiveExtensions.isSupportedExtension("gif"));
    }
}
