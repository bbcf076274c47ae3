/*
 * Helpers that turn file names and extensions into what the UI needs: a drawable icon, a bare
 * lower-case extension, a name fit to write, and yes/no checks on an extension. extensionOf gives
 * the lower-case extension, with "unknown" as fallback, that iconResId and the check methods take
 * as input. isSelectableType combines the checks of FileExtensions and ArchiveExtensions. Case
 * folding differs: iconResId and extensionOf use Locale.ROOT, while the CAD, image and PDF checks
 * use the device's default locale. relativePath and sha1Hex stand alone as path and hashing
 * helpers.
 */
package app.ui3;

import com.evrinex.autocadws.R;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class FileUtils {
    /**
     * Lower-case entries matched by isImageFile; tif and tiff are not among them, so they get an
     * image icon from iconResId but isImageFile returns false for them.
     */
    public static final List imageExtensions = CollectionsKt.listOf(new String[]{"png", "jpg", "jpeg", "bmp", "gif"});
    public static final List cadExtensions = pe.d_2.N("dwg");

    /**
     * Upper-cases with Locale.ROOT and switches on the result, so "jpeg", "Jpeg" and "JPEG" all
     * give ic_image_supported_lg. The input must be the bare extension: ".dwg" or an empty string
     * falls to the default icon. "FOLDER" is accepted as a key even though it is not a file
     * extension.
     */
    public static final int iconResId(String extension) {
        Locale ROOT = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(ROOT, "ROOT");
        String s = extension.toUpperCase(ROOT);
        Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String).toUpperCase(locale)");
        switch (s) {
            case "AVI": return R.drawable.video_unsupported_vector;
            case "BMP": return R.drawable.image_unsupported_vector;
            case "CSV": return R.drawable.spreadsheet_unsupported_vector;
            case "CTB": return R.drawable.spreadsheet_unsupported_vector;
            case "DOC": return R.drawable.doc_unsupported_vector;
            case "DWG": return R.drawable.ic_dwg_supported_lg;
            case "DXF": return R.drawable.dxf_vector;
            case "GIF": return R.drawable.image_unsupported_vector;
            case "JPG": return R.drawable.ic_image_supported_lg;
            case "MP3": return R.drawable.audio_unsupported_vector;
            case "MP4": return R.drawable.video_unsupported_vector;
            case "MOV": return R.drawable.video_unsupported_vector;
            case "MPG": return R.drawable.video_unsupported_vector;
            case "PDF": return R.drawable.pdf_unsupported_vector;
            case "PNG": return R.drawable.ic_image_supported_lg;
            case "PPT": return R.drawable.pres_unsupported_vector;
            case "RTF": return R.drawable.doc_unsupported_vector;
            case "TIF": return R.drawable.image_unsupported_vector;
            case "TTC": return R.drawable.font_unsupported_vector;
            case "TTF": return R.drawable.font_unsupported_vector;
            case "TXT": return R.drawable.doc_unsupported_vector;
            case "WAV": return R.drawable.audio_unsupported_vector;
            case "WMV": return R.drawable.video_unsupported_vector;
            case "XLS": return R.drawable.spreadsheet_unsupported_vector;
            case "DOCM": return R.drawable.doc_unsupported_vector;
            case "DOCX": return R.drawable.doc_unsupported_vector;
            case "JPEG": return R.drawable.ic_image_supported_lg;
            case "MPEG": return R.drawable.video_unsupported_vector;
            case "PPTX": return R.drawable.pres_unsupported_vector;
            case "TIFF": return R.drawable.image_unsupported_vector;
            case "XLSM": return R.drawable.spreadsheet_unsupported_vector;
            case "XLSX": return R.drawable.spreadsheet_unsupported_vector;
            case "DWGZIP": return R.drawable.ic_dwgzip_supported_lg;
            case "FOLDER": return R.drawable.ic_folder_default_lg;
            default: return R.drawable.default_unsupported_vector;
        }
    }

    /**
     * Takes the text after the last dot, lower-cased with Locale.ROOT. "Plan.DWG" gives "dwg" and
     * "a.tar.gz" gives "gz". "README" has no dot and gets the "unknown" default. "draft." yields
     * an empty string, which the last line also turns into "unknown".
     */
    public static final String extensionOf(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "<this>");
        String extension = StringsKt.substringAfterLast(fileName, '.', "unknown");
        Locale ROOT = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(ROOT, "ROOT");
        String s = extension.toLowerCase(ROOT);
        Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String).toLowerCase(locale)");
        return s.length() == 0 ? "unknown" : s;
    }

    /**
     * Each quote, backslash, asterisk, colon, pipe, angle bracket, question mark, slash, comma,
     * equals sign, backtick and semicolon becomes an underscore, so "a/b:c.dwg" becomes
     * "a_b_c.dwg" and the result holds no path separator. The result is then capped at 200 UTF-16
     * chars.
     */
    public static final String sanitizeFileName(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "<this>");
        Pattern compile = Pattern.compile("['\"\\\\*:|<>?\\/,=`;]");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        String sanitized = compile.matcher(fileName).replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(sanitized, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        if (sanitized.length() > 200) {
            // Shorten to 200 characters while keeping the lower-cased extension when it fits
            String extension = StringsKt.substringAfterLast(sanitized, '.', "");
            Locale ROOT = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(ROOT, "ROOT");
            String s = extension.toLowerCase(ROOT);
            Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String).toLowerCase(locale)");
            // The extension is kept only if it is non-empty and shorter than 200, so 200 minus the
            // length of the dot and extension never drops below zero. A 199-char extension leaves
            // an empty prefix. With no dot the "" default applies and the name is simply cut to
            // 200 chars.
            if (s.length() > 0 && s.length() < 200) {
                s = ".".concat(s);
            } else {
                s = "";
            }
            // Example: a 250-char name ending in ".PDF" yields ".pdf" (4 chars), so the first 196
            // chars are kept and ".pdf" is appended, 200 in total.
            String substring = sanitized.substring(0, 200 - s.length());
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            sanitized = substring.concat(s);
            Intrinsics.checkNotNullExpressionValue(sanitized, "toString(...)");
        }
        return sanitized;
    }

    /**
     * Deletes every ':' and '$', then splits on single spaces and hyphens, so runs of them leave
     * empty pieces. The pieces go to bo.m_2.H0 with the separator "_" and LowerCaseTransform, and
     * its result is returned.
     */
    public static final String normalizeName(String name) {
        Intrinsics.checkNotNullParameter(name, "<this>");
        return bo.m_2.H0((Iterable) StringsKt.split(StringsKt.replace(StringsKt.replace(name, ":", "", false), "$", "", false), new String[]{" ", "-"}, false, 0), "_", null, null, LowerCaseTransform.INSTANCE, 30);
    }

    /**
     * Lower-cases with the default locale and passes the result, with the array {"dwg", "dxf"}, to
     * bo.l_2.J. The argument is a bare extension, not a file name.
     */
    public static final boolean isCadFile(String extension) {
        Intrinsics.checkNotNullParameter(extension, "<this>");
        String ext = extension;
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String s = ext.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String).toLowerCase(locale)");
        return bo.l_2.J(new String[]{"dwg", "dxf"}, s);
    }

    public static final boolean isImageFile(String extension) {
        Intrinsics.checkNotNullParameter(extension, "<this>");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String s = extension.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String).toLowerCase(locale)");
        // Only exact list entries count, so a full name such as "photo.png" has to go through
        // extensionOf first.
        return FileUtils.imageExtensions.contains(s);
    }

    public static final boolean isPdfFile(String extension) {
        String ext = extension;
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String s = ext.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String).toLowerCase(locale)");
        // Same shape as isCadFile, with the single entry "pdf".
        return bo.l_2.J(new String[]{"pdf"}, s);
    }

    /**
     * Takes a bare lower-case extension without the dot; true for the suffixes temporary
     * download files are written under ("tmp" by File.createTempFile, "temp").
     */
    public static final boolean isTemporaryExtension(String extension) {
        Intrinsics.checkNotNullParameter(extension, "<this>");
        // No case folding happens here, unlike in isCadFile or isImageFile; the argument reaches
        // bo.l_2.J exactly as given.
        return bo.l_2.J(new String[]{"tmp", "temp"}, extension);
    }

    /**
     * Both strings become paths on the default file system, and target is relativized against
     * source. "/a/b" and "/a/b/c/d.dwg" give "c/d.dwg"; "/a/b" and "/a/x" give "../x".
     * Path.relativize throws IllegalArgumentException when one path is absolute and the other
     * relative.
     */
    public static final String relativePath(String sourcePath, String targetPath) {
        Intrinsics.checkNotNullParameter(targetPath, "targetPath");
        Path path = Paths.get(sourcePath);
        Intrinsics.checkNotNullExpressionValue(path, "get(path)");
        Path path2 = Paths.get(targetPath);
        Intrinsics.checkNotNullExpressionValue(path2, "get(path)");
        Path relative = path.relativize(path2);
        String result = relative.toString();
        return result;
    }

    /**
     * Hashes the text's UTF-8 bytes with SHA-1 and returns the 20-byte digest as 40 lower-case hex
     * chars.
     */
    public static final String sha1Hex(String text) {
        try {
            Intrinsics.checkNotNullParameter(text, "<this>");
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = text.getBytes(kotlin.text.Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            digest.update(bytes);
            byte[] hash = digest.digest();
            StringBuilder sb = new StringBuilder();
            Intrinsics.checkNotNull(hash);
            int i = 0;
            int length = hash.length;
            while (i < length) {
                byte b = hash[i];
                // For a Byte, %02x adds 256 to a negative value, so -1 prints as "ff" and 10 as
                // "0a".
                String format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
                sb.append(format);
                i++;
            }
            String hex = sb.toString();
            Intrinsics.checkNotNullExpressionValue(hex, "toString(...)");
            return hex;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast is never checked at run time and the original throwable is
        // thrown as is. The RuntimeException return type only lets callers write throw; the method
        // never returns normally.
        throw (T) thrown;
    }
    /**
     * True for a bare extension of a drawing format the program opens (FileExtensions).
     */
    public static final boolean isPrimaryType(String extension) {
        return app.cloud2.FileExtensions.isSupportedExtension(extension);
    }

    /**
     * True for a bare extension of a format the program previews (ArchiveExtensions).
     */
    public static final boolean isSecondaryType(String extension) {
        return app.cloud2.ArchiveExtensions.isSupportedExtension(extension);
    }

    /**
     * True for a file the pickers let the user choose: one the program opens or previews.
     */
    public static final boolean isSelectableType(String extension) {
        // The ArchiveExtensions check runs only when the FileExtensions check is false.
        return isPrimaryType(extension) || isSecondaryType(extension);
    }
}
