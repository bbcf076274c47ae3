package app.layers

import androidx.fragment.app.Fragment

/** The layers sheet that a layer dialog is shown from: the dialog's parent fragment. */
object LayersBottomSheetFragment {

    /** The sheet [fragment] is attached to; throws when it has no parent fragment. */
    fun requireAttached(fragment: Fragment): Fragment = fragment.requireParentFragment()
}
