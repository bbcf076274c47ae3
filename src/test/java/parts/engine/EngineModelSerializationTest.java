/*
 * Round-trips the engine's generated models through their serializers and the engine's shared Json
 * configuration. Enums travel as numeric wire values, and flag sets travel as one integer bitmask.
 * Polymorphic fields take their concrete type from a sibling discriminator, such as the trait's
 * type or the window type. Each test decodes or encodes literal JSON and compares the result
 * exactly, so key order and number formatting are part of what is checked.
 */
package parts.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.evrinex.autocad.engine.NativeHelpersKt;
import com.evrinex.autocad.engine.generated.ClipboardDataFormat;
import com.evrinex.autocad.engine.generated.ClipboardDataItem;
import com.evrinex.autocad.engine.generated.CountingRecordTrait;
import com.evrinex.autocad.engine.generated.CountingRecordTraitValueType;
import com.evrinex.autocad.engine.generated.DynamicInputOnSetContentEventArgsKeywords;
import com.evrinex.autocad.engine.generated.DynamicInputOnSetContentEventArgsString;
import com.evrinex.autocad.engine.generated.GestureEventData;
import com.evrinex.autocad.engine.generated.GestureFlags;
import com.evrinex.autocad.engine.generated.Keywords;
import com.evrinex.autocad.engine.generated.ModifierKeys;
import com.evrinex.autocad.engine.generated.ModifierKeysSerializer;
import com.evrinex.autocad.engine.generated.Name;
import com.evrinex.autocad.engine.generated.OnSetContentEventArgs;
import com.evrinex.autocad.engine.generated.ViewModelCountingRecordTraitDouble;
import com.evrinex.autocad.engine.generated.ViewModelCountingRecordTraitInt;
import com.evrinex.autocad.engine.generated.WindowType;

import java.util.Collections;
import java.util.EnumSet;
import java.util.NoSuchElementException;

import json.JsonConfiguration;
import org.junit.Test;

/** The engine's generated models travel as JSON through their serializers and the engine's Json. */
public class EngineModelSerializationTest {
    /**
     * Uses the same Json instance the engine binding uses, so these results hold for real traffic.
     */
    private final JsonConfiguration json = NativeHelpersKt.getJson();

    @Test
    public void clipboardItemIsWrittenWithItsFormatAsWireValueAndReadBack() {
        ClipboardDataItem item = new ClipboardDataItem(ClipboardDataFormat.PlainText, "LINE 0,0 1,1");
        // PlainText is written as the number 0, not its name, and the fields keep their declared
        // order.
        String text = json.encodeToString(ClipboardDataItem.Companion.serializer(), item);
        assertEquals("{\"dataFormat\":0,\"data\":\"LINE 0,0 1,1\"}", text);
        assertEquals(item, json.decodeFromString(ClipboardDataItem.Companion.serializer(), text));
    }

    @Test
    public void aWireValueWithNoConstantFailsToDecode() {
        // dataFormat 1 matches no ClipboardDataFormat constant, so decoding throws instead of
        // picking a default.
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
        // On re-encoding, only the known flags are written back: 13 loses bit 8 and becomes 5, the
        // sum of the two remaining flags.
        String text = json.encodeToString(GestureEventData.Companion.serializer(), data);
        assertTrue(text.contains("\"gestureFlags\":5,"));
    }

    @Test
    public void modifierKeysTravelAsOneBitmaskWithABitEach() {
        // 5 = Alt | Shift, with no Caps Lock.
        assertEquals(EnumSet.of(ModifierKeys.Alt, ModifierKeys.Shift), json.decodeFromString(ModifierKeysSerializer.INSTANCE, "5"));
        // The wire value for CapsLock is not fixed here; only that it decodes back to the same
        // single-flag set.
        String capsLock = json.encodeToString(ModifierKeysSerializer.INSTANCE, EnumSet.of(ModifierKeys.CapsLock));
        assertEquals(EnumSet.of(ModifierKeys.CapsLock), json.decodeFromString(ModifierKeysSerializer.INSTANCE, capsLock));
    }

    @Test
    public void aCountingRecordTraitValueIsReadAsItsTypeSaysAndWrittenBack() {
        String area = "{\"name\":\"Area\",\"valueDisplayString\":\"2.5 m2\",\"type\":2,\"value\":2.5}";
        // The "type" value 2 picks the double variant, so "value" is read as 2.5 rather than as an
        // int.
        CountingRecordTrait trait = json.decodeFromString(CountingRecordTrait.Companion, area);
        assertEquals(CountingRecordTraitValueType.CountingRecordDouble, trait.getType());
        assertEquals(new ViewModelCountingRecordTraitDouble(2.5), trait.getValue());
        // The encoded text matches the input exactly, so the field order name, valueDisplayString,
        // type, value is fixed.
        assertEquals(area, json.encodeToString(CountingRecordTrait.Companion, trait));
        // Type may come before value. Type 1 reads the value as an int.
        CountingRecordTrait count = json.decodeFromString(CountingRecordTrait.Companion,
                "{\"type\":1,\"value\":3,\"name\":\"Count\",\"valueDisplayString\":\"3\"}");
        assertEquals(new ViewModelCountingRecordTraitInt(3), count.getValue());
    }

    @Test
    public void dynamicInputContentsTakeTheShapeOfTheirWindowType() {
        // Window type 2 carries plain text, so the contents stay a string.
        OnSetContentEventArgs text = json.decodeFromString(OnSetContentEventArgs.Companion,
                "{\"windowsId\":7,\"type\":2,\"contents\":\"12,5\"}");
        assertEquals(new DynamicInputOnSetContentEventArgsString("12,5"), text.getContents());
        String list = "{\"windowsId\":7,\"type\":11,\"contents\":{\"AllKeywords\":[{\"local\":\"Ja\",\"global\":\"Yes\"}],"
                + "\"defaultKeyIndex\":0}}";
        OnSetContentEventArgs keywords = json.decodeFromString(OnSetContentEventArgs.Companion, list);
        Keywords expected = new Keywords(Collections.singletonList(new Name("Ja", "Yes")), 0);
        assertEquals(new DynamicInputOnSetContentEventArgsKeywords(expected), keywords.getContents());
        // Type 11 carries a keyword list with a default index, and it encodes back to the same
        // text.
        assertEquals(list, json.encodeToString(OnSetContentEventArgs.Companion, keywords));
        // Keywords sent with a text window don't fit the shape that window type writes.
        assertThrows(ClassCastException.class, () -> json.encodeToString(OnSetContentEventArgs.Companion,
                new OnSetContentEventArgs(7, WindowType.LineEditWindow, keywords.getContents())));
    }
}
