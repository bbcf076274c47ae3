/*
 * Reads and writes a path root as JSON. A plain root carries the root and home namespace ids, a
 * team root adds a home path, and a user root carries the two ids under a user tag. kind picks the
 * entry point: 0 handles any root, dispatching on the tag or the runtime type, 1 handles only team
 * roots, and other values handle only user roots. Each reader takes an exists flag: false means it
 * opens the object and reads the tag itself, while true means a caller already did both. Every
 * parsed root is validated and passed to SerializerRegistry.checkNotRegistered before it is
 * returned.
 */
package app.namespace;

import com.fasterxml.jackson.core.JsonParseException;

import app.codec.JsonReader;
import app.codec.JsonToken;
import app.codec.JsonWriter;
import app.json3.JsonAdapter;
import app.json3.SerializerRegistry;
import app.json3.TaggedAdapter;

import app.text.StringBuilders;

/**
 * Serializers for {@link PathRoot} and its team and user variants.
 */
public final class PathRootSerializer extends TaggedAdapter {

    public static final PathRootSerializer BASE = new PathRootSerializer(0);
    public static final PathRootSerializer TEAM = new PathRootSerializer(1);
    public static final PathRootSerializer USER = new PathRootSerializer(2);
    /**
     * 0 is the base PathRoot form, 1 is team and any other value is user, in both readValue and
     * writeValue.
     */
    public final int kind;

    public PathRootSerializer(int kind) {
        this.kind = kind;
    }

    /**
     * exists is true only when the object is already open and its tag consumed, as when readRoot
     * dispatches to readTeam or readUser.
     */
    public static PathRoot readRoot(JsonReader reader, boolean exists) {
        PathRoot root;
        try {
            String tag = null;
            if (!exists) {
                JsonAdapter.expectStartObject(reader);
                tag = TaggedAdapter.readTag(reader);
                // An empty tag counts as no tag, so the object is read as a plain root.
                if ("".equals(tag)) {
                    tag = null;
                }
            }

            if (tag == null) {
                String rootNamespaceId = null;
                String homeNamespaceId = null;

                // Fields may come in any order; unknown ones are skipped, and a repeated field
                // keeps its last value.
                while (reader.currentToken() == JsonToken.FIELD_NAME) {
                    String fieldName = reader.currentName();
                    reader.nextToken();
                    if ("root_namespace_id".equals(fieldName)) {
                        rootNamespaceId = JsonAdapter.readStringValue(reader);
                        reader.nextToken();
                    } else if ("home_namespace_id".equals(fieldName)) {
                        homeNamespaceId = JsonAdapter.readStringValue(reader);
                        reader.nextToken();
                    } else {
                        JsonAdapter.skipValue(reader);
                    }
                }

                // Both ids are required and are checked only after every field is read. For
                // example, {"root_namespace_id":"a"} fails on home_namespace_id.
                if (rootNamespaceId == null) {
                    throw new JsonParseException(reader, "Required field \"root_namespace_id\" missing.");
                }

                if (homeNamespaceId == null) {
                    throw new JsonParseException(reader, "Required field \"home_namespace_id\" missing.");
                }

                root = new PathRoot(rootNamespaceId, homeNamespaceId);
            } else if ("".equals(tag)) {
                root = readRoot(reader, true);
            } else if ("team".equals(tag)) {
                // Dispatches with exists true: the subtype reader continues inside the already
                // open object and leaves closing it to this method.
                root = readTeam(reader, true);
            } else {
                // Any tag other than team or user fails here instead of falling back to a plain
                // root.
                if (!"user".equals(tag)) {
                    throw new JsonParseException(reader, StringBuilders.concat("No subtype found that matches tag: \"", tag, "\""));
                }

                root = readUser(reader, true);
            }

            // Only the call that opened the object checks its closing token, so nested dispatch
            // closes it exactly once.
            if (!exists) {
                JsonAdapter.expectEndObject(reader);
            }

            // Validation and the registry check run after the closing check.
            root.validate();
            SerializerRegistry.checkNotRegistered(root);
            return root;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Reads a team root. When it opens the object itself, the object may carry no tag or the team
     * tag, and any other tag fails.
     */
    public static TeamPathRoot readTeam(JsonReader reader, boolean exists) {
        TeamPathRoot team;
        try {
            String tag = null;
            if (!exists) {
                JsonAdapter.expectStartObject(reader);
                tag = TaggedAdapter.readTag(reader);
                // The team tag is cleared so the check below passes. With exists true, the tag
                // stays null and the check passes as well.
                if ("team".equals(tag)) {
                    tag = null;
                }
            }

            if (tag != null) {
                throw new JsonParseException(reader, StringBuilders.concat("No subtype found that matches tag: \"", tag, "\""));
            }

            String rootNamespaceId = null;
            String homeNamespaceId = null;
            String homePath = null;

            while (reader.currentToken() == JsonToken.FIELD_NAME) {
                String fieldName = reader.currentName();
                reader.nextToken();
                if ("root_namespace_id".equals(fieldName)) {
                    rootNamespaceId = JsonAdapter.readStringValue(reader);
                    reader.nextToken();
                } else if ("home_namespace_id".equals(fieldName)) {
                    homeNamespaceId = JsonAdapter.readStringValue(reader);
                    reader.nextToken();
                } else if ("home_path".equals(fieldName)) {
                    homePath = JsonAdapter.readStringValue(reader);
                    reader.nextToken();
                } else {
                    JsonAdapter.skipValue(reader);
                }
            }

            if (rootNamespaceId == null) {
                throw new JsonParseException(reader, "Required field \"root_namespace_id\" missing.");
            }

            if (homeNamespaceId == null) {
                throw new JsonParseException(reader, "Required field \"home_namespace_id\" missing.");
            }

            // home_path is the field a team root requires beyond the plain ones.
            if (homePath == null) {
                throw new JsonParseException(reader, "Required field \"home_path\" missing.");
            }

            team = new TeamPathRoot(rootNamespaceId, homeNamespaceId, homePath);
            if (!exists) {
                JsonAdapter.expectEndObject(reader);
            }

            // With exists true, readRoot then checks the end and runs validate and the registry
            // check again on the returned root.
            team.validate();
            SerializerRegistry.checkNotRegistered(team);
            return team;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Works like readTeam without home_path, accepting no tag or the user tag when it opens the
     * object itself.
     */
    public static UserPathRoot readUser(JsonReader reader, boolean exists) {
        UserPathRoot user;
        try {
            String tag = null;
            if (!exists) {
                JsonAdapter.expectStartObject(reader);
                tag = TaggedAdapter.readTag(reader);
                if ("user".equals(tag)) {
                    tag = null;
                }
            }

            if (tag != null) {
                throw new JsonParseException(reader, StringBuilders.concat("No subtype found that matches tag: \"", tag, "\""));
            }

            String rootNamespaceId = null;
            String homeNamespaceId = null;

            while (reader.currentToken() == JsonToken.FIELD_NAME) {
                String fieldName = reader.currentName();
                reader.nextToken();
                if ("root_namespace_id".equals(fieldName)) {
                    rootNamespaceId = JsonAdapter.readStringValue(reader);
                    reader.nextToken();
                } else if ("home_namespace_id".equals(fieldName)) {
                    homeNamespaceId = JsonAdapter.readStringValue(reader);
                    reader.nextToken();
                } else {
                    JsonAdapter.skipValue(reader);
                }
            }

            if (rootNamespaceId == null) {
                throw new JsonParseException(reader, "Required field \"root_namespace_id\" missing.");
            }

            if (homeNamespaceId == null) {
                throw new JsonParseException(reader, "Required field \"home_namespace_id\" missing.");
            }

            user = new UserPathRoot(rootNamespaceId, homeNamespaceId);
            if (!exists) {
                JsonAdapter.expectEndObject(reader);
            }

            user.validate();
            SerializerRegistry.checkNotRegistered(user);
            return user;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Fields are written as root id, home id and home path, then the object is closed; readTeam
     * accepts them in any order.
     */
    public static void writeTeam(TeamPathRoot team, JsonWriter writer) {
        qo.i_2.u(writer, ".tag", "team", "root_namespace_id");
        writer.writeString(team.rootNamespaceId);
        writer.writeFieldName("home_namespace_id");
        writer.writeString(team.homeNamespaceId);
        writer.writeFieldName("home_path");
        writer.writeString(team.homePath);
        writer.writeEndObject();
    }

    /**
     * Same layout as writeTeam, under the user tag and without home_path.
     */
    public static void writeUser(UserPathRoot user, JsonWriter writer) {
        qo.i_2.u(writer, ".tag", "user", "root_namespace_id");
        writer.writeString(user.rootNamespaceId);
        writer.writeFieldName("home_namespace_id");
        writer.writeString(user.homeNamespaceId);
        writer.writeEndObject();
    }

    @Override
    public final Object readValue(JsonReader reader) {
        switch (this.kind) {
            case 0:
                return readRoot(reader, false);
            case 1:
                return readTeam(reader, false);
            default:
                return readUser(reader, false);
        }
    }

    @Override
    public final void writeValue(JsonWriter writer, Object input) {
        switch (this.kind) {
            case 0: {
                PathRoot root = (PathRoot) input;
                // The subtypes are checked before the plain form so that a team or user root keeps
                // its tag. A plain root is written untagged, which readRoot reads back through its
                // null-tag branch.
                if (root instanceof TeamPathRoot) {
                    writeTeam((TeamPathRoot) root, writer);
                } else if (root instanceof UserPathRoot) {
                    writeUser((UserPathRoot) root, writer);
                } else {
                    writer.writeStartObject();
                    writer.writeFieldName("root_namespace_id");
                    writer.writeString(root.rootNamespaceId);
                    writer.writeFieldName("home_namespace_id");
                    writer.writeString(root.homeNamespaceId);
                    writer.writeEndObject();
                }
                return;
            }
            case 1:
                writeTeam((TeamPathRoot) input, writer);
                return;
            default:
                writeUser((UserPathRoot) input, writer);
                return;
        }
    }

    /**
     * Throws the caught exception as is, whether checked or not.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable input)
            throws T {
        throw (T) input;
    }
}
