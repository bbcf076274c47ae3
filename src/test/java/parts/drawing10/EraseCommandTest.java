package parts.drawing10;

import static org.junit.Assert.assertEquals;

import app.cad.command.EraseType;

import org.junit.Test;

/** Choosing erase posts the engine request that stops one finger from panning the canvas. */
public class EraseCommandTest {
    @Test
    public void eraseTurnsSingleFingerPanOff() {
        assertEquals("'_SINGLEFINGERPAN 1\n", EraseType.ERASE.getSdkCommand().e());
    }
}
