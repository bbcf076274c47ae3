package filepicker

/** Where the picker's sources screen goes next (FilePickerViewModel.navigationEvents). */
sealed interface FilePickerNavigation

/** The user has to sign in again: the picker starts over in a new task. */
object Login : FilePickerNavigation

/** A folder was opened; the parent picker shows it. */
object OpenFolder : FilePickerNavigation
