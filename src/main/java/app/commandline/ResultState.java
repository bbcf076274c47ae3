package app.commandline;

/**
 * Why attaching an image failed: each subclass is one reason (no storage item or folder, an
 * invalid name, an unsupported type, a file of the same name, cancelled, offline).
 * ImageAttachViewModel shows each one its own way.
 */
public abstract class ResultState {
    protected ResultState() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
