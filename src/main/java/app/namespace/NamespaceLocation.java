/*
 * Value type for a location of one of four kinds, told apart by an int tag: the shared HOME and
 * OTHER instances, a root location carrying rootId, or a namespace location carrying namespaceId.
 * ofNamespaceId and the deserializer's root branch check the id against the same pattern of
 * letters, digits, '-', '_' and ':'. Equality and hashing use the tag and the id that tag carries.
 * toString gives the JSON form through the shared serializer.
 */
package app.namespace;

import java.util.Arrays;
import java.util.regex.Pattern;

import app.enums.LineStyleMapper;

/**
 * Tagged reference to a namespace: home, a root id, a namespace id or other.
 */
public final class NamespaceLocation {

    /**
     * The values are 1 for home, 2 for root, 3 for namespace id and 4 for other, as set by HOME,
     * the deserializer, ofNamespaceId and OTHER.
     */
    public int tag;
    public String namespaceId;
    public String rootId;
    public static final NamespaceLocation HOME;
    public static final NamespaceLocation OTHER;

    static {
        NamespaceLocation home = new NamespaceLocation();
        home.tag = 1;
        HOME = home;

        NamespaceLocation other = new NamespaceLocation();
        other.tag = 4;
        OTHER = other;
    }

    public static NamespaceLocation ofNamespaceId(String value) {
        if (value == null) {
            throw new IllegalArgumentException("Value is null");
        } else if (!Pattern.matches("[-_0-9a-zA-Z:]+", value)) {
            throw new IllegalArgumentException("String does not match pattern");
        } else {
            NamespaceLocation result = new NamespaceLocation();
            result.tag = 3;
            result.namespaceId = value;
            return result;
        }
    }

    @Override
    public final boolean equals(Object input) {
        if (input != this) {
            if (input != null && input instanceof NamespaceLocation) {
                NamespaceLocation other = (NamespaceLocation) input;
                if (this.tag == other.tag) {
                    // The cases follow the tag index: home and other match on tag alone, root
                    // compares rootId, and namespace id compares namespaceId.
                    switch (LineStyleMapper.tagIndex(this.tag)) {
                        case 0:
                            return true;
                        case 1:
                            return this.rootId == other.rootId || this.rootId.equals(other.rootId);
                        case 2:
                            return this.namespaceId == other.namespaceId
                                    || this.namespaceId.equals(other.namespaceId);
                        case 3:
                            return true;
                        default:
                            return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{LineStyleMapper.tagName(
                this.tag), this.rootId, this.namespaceId});
    }

    @Override
    public final String toString() {
        return NamespaceRefSerializer.NAMESPACE_LOCATION.toJsonString(this, false);
    }
}
