/*
 * Checks the FileEntry flags of the modes a drawing can open in. A ResolveUiState built with a
 * FileType answers the matching query: free, read-only, DXF or share-link. DirectEditMode is
 * primary-active when its first argument is true and read-only when it is false. The four-argument
 * ResolveUiState keeps shared and the feature list when its last argument is 0. When it is 12, it
 * clears shared, empties the items and leaves writable false.
 */
package parts.cloud2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.cloud2.DirectEditMode;
import app.cloud2.FileEntry;
import app.cloud2.FileType;
import app.cloud2.ResolveUiState;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

/** The mode a drawing opens in: full editing, or limited for a reason (free plan, DXF, share link, view-only trace). */
public class DrawingModeTest {
    @Test
    public void limitedModeAnswersByItsReason() {
        // FREE marks the entry free but not read-only, and this entry is not primary-active.
        FileEntry free = new ResolveUiState(FileType.FREE, false, true, Collections.emptyList());
        assertTrue(free.isFree());
        assertFalse(free.isReadOnly());
        assertFalse(free.isPrimaryActive());
        // VIEW_ONLY_TRACE is the kind that reports read-only.
        assertTrue(new ResolveUiState(FileType.VIEW_ONLY_TRACE, false, true, Collections.emptyList()).isReadOnly());
        assertTrue(new ResolveUiState(FileType.DXF_FILE, false, true, Collections.emptyList()).isDxfFile());
        assertTrue(new ResolveUiState(FileType.SHARE_LINK_VIEW, false, true, Collections.emptyList()).isShareLinkView());
    }

    @Test
    public void directEditingIsActiveOnlyWhenWritable() {
        assertTrue(new DirectEditMode(true, false, Collections.emptyList()).isPrimaryActive());
        FileEntry notWritable = new DirectEditMode(false, false, Collections.emptyList());
        assertFalse(notWritable.isPrimaryActive());
        assertTrue(notWritable.isReadOnly());
    }

    @Test
    public void maskFormForcesSharedOffAndDropsFeatures() {
        ArrayList<Object> features = new ArrayList<>(Arrays.asList("layers"));
        FileEntry kept = new ResolveUiState(FileType.FREE, true, features, 0);
        assertTrue(kept.shared);
        // With 0, the same list instance is kept, not a copy.
        assertSame(features, kept.items);
        FileEntry masked = new ResolveUiState(FileType.FREE, true, features, 12);
        assertFalse(masked.shared);
        // With 12, the items come back empty even though the list passed in held one feature.
        assertTrue(masked.items.isEmpty());
        assertFalse(masked.writable);
    }
}
