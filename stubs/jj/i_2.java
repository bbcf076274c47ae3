// Stand-in for the Drive v3 model class File under a short name, with the renamed accessors its
// callers use; read and written by the real Google JSON client (GenericJson with @Key fields).
package jj;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

public final class i_2 extends GenericJson {
    @Key
    private String id;
    @Key
    private String name;
    @Key
    private String mimeType;
    @Key
    private String md5Checksum;
    @Key
    private DateTime modifiedTime;
    @Key
    @JsonString
    private Long size;
    @Key
    private List<String> parents;

    public i_2() {
    }

    /** The default constructor as its callers name it (the int is unused). */
    public i_2(int unused) {
    }

    /** getId */
    public String G() {
        return id;
    }

    /** getMd5Checksum */
    public String L() {
        return md5Checksum;
    }

    /** getMimeType */
    public String M() {
        return mimeType;
    }

    /** getModifiedTime; null when the server sent none. */
    public DateTimeValue P() {
        return modifiedTime == null ? null : new DateTimeValue(modifiedTime);
    }

    /** getName */
    public String Q() {
        return name;
    }

    /** getParents */
    public List<String> U() {
        return parents;
    }

    /** getSize in bytes */
    public Long d0() {
        return size;
    }

    /** setMimeType */
    public i_2 R0(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    /** setName */
    public i_2 V0(String name) {
        this.name = name;
        return this;
    }

    /** setParents */
    public i_2 Z0(List<String> parents) {
        this.parents = parents;
        return this;
    }
}
