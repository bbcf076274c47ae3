package parts.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.box.HexFormatter;
import app.cloud.JsonSettings;
import app.json.JsonBuilder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import kotlin.collections.ArraysKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import org.junit.Test;

public class BoxHashAndJsonTest {
    /** Box uploads are checked by the SHA-1 of the file, its bytes joined through HexFormatter. */
    @Test
    public void sha1DigestFormatsAsLowercaseHex() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest("abc".getBytes(StandardCharsets.UTF_8));
        String hex = ArraysKt.joinToString(digest, "", "", "", -1, "...", HexFormatter.INSTANCE);
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", hex);
    }

    @Test
    public void bytesAreZeroPaddedAndTruncated() {
        assertEquals("0a", HexFormatter.INSTANCE.invoke((byte) 10));
        assertEquals("ff", HexFormatter.INSTANCE.invoke((byte) -1));
        // byteValue truncates, so 255 and 256 print as ff and 00.
        assertEquals("ff", HexFormatter.INSTANCE.invoke(255));
        assertEquals("00", HexFormatter.INSTANCE.invoke(256));
    }

    /** The cloud Json settings: tolerant decoding, indented output without defaults. */
    @Test
    public void cloudJsonSettingsAreApplied() {
        Json json = JsonBuilder.json(JsonSettings.DEFAULT);
        JsonConfiguration config = json.getConfiguration();
        assertTrue(config.getIgnoreUnknownKeys());
        assertTrue(config.getCoerceInputValues());
        assertTrue(config.getPrettyPrint());
        assertFalse(config.getEncodeDefaults());
        // Lenient: unquoted keys parse.
        assertEquals("{\"name\":\"plan\"}", json.parseToJsonElement("{name: \"plan\"}").toString());
    }
}
