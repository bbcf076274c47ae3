package base

import androidx.lifecycle.ViewModel

/** The tracking SDK's view models: plain AndroidX view models with their own scope. */
open class BaseViewModel : ViewModel() {
    /** Clears what the view model holds; nothing by default. */
    open fun reset() {}
}
