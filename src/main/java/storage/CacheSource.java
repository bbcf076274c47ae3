package storage;

import java.util.Map;

/**
 * Entries that seed a FileNameCache: file base names, lowercased in the root locale, to their
 * values.
 */
public final class CacheSource {
    public final Map entries;

    public CacheSource(Map entries) {
        this.entries = entries;
    }
}
