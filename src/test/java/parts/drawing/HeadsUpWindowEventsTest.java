package parts.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import app.cad.command.HeadupDisplayWindow;
import app.cad.command.WindowType2;
import app.canvas.WindowEventHandler;
import app.core2.MultiTypeHolder;
import app.events.EventQueue;
import com.evrinex.autocad.engine.generated.DynamicInputOnSetContentEventArgsString;
import com.evrinex.autocad.engine.generated.OnSetContentEventArgs;
import com.evrinex.autocad.engine.generated.OnShowEventArgs;
import com.evrinex.autocad.engine.generated.WindowType;
import java.util.LinkedHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.HostRunner;

/** The engine's heads-up display events keep the window list that the dynamic input reads. */
@RunWith(HostRunner.class)
public class HeadsUpWindowEventsTest {
    private final MultiTypeHolder hud = new MultiTypeHolder('\u0000', 28);

    private HeadupDisplayWindow window(int id) {
        return (HeadupDisplayWindow) hud.windows.get(id);
    }

    private void show(int id, WindowType type, boolean invalid, boolean readOnlyMode) {
        new WindowEventHandler(hud, 0).invoke(new OnShowEventArgs(id, type, invalid, false, readOnlyMode));
    }

    /** Shown, a window takes the engine's type and flags; content changes its type and text; hidden and shown again, it keeps its text. */
    @Test
    public void showContentAndHideEventsUpdateTheWindow() {
        hud.eventQueue = new EventQueue(8, false);
        hud.windows = new LinkedHashMap<>();
        show(4, WindowType.LineEditWindow, true, false);
        HeadupDisplayWindow shown = window(4);
        assertEquals(WindowType2.LINE_EDIT_WINDOW, shown.windowType);
        assertFalse(shown.isReadOnly);
        assertTrue(shown.isInvalid);
        assertFalse(shown.isHidden);

        new WindowEventHandler(hud, 3).invoke(new OnSetContentEventArgs(4, WindowType.RealNumberEditWindow, new DynamicInputOnSetContentEventArgsString("2.5")));
        assertEquals(WindowType2.REAL_NUMBER_EDIT_WINDOW, window(4).windowType);
        assertEquals("2.5", window(4).contents);
        assertFalse(window(4).isHidden);

        new WindowEventHandler(hud, 1).invoke(4);
        assertTrue(window(4).isHidden);
        assertEquals("2.5", window(4).contents);

        // In read-only mode an edit window is shown read-only.
        show(4, WindowType.LineEditWindow, false, true);
        assertFalse(window(4).isHidden);
        assertTrue(window(4).isReadOnly);
        assertEquals("2.5", window(4).contents);
    }

    /** A prompt is shown read-only even outside read-only mode; events for a window never shown change nothing. */
    @Test
    public void promptsAreReadOnlyAndUnknownWindowsIgnored() {
        hud.eventQueue = new EventQueue(8, false);
        hud.windows = new LinkedHashMap<>();
        show(1, WindowType.DimensionPromptWindow, false, false);
        assertTrue(window(1).isReadOnly);
        new WindowEventHandler(hud, 1).invoke(9);
        new WindowEventHandler(hud, 3).invoke(new OnSetContentEventArgs(9, WindowType.TextEditWindow, new DynamicInputOnSetContentEventArgsString("x")));
        assertNull(window(9));
        assertEquals(1, hud.windows.size());
    }
}
