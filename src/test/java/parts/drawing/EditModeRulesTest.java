/*
 * Checks two editor predicates on plain objects, with no activity involved. EditAllowedCombiner
 * takes a flag, a file mode and a flag. It yields true only when both flags are true, neither
 * argument is null and the mode is one these tests treat as read-only. NotReadOnlyPredicate passes
 * its flag through only for an editor state that has finished loading.
 */
package parts.drawing;

import static org.junit.Assert.assertEquals;

import app.cloud2.DirectEditMode;
import app.cloud2.FileEntry;
import app.cloud2.FileType;
import app.cloud2.ResolveUiState;
import app.drawing.EditAllowedCombiner;
import app.drawing.EditorState;
import app.drawing.NotReadOnlyPredicate;
import app.drawing.TraceState;

import java.util.ArrayList;

import org.junit.Test;

/** The editor's switches: editing is offered only for a read-only mode, toolbar flags only once loaded. */
public class EditModeRulesTest {
    /**
     * One combiner instance serves every test, and each call passes all of its inputs.
     */
    private final EditAllowedCombiner editAllowed = new EditAllowedCombiner(3);

    @Test
    public void editingIsOfferedOnlyWhenBothFlagsAreSetForAReadOnlyMode() {
        FileEntry viewOnlyTrace = new ResolveUiState(FileType.VIEW_ONLY_TRACE, false, false, new ArrayList<>());
        // Only this combination gives true: each case below changes one input and gets false.
        assertEquals(true, editAllowed.invoke(true, viewOnlyTrace, true));
        assertEquals(false, editAllowed.invoke(true, viewOnlyTrace, false));
        // A null flag counts as not set rather than failing.
        assertEquals(false, editAllowed.invoke(null, viewOnlyTrace, true));
        assertEquals(false, editAllowed.invoke(true, null, true));
    }

    @Test
    public void aFreeViewOrAWritableEditModeOffersNoEditing() {
        // Even with both flags set, the free view mode offers no editing.
        FileEntry free = new ResolveUiState(FileType.FREE, false, true, new ArrayList<>());
        FileEntry writableEdit = new DirectEditMode(true, true, new ArrayList<>());
        FileEntry readOnlyEdit = new DirectEditMode(false, true, new ArrayList<>());
        assertEquals(false, editAllowed.invoke(true, free, true));
        assertEquals(false, editAllowed.invoke(true, writableEdit, true));
        // This DirectEditMode differs from writableEdit only in its first argument, and that alone
        // turns the result to true.
        assertEquals(true, editAllowed.invoke(true, readOnlyEdit, true));
    }

    @Test
    public void aToolbarFlagCountsOnlyOnceTheDrawingHasLoaded() {
        TraceState trace = new TraceState(false, true);
        EditorState loading = new EditorState(true, false, false, false, false, false, trace, false);
        EditorState loaded = new EditorState(false, false, false, true, false, false, trace, false);
        // While the state is loading, a true flag still yields false.
        assertEquals(false, new NotReadOnlyPredicate(loading, 0).invoke(true));
        // Once the state is loaded, the flag passes through unchanged: true gives true and false
        // gives false.
        assertEquals(true, new NotReadOnlyPredicate(loaded, 1).invoke(true));
        assertEquals(false, new NotReadOnlyPredicate(loaded, 1).invoke(false));
    }
}
