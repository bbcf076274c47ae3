// The play-services auth service stub (IAuthManagerService.Stub) under a short name: a its version.
package xg;

public final class c_2 {
    public static final int a = 0;

    private c_2() {
    }
}
