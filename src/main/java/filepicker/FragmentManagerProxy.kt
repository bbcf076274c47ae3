package filepicker

import androidx.fragment.app.FragmentManager

/** The fragment manager the picker's sign-in runs its screens in, handed to FilePickerViewModel.signIn. */
class FragmentManagerProxy(val fragmentManager: FragmentManager)
