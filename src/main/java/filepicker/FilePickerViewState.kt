package filepicker

/** What the picker's sources screen shows (FilePickerViewModel.viewEvents): the sources, and whether they load. */
data class FilePickerViewState(
    val isLoading: Boolean,
    val items: List<Any>,
)
