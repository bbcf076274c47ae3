// Stand-in for the Dropbox SDK's RelocationArg under its renamed name (from path, to path), read
// by ud.a_2.g when it hands the copy route on to the real copyV2.
package yd;

public final class o0_2 {
    public final String fromPath;
    public final String toPath;

    public o0_2(String fromPath, String toPath) {
        this.fromPath = fromPath;
        this.toPath = toPath;
    }
}
