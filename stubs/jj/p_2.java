// Stand-in for the Drive v3 model class Revision under a short name; parsed by the real Google
// JSON client.
package jj;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

public final class p_2 extends GenericJson {
    @Key
    private String id;
    @Key
    private String md5Checksum;
    @Key
    private DateTime modifiedTime;
    @Key
    @JsonString
    private Long size;

    /** getId */
    public String r() {
        return id;
    }

    /** getMd5Checksum */
    public String v() {
        return md5Checksum;
    }

    /** getModifiedTime; null when the server sent none. */
    public DateTimeValue x() {
        return modifiedTime == null ? null : new DateTimeValue(modifiedTime);
    }

    /** getSize in bytes */
    public Long C() {
        return size;
    }
}
