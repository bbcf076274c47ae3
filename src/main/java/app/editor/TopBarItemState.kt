package app.editor

import androidx.lifecycle.LiveData

/** A top bar button's state: whether it can be pressed and whether it is shown. */
class TopBarItemState(
    @JvmField val enabled: LiveData<Boolean>,
    @JvmField val visible: LiveData<Boolean>
)
