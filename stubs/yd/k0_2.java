// Stand-in for the Dropbox SDK's MetadataV2 union under its renamed name: a is the tag (1 for
// METADATA, 2 for OTHER) and b the metadata of a METADATA value, read from the real
// com.dropbox.core.v2.files.MetadataV2.
package yd;

import com.dropbox.core.v2.files.MetadataV2;

public final class k0_2 {
    public final int a;
    public final j0_2 b;

    public k0_2(MetadataV2 value) {
        if (value.isMetadata()) {
            this.a = 1;
            this.b = j0_2.of(value.getMetadataValue());
        } else {
            this.a = 2;
            this.b = null;
        }
    }
}
