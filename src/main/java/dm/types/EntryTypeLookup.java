/*
 * Fetches the EntryType registered under a type string in EntryType.map.
 */
package dm.types;

import com.evrinex.autocad.services.dm.model.EntryType;

public final class EntryTypeLookup {
    public static EntryType findByType(String type) {
        return (EntryType) EntryType.map.get(type);
    }
}
