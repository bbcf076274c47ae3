// Stand-in for the native library loader of the engine runtime: the engine's libraries can't be
// had here. Loads a library by its short name through the system loader.
package loader;

public final class NativeLoader {
    private NativeLoader() {
    }

    public static void load(String shortName) {
        System.loadLibrary(shortName);
    }
}
