package filepicker;

/**
 * Companion of FilePickerViewModel; it declares no members.
 */
public final class FilePickerViewModelCompanion {
}
