package ui.canvas.animation

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands each value to [function]. [kind] is the observer's form, as its
 * caller builds it (1: the value is passed on as it comes).
 */
class FunctionObserver(
    private val function: Function1<Any?, Any?>,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
