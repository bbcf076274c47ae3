/*
 * Reads and writes two tagged-union types as JSON, with kind selecting NamespaceLocation (0) or
 * RootAccessError (any other value). A union arrives either as a bare string holding only the tag,
 * or as an object whose tag is read first and whose payload sits in a field named after the tag.
 * serialize mirrors this, writing payload-free variants as bare strings and the rest as objects.
 * Unknown tags map to the shared OTHER instance rather than failing. Leftover fields are skipped
 * before the object's end is required.
 */
package app.namespace;

import app.codec.JsonReader;
import app.codec.JsonToken;
import app.codec.JsonWriter;
import app.enums.LineStyleMapper;
import app.json3.JsonAdapter;
import app.json3.TaggedAdapter;

import com.fasterxml.jackson.core.JsonParseException;

import java.util.regex.Pattern;

/**
 * Serializers for {@link NamespaceLocation} and {@link RootAccessError}.
 */
public final class NamespaceRefSerializer extends TaggedAdapter {

    public static final NamespaceRefSerializer NAMESPACE_LOCATION = new NamespaceRefSerializer(0);
    public static final NamespaceRefSerializer ROOT_ERROR = new NamespaceRefSerializer(1);
    /**
     * 0 handles NamespaceLocation and every other value handles RootAccessError, in both
     * deserialize and serialize.
     */
    public final int kind;

    public NamespaceRefSerializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object deserialize(JsonReader reader) {
        // True when the tag came as a bare string, meaning there is no enclosing object to skip
        // through or close.
        boolean hasTag = false;
        try {
            switch (kind) {
                case 0: {
                    String tag;
                    if (reader.currentToken() == JsonToken.VALUE_STRING) {
                        tag = JsonAdapter.readStringValue(reader);
                        reader.nextToken();
                        hasTag = true;
                    } else {
                        JsonAdapter.expectStartObject(reader);
                        tag = TaggedAdapter.readTag(reader);
                    }

                    // A null tag fails here instead of falling through to OTHER.
                    if (tag == null) {
                        throw new JsonParseException(reader, "Required field missing: .tag");
                    }
                    NamespaceLocation value;
                    if ("home".equals(tag)) {
                        value = NamespaceLocation.HOME;
                    } else if ("root".equals(tag)) {
                        /* check if next is "root" */
                        JsonAdapter.expectField(reader, "root");
                        String fieldValue = JsonAdapter.readStringValue(reader);
                        reader.nextToken();
                        NamespaceLocation obj = NamespaceLocation.HOME;
                        // The same check as NamespaceLocation.ofNamespaceId: a null or
                        // non-matching root id throws IllegalArgumentException, not a parse
                        // exception.
                        if (fieldValue == null) {
                            throw new IllegalArgumentException("Value is null");
                        } else if (!Pattern.matches("[-_0-9a-zA-Z:]+", fieldValue)) {
                            throw new IllegalArgumentException("String does not match pattern");
                        } else {
                            value = new NamespaceLocation();
                            value.tag = 2;
                            value.rootId = fieldValue;
                        }
                    } else if ("namespace_id".equals(tag)) {
                        /* check if next is "namespace_id" */
                        JsonAdapter.expectField(reader, "namespace_id");
                        String fieldValue = JsonAdapter.readStringValue(reader);
                        reader.nextToken();
                        // The namespace id goes through ofNamespaceId, so it gets the same null
                        // and pattern checks as the root id.
                        value = NamespaceLocation.ofNamespaceId(fieldValue);
                    } else {
                        // Unrecognised tags become OTHER, and in object form their payload fields
                        // are then skipped below.
                        value = NamespaceLocation.OTHER;
                    }
                    // Only the object form has trailing fields and a closing brace. For
                    // {".tag":"root","root":"r1","extra":1}, extra is skipped here before the end
                    // is checked.
                    if (!hasTag) {
                        JsonAdapter.skipFields(reader);
                        JsonAdapter.expectEndObject(reader);
                    }
                    return value;
                }
                case 1:
                default: {
                    String tag;
                    if (reader.currentToken() == JsonToken.VALUE_STRING) {
                        tag = JsonAdapter.readStringValue(reader);
                        reader.nextToken();
                        hasTag = true;
                    } else {
                        JsonAdapter.expectStartObject(reader);
                        tag = TaggedAdapter.readTag(reader);
                    }

                    if (tag == null) {
                        throw new JsonParseException(reader, "Required field missing: .tag");
                    }
                    RootAccessError value;
                    if ("invalid_root".equals(tag)) {
                        JsonAdapter.expectField(reader, "invalid_root");
                        // The payload is a full PathRoot object read with exists false, so it
                        // opens and closes its own object and may carry its own subtype tag.
                        PathRoot fieldValue = PathRootSerializer.readRoot(reader, false);
                        value = new RootAccessError();
                        value.tag = 1;
                        value.invalidRoot = fieldValue;
                    } else if ("no_permission".equals(tag)) {
                        value = RootAccessError.NO_PERMISSION;
                    } else {
                        value = RootAccessError.OTHER;
                    }

                    if (!hasTag) {
                        JsonAdapter.skipFields(reader);
                        JsonAdapter.expectEndObject(reader);
                    }
                    return value;
                }
            }
        } catch (Throwable e) {
            // Rethrows the original exception unchanged, checked ones included, without wrapping
            // it.
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final void serialize(JsonWriter writer, Object input) {
        switch (this.kind) {
            case 0: {
                NamespaceLocation location = (NamespaceLocation) input;

                // The tag index selects the output: 0 is home, 1 is root, 2 is namespace id, and
                // anything else is other.
                int i = LineStyleMapper.tagIndex(location.tag);
                if (i == 0) {
                    // Home and other have no payload, so each is written as a bare string, which
                    // deserialize accepts as a tag alone.
                    writer.writeString("home");
                } else if (i == 1) {
                    qo.i_2.u(writer, ".tag", "root", "root");
                    writer.writeString(location.rootId);
                    writer.writeEndObject();
                } else if (i != 2) {
                    writer.writeString("other");
                } else {
                    qo.i_2.u(writer, ".tag", "namespace_id", "namespace_id");
                    writer.writeString(location.namespaceId);
                    writer.writeEndObject();
                }
                break;
            }
            case 1:
            default: {
                RootAccessError error = (RootAccessError) input;
                int i = LineStyleMapper.tagIndex(error.tag);
                if (i == 0) {
                    qo.i_2.u(writer, ".tag", "invalid_root", "invalid_root");
                    // The invalid root is written with BASE, which picks the team, user or plain
                    // form from its runtime type.
                    PathRootSerializer.BASE.writeValue(writer, error.invalidRoot);
                    writer.writeEndObject();
                } else if (i == 1) {
                    writer.writeString("no_permission");
                } else {
                    writer.writeString("other");
                }
                break;
            }
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape a method that declares none; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable input)
            throws T {
        throw (T) input;
    }
}
