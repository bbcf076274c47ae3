// Stand-in for the Dropbox SDK's StoneSerializers under its renamed name: h names the void
// serializer (see yd.a_2: an entry only names the type it serializes).
package sd;

public final class c_2 {
    public static final String h = "Void";

    private c_2() {
    }
}
