/*
 * Shows the new-layer bottom sheet. It reads the starting color from the arguments, shows that
 * color's icon and name, and wires up the name field, the confirm button and the color picker. Two
 * view-model values, handled by NewLayerObserver, set the field's error and replace its text. The
 * LayersViewModel and the view binding are both created lazily, and getBinding depends on the
 * static block having filled the property array.
 */
package app.layers;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.j1_2;

import com.evrinex.autocadws.R;

import app.cad.command.AcadColor;
import app.clicks.ClickDispatcher;
import app.clicks.ClickHandler;
import app.clicks.FunctionWrapper;
import app.clicks.SwitchLambda2;
import drawables.ColorIconsKt;
import app.lifecycle.EvaluationStore;
import app.loading.ResizableBottomSheet;
import app.ui.binding.NewLayerFragmentBinding;
import app.viewbinding.FragmentViewBindingKt;
import app.viewmodel.FragmentViewModels;
import ui.canvas.animation.SearchTextWatcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class NewLayerDialog extends ResizableBottomSheet {
    /**
     * Holds the binding property reference at index 0, which getBinding passes to the delegate.
     */
    public static final KProperty[] delegatedProperties;
    public static final NameEditFragmentCompanion Companion;
    public final EvaluationStore binding;
    /**
     * Each use calls getValue and casts the result to LayersViewModel.
     */
    public final j1_2 viewModel;

    public NewLayerDialog() {
        DelegateProvider colorSealedClass = new DelegateProvider(2, this);
        // LazyThreadSafetyMode.NONE computes the owner once with no synchronization, so a
        // concurrent first access from two threads is not guarded.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DelegateProvider(1, colorSealedClass));
        // The two ViewModelLambda instances and the SwitchLambda2 receive the same owner lazy, so
        // they resolve against one owner.
        this.viewModel = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LayersViewModel.class), new ViewModelLambda(ownerLazy, 2), new ViewModelLambda(ownerLazy, 3), new SwitchLambda2(this, 16, ownerLazy));
        // Uses NewLayerBindingFactory.BINDER, so a layout that lacks a required view fails with
        // that binder's NullPointerException when the binding is produced.
        this.binding = FragmentViewBindingKt.viewBinding(this, NewLayerBindingFactory.BINDER);
    }

    public final NewLayerFragmentBinding getBinding() {
        KProperty property = delegatedProperties[0];
        return (NewLayerFragmentBinding) binding.getValue(this, property);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment system adds the returned view itself.
        return inflater.inflate(R.layout.new_layer_fragment, viewGroup, false);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // After the base dismissal, toastLive receives null, which NewLayerObserver case 0 turns
        // into a cleared input error.
        LayersViewModel layerViewModel = (LayersViewModel) this.viewModel.getValue();
        layerViewModel.toastLive.m(null);
    }

    @Override
    public final void onResume() {
        Window window;
        super.onResume();
        Dialog dialog = getDialog();
        // The window changes are skipped when there is no dialog or window, but the name field
        // still gets focus.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.clearFlags(131080);
            window.setSoftInputMode(21);
        }
        getBinding().textField.requestFocus();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle bundle2 = requireArguments();
        Parcelable parcelable = bundle2.getParcelable("COLOR");
        // The COLOR argument is required: without it checkNotNull throws, and a value that is not
        // an AcadColor fails the cast.
        Intrinsics.checkNotNull(parcelable);
        AcadColor acadColor = (AcadColor) parcelable;
        LayersViewModel layerViewModel = (LayersViewModel) this.viewModel.getValue();
        h0_2 toastLive = layerViewModel.toastLive;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        NewLayerObserver newLayerObserver = new NewLayerObserver(this, 0);
        FunctionWrapper newLayerObserver2 = new FunctionWrapper(8, newLayerObserver);
        // NewLayerObserver case 0 handles toastLive values and case 1 handles clearLive values;
        // both are registered with the view lifecycle owner.
        toastLive.f(viewLifecycleOwner, newLayerObserver2);
        LayersViewModel textFieldObserver = (LayersViewModel) this.viewModel.getValue();
        h0_2 clearLive = textFieldObserver.clearLive;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        NewLayerObserver newLayerObserver3 = new NewLayerObserver(this, 1);
        FunctionWrapper newLayerObserver4 = new FunctionWrapper(8, newLayerObserver3);
        clearLive.f(viewLifecycleOwner2, newLayerObserver4);
        ImageView imageView = getBinding().newColorIcon;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        Resources resources = getResources();
        // getDimension returns pixels as a float, and the int cast drops the fraction.
        int iconSize = (int) resources.getDimension(R.dimen.color_action_icon_size);
        Drawable drawable = ColorIconsKt.createColorIcon(acadColor, requireContext, iconSize);
        imageView.setImageDrawable(drawable);
        getBinding().colorName.setText(acadColor.colorName);
        getBinding().textField.addTextChangedListener(new SearchTextWatcher(1, this));
        getBinding().confirm.setOnClickListener(new ClickHandler(7, this));
        // The picker's click handler receives the color read from the arguments.
        getBinding().colorPicker.setOnClickListener(new ClickDispatcher(acadColor, 8, this));
    }

    static {
        // Runs once at class initialization, before any instance can call getBinding.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(NewLayerDialog.class, "binding", "getBinding()Lcom/evrinex/autocadws/databinding/NewLayerFragmentBinding;", 0);
        PropertyReference1Impl propRef = bindingProperty;
        delegatedProperties = new KProperty[]{propRef};
        Companion = new NameEditFragmentCompanion();
    }
}
