package app.cloud2;

/**
 * Has no fields; only its type marks the state in which the files screen shows its loader over
 * the list and holds back the new-drawing message.
 */
public final class EmptyFileState extends FileManagerState {
}
