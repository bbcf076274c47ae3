package filepicker;

/**
 * The type of FilePickerSourcesFragment's companion object, under the name its Java lambdas read it
 * by; it holds no members.
 */
public class FilePickerSourcesCompanion {
}
