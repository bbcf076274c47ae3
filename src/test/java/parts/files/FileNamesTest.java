package parts.files;

import static org.junit.Assert.assertEquals;

import app.analytics.FileNameValidator;
import app.analytics.ValidationResult;
import app.ui3.FileUtils;

import com.evrinex.autocadws.R;

import org.junit.Test;

/** The file names a user types or downloads: which are refused, how they are made safe, and the icon and hash they get. */
public class FileNamesTest {
    private static final String LONG = "a".repeat(201);

    /** Blank, too long, a special character, then (on the known storages only) an emoji. */
    @Test
    public void newNamesAreRefusedForTheirFirstFault() {
        assertEquals(ValidationResult.VALID, FileNameValidator.validate("Plan 2 ❤", "Dropbox"));
        assertEquals(ValidationResult.ERROR_IS_BLANK, FileNameValidator.validate("  ", "Dropbox"));
        assertEquals(ValidationResult.ERROR_TOO_LONG, FileNameValidator.validate(LONG + "?", "Dropbox"));
        assertEquals(ValidationResult.ERROR_CONTAIN_SPECIAL_CHAR, FileNameValidator.validate("a:b", "Dropbox"));
        assertEquals(ValidationResult.ERROR_CONTAIN_EMOJI, FileNameValidator.validate("plan \uD83D\uDE00", "Box"));
        assertEquals(ValidationResult.VALID, FileNameValidator.validate("plan \uD83D\uDE00", "GoogleDrive"));
    }

    /** Unsafe characters become underscores; a long name is cut to 200 characters, keeping its extension. */
    @Test
    public void savedNamesAreMadeSafe() {
        assertEquals("a_b_c_.dwg", FileUtils.sanitizeFileName("a:b/c?.dwg"));
        String cut = FileUtils.sanitizeFileName(LONG + ".DWG");
        assertEquals(200, cut.length());
        assertEquals(".dwg", cut.substring(196));
        assertEquals("dwg", FileUtils.extensionOf("Plan.v2.DWG"));
        assertEquals("unknown", FileUtils.extensionOf("README"));
    }

    /** A long name whose only dot comes early is cut to 200 characters, with no extension kept. */
    @Test
    public void aLongNameWithAnEarlyDotIsCut() {
        String name = "Plan v1." + "b".repeat(250);
        assertEquals(name.substring(0, 200), FileUtils.sanitizeFileName(name));
    }

    @Test
    public void iconFollowsTheExtensionInAnyCase() {
        assertEquals(R.drawable.ic_dwg_supported_lg, FileUtils.iconResId("dWg"));
        assertEquals(R.drawable.ic_image_supported_lg, FileUtils.iconResId("jpeg"));
        assertEquals(R.drawable.default_unsupported_vector, FileUtils.iconResId(""));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", FileUtils.sha1Hex("abc"));
    }
}
