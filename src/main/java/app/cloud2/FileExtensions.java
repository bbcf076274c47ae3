/*
 * Checks whether a file extension matches the name of one of the FileTypeCompanion constants,
 * ignoring case.
 */
package app.cloud2;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class FileExtensions {

    public static boolean isSupportedExtension(String str) {
        Intrinsics.checkNotNullParameter(str, "extension");
        FileTypeCompanion[] values = FileTypeCompanion.values();
        ArrayList arrayList = new ArrayList(values.length);
        for (FileTypeCompanion name : values) {
            arrayList.add(name.name());
        }
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        // Upper-casing with Locale.ROOT keeps the match independent of the device language, so
        // "abc" and "ABC" give the same result. ".abc" never matches, because a constant name
        // cannot contain a dot.
        String upperCase = str.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        return arrayList.contains(upperCase);
    }
}
