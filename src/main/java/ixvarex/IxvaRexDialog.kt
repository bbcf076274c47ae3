package ixvarex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.cad.canvas.ViewModelFactory
import app.ui.binding.IxvaRexDialogBinding
import com.evrinex.autocadws.R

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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.feature_intro_dialog, container, false)

    /** The pages come in as the feature list, the tab strip's visibility as the tab flag. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = viewModel.value
        model.features.observe(viewLifecycleOwner, Observer<Any?> { IxvaRexObserver(this, 0).invoke(it) })
        model.tabVisibility.observe(viewLifecycleOwner, Observer<Any?> { IxvaRexObserver(this, 1).invoke(it) })
    }

    /** The dialog's views, bound from its root view. */
    fun getBinding(): IxvaRexDialogBinding = IxvaRexBindingFactory.INSTANCE.invoke(requireView()) as IxvaRexDialogBinding

    companion object
}
