package parts.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.evrinex.autocad.engine.NativeHelpersKt;
import com.evrinex.autocad.engine.generated.ClipboardDataFormat;
import com.evrinex.autocad.engine.generated.ClipboardDataItem;
import com.evrinex.autocad.engine.generated.GestureEventData;
import com.evrinex.autocad.engine.generated.GestureFlags;

import java.util.EnumSet;
import java.util.NoSuchElementException;

import json.JsonConfiguration;
import org.junit.Test;

/** The engine's generated models travel as JSON through their serializers and the engine's Json. */
public class EngineModelSerializationTest {
    private final JsonConfiguration json = NativeHelpersKt.getJson();

    @Test
    public void clipboardItemIsWrittenWithItsFormatAsWireValueAndReadBack() {
        ClipboardDataItem item = new ClipboardDataItem(ClipboardDataFormat.PlainText, "LINE 0,0 1,1");
        String text = json.encodeToString(ClipboardDataItem.Companion.serializer(), item);
        assertEquals("{\"dataFormat\":0,\"data\":\"LINE 0,0 1,1\"}", text);
        assertEquals(item, json.decodeFromString(ClipboardDataItem.Companion.serializer(), text));
    }

    @Test
    public void aWireValueWithNoConstantFailsToDecode() {
        assertThrows(NoSuchElementException.class,
                () -> json.decodeFromString(ClipboardDataItem.Companion.serializer(), "{\"dataFormat\":1,\"data\":\"\"}"));
    }

    @Test
    public void gestureFlagsTravelAsOneBitmaskAndUnknownBitsAreDropped() {
        // 13 = GestureBegin | GestureEnd | 8, a bit that no flag has.
        GestureEventData data = json.decodeFromString(GestureEventData.Companion.serializer(),
                "{\"id\":0,\"x\":1.5,\"y\":2.0,\"scale\":1.0,\"angle\":0.0,\"gestureFlags\":13,\"isPen\":false,"
                        + "\"tiltX\":0,\"tiltY\":0,\"pressure\":0,\"inverted\":false,\"rotation\":0}");
        assertEquals(EnumSet.of(GestureFlags.GestureBegin, GestureFlags.GestureEnd), data.getGestureFlags());
        String text = json.encodeToString(GestureEventData.Companion.serializer(), data);
        assertTrue(text.contains("\"gestureFlags\":5,"));
    }
}
