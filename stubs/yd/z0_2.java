// Stand-in for the Dropbox SDK's SearchV2Result serializer under its renamed name (see yd.a_2).
package yd;

public final class z0_2 {
    public static final String c = "SearchV2Result";

    private z0_2() {
    }
}
