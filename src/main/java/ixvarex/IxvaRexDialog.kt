package ixvarex

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.cad.canvas.ViewModelFactory
import app.ui.binding.IxvaRexDialogBinding

/**
 * The feature-introduction dialog. Its view model is shared with the parent fragment and built by
 * [viewModelFactory]; [pageChangeCallback] reports each page the user reaches.
 */
class IxvaRexDialog : DialogFragment() {
    @JvmField
    var viewModelFactory: ViewModelFactory? = null

    @JvmField
    val viewModel: Lazy<IxvaRexViewModel> = createViewModelLazy(
        IxvaRexViewModel::class,
        { (ParentFragmentProvider(this, 0).invoke() as androidx.fragment.app.Fragment).viewModelStore },
        factoryProducer = { ParentFragmentProvider(this, 2).invoke() as ViewModelProvider.Factory },
    )

    @JvmField
    val pageChangeCallback = CallbackDispatcher(0, this)

    /** The dialog's views, bound from its root view. */
    fun getBinding(): IxvaRexDialogBinding = IxvaRexBindingFactory.INSTANCE.invoke(requireView()) as IxvaRexDialogBinding

    companion object
}
