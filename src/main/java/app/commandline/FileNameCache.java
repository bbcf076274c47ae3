/*
 * Maps a normalised file base name to a string value. The map is either loaded from a CacheSource
 * or created empty in insertion or access order.
 */
package app.commandline;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Locale;

import collections.JsonElements;
import files.FileMover;
import kotlin.jvm.internal.Intrinsics;
import storage.CacheSource;
import strings.StringUtils;

public final class FileNameCache {
    public final LinkedHashMap cache;

    public FileNameCache(CacheSource source) {
        this.cache = JsonElements.toLinkedMap(source.entries);
    }

    public void put(String filename, String value) {
        Intrinsics.checkNotNullParameter(filename, "filename");
        // Keys come from FileMover.getBaseName passed through StringUtils.toLowerCase with
        // Locale.ROOT, not from the full path, so two paths giving the same key share one entry.
        String baseName = FileMover.getBaseName(new File(filename));
        Locale locale = Locale.ROOT;
        String lowerCase = StringUtils.toLowerCase(locale, "ROOT", baseName, locale, "this as java.lang.String).toLowerCase(locale)");
        // A null value deletes the entry instead of storing null.
        if (value == null) {
            this.cache.remove(lowerCase);
        } else {
            this.cache.put(lowerCase, value);
        }
    }

    public FileNameCache(int mode) {
        switch (mode) {
            case 1:
                // access-ordered map
                this.cache = new LinkedHashMap(0, 0.75f, true);
                return;
            default:
                // Any mode other than 1, including 0, gives a plain insertion-ordered map.
                this.cache = new LinkedHashMap();
                return;
        }
    }

}
