/*
 * Protobuf-lite builder that XrefCommand creates from its default instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class XrefCommandBuilder extends GeneratedMessageLite.Builder {
    public XrefCommandBuilder(GeneratedMessageLite xrefCommand) {
        super(xrefCommand);
    }
}
