// The play-services parcel helper under a short name: a its version.
package xg;

public final class a_2 {
    public static final int a = 0;

    private a_2() {
    }
}
