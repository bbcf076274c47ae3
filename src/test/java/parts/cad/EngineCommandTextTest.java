package parts.cad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.cad.command.AbstractCommand;
import app.cad.command.LoadLispScriptFunction;
import app.cad.command.RedoCommand;
import app.cad.command.TraceDelete;
import app.cad.command.Undo;

import java.io.File;

import org.junit.Test;

/** The text an engine command posts to the command line (e()), and the command's equality rule. */
public class EngineCommandTextTest {
    /** A command's text then its ending: a newline by default, else the ending it is given. */
    @Test
    public void commandsPostTheirTextFollowedByTheirEnding() {
        File script = new File("scripts/a.lsp");
        assertEquals("(load \"" + script.getAbsolutePath() + "\")\n", new LoadLispScriptFunction(script).e());
        assertEquals("_U\n", Undo.INSTANCE.e());
        assertEquals("_MREDO 3\n", new RedoCommand(3).e());
        assertEquals("_TRACE _DELETE\nA\n\n", new TraceDelete("A").e());
        assertEquals("_X ", new AbstractCommand("_X", " ") { }.e());
    }

    /** A Lisp load equals another for the same file only, even when both post the same text. */
    @Test
    public void lispLoadEqualityRestsOnTheFileAlone() {
        File relative = new File("a.lsp");
        File absolute = relative.getAbsoluteFile();
        assertEquals(new LoadLispScriptFunction(relative), new LoadLispScriptFunction(new File("a.lsp")));
        assertEquals(new LoadLispScriptFunction(relative).hashCode(), new LoadLispScriptFunction(new File("a.lsp")).hashCode());
        assertEquals(new LoadLispScriptFunction(relative).e(), new LoadLispScriptFunction(absolute).e());
        assertNotEquals(new LoadLispScriptFunction(relative), new LoadLispScriptFunction(absolute));
    }
}
