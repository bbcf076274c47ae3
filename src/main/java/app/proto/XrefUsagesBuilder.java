/*
 * Protobuf-lite builder that XrefUsages creates from its default instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class XrefUsagesBuilder extends GeneratedMessageLite.Builder {
    public XrefUsagesBuilder(GeneratedMessageLite xrefUsages) {
        super(xrefUsages);
    }
}
