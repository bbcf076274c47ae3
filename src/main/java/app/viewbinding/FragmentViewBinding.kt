package app.viewbinding

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.lifecycle.EvaluationStore

/** A delegate that binds this fragment's view with [bind] and keeps the binding while the view lives. */
fun <T : Any> Fragment.viewBinding(bind: (View) -> T): EvaluationStore<T> = EvaluationStore(this, bind)

/** The same delegate, for [fragment] given as an argument. */
@JvmName("viewBindingOf")
fun <T : Any> viewBinding(fragment: Fragment, bind: (View) -> T): EvaluationStore<T> = EvaluationStore(fragment, bind)

/** PackageManager.PERMISSION_GRANTED (0) when [permission] is held, else PERMISSION_DENIED. */
fun checkSelfPermission(context: Context, permission: String): Int =
    ContextCompat.checkSelfPermission(context, permission)
