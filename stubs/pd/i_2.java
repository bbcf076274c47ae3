// Stand-in for the Dropbox SDK's request-config defaults under a renamed name: c is the number of
// times a request is retried by default (none, as DbxRequestConfig.Builder starts with).
package pd;

public final class i_2 {
    public static final int c = 0;

    private i_2() {
    }
}
