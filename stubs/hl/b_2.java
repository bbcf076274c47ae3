// Stand-in for Firebase sessions' ApplicationInfo under a short name: a the app id, b the Android
// application info (b its version name, c its build version).
package hl;

public final class b_2 {
    /** AndroidApplicationInfo */
    public static final class AndroidApplicationInfo {
        /** packageName */
        public final String a;
        /** versionName */
        public final String b;
        /** appBuildVersion */
        public final String c;

        public AndroidApplicationInfo(String packageName, String versionName, String appBuildVersion) {
            this.a = packageName;
            this.b = versionName;
            this.c = appBuildVersion;
        }
    }

    /** appId */
    public final String a;
    /** androidAppInfo */
    public final AndroidApplicationInfo b;

    public b_2(String appId, AndroidApplicationInfo androidAppInfo) {
        this.a = appId;
        this.b = androidAppInfo;
    }
}
