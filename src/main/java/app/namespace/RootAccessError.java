/*
 * Value type for an error that is either an invalid root carrying the offending PathRoot, or one
 * of the shared NO_PERMISSION and OTHER instances, told apart by an int tag. Equality and hashing
 * use the tag and the invalid root. toString gives the JSON form through the shared serializer.
 */
package app.namespace;

import java.util.Arrays;

import app.enums.LineStyleMapper;

/**
 * Error for an invalid root, a missing permission or other.
 */
public final class RootAccessError {

    public PathRoot invalidRoot;
    /**
     * 1 is an invalid root, as set by the deserializer, 2 is no permission and 3 is other.
     */
    public int tag;
    public static final RootAccessError NO_PERMISSION;
    public static final RootAccessError OTHER;

    static {
        RootAccessError error = new RootAccessError();
        error.tag = 2;
        NO_PERMISSION = error;

        RootAccessError error2 = new RootAccessError();
        error2.tag = 3;
        OTHER = error2;
    }

    @Override
    public final boolean equals(Object input) {
        if (input != this) {
            if (input != null && input instanceof RootAccessError) {
                RootAccessError other = (RootAccessError) input;
                if (this.tag == other.tag) {
                    switch (LineStyleMapper.tagIndex(this.tag)) {
                        case 0:
                            return this.invalidRoot == other.invalidRoot
                                    || this.invalidRoot.equals(other.invalidRoot);
                        case 1:
                        case 2:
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
        // invalidRoot is null for both shared instances and hashes as 0, so their hashes differ
        // only through the tag name.
        return Arrays.hashCode(new Object[]{LineStyleMapper.tagName(this.tag), this.invalidRoot});
    }

    @Override
    public final String toString() {
        return NamespaceRefSerializer.ROOT_ERROR.toJsonString(this, false);
    }
}
