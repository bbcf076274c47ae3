// Stand-in for a media (content) type under a given name: a type/subtype pair, where a "*" part
// matches any.
package app.contenttype;

public class ContentTypeValue {
    public final String type;
    public final String subtype;

    public ContentTypeValue(String type, String subtype) {
        this.type = type;
        this.subtype = subtype;
    }

    /** True when every part of other is "*" or equal (ignoring case) to this one's. */
    public boolean isSubtypeOf(ContentTypeValue other) {
        return ("*".equals(other.type) || other.type.equalsIgnoreCase(type))
                && ("*".equals(other.subtype) || other.subtype.equalsIgnoreCase(subtype));
    }

    @Override
    public String toString() {
        return type + "/" + subtype;
    }
}
