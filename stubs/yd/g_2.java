// Stand-in for the Dropbox SDK's package-private DeleteArg under its renamed name (see ud.a_2).
package yd;

public final class g_2 {
    public final String path;
    public final String parentRev;

    public g_2(String path, String parentRev) {
        this.path = path;
        this.parentRev = parentRev;
    }
}
