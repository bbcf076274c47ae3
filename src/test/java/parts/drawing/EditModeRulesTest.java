package parts.drawing;

import static org.junit.Assert.assertEquals;

import app.cloud2.DirectEditMode;
import app.cloud2.FileEntry;
import app.cloud2.FileType;
import app.cloud2.ResolveUiState;
import app.drawing.EditAllowedCombiner;

import java.util.ArrayList;

import org.junit.Test;

/** Switching a drawing to editing is offered only for a read-only mode that is not writable. */
public class EditModeRulesTest {
    private final EditAllowedCombiner editAllowed = new EditAllowedCombiner(3);

    @Test
    public void editingIsOfferedOnlyWhenBothFlagsAreSetForAReadOnlyMode() {
        FileEntry viewOnlyTrace = new ResolveUiState(FileType.VIEW_ONLY_TRACE, false, false, new ArrayList<>());
        assertEquals(true, editAllowed.invoke(true, viewOnlyTrace, true));
        assertEquals(false, editAllowed.invoke(true, viewOnlyTrace, false));
        assertEquals(false, editAllowed.invoke(null, viewOnlyTrace, true));
        assertEquals(false, editAllowed.invoke(true, null, true));
    }

    @Test
    public void aFreeViewOrAWritableEditModeOffersNoEditing() {
        FileEntry free = new ResolveUiState(FileType.FREE, false, true, new ArrayList<>());
        FileEntry writableEdit = new DirectEditMode(true, true, new ArrayList<>());
        FileEntry readOnlyEdit = new DirectEditMode(false, true, new ArrayList<>());
        assertEquals(false, editAllowed.invoke(true, free, true));
        assertEquals(false, editAllowed.invoke(true, writableEdit, true));
        assertEquals(true, editAllowed.invoke(true, readOnlyEdit, true));
    }
}
