/*
 * Builds the alert shown when an image's type is not supported. The image source is read from the
 * fragment arguments as an AttachedImage ordinal. The positive button gets a listener built with
 * that source, and the negative button gets one built with the fragment. The image-attach view
 * model is obtained lazily through the lambdas passed in the constructor.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import com.evrinex.autocadws.R;

import app.commandline.ImageAttachViewModel;
import app.dalrelix.SwitchLambda;
import app.fileactions.LambdaCase;
import app.layers.LayerDialogClickListener;
import app.cad.command.AttachedImage;
import subscription.FragmentDialogClickListener;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.alert.DialogBuilder;

public final class UnsupportedImageTypeDialogFragment extends DialogFragment {

    public static final MeasurementLogger Companion = new MeasurementLogger();

    public final ViewModelLazy viewModel;

    public UnsupportedImageTypeDialogFragment() {
        LambdaCase factory = new LambdaCase(27, this);
        // LazyThreadSafetyMode.NONE skips locking, so this lazy must only be read from one thread,
        // the main thread for a fragment.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LambdaCase(28, factory));
        // createViewModelLazy defers creating the view model until first access, so constructing
        // the fragment does not create it.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ImageAttachViewModel.class),
                new ViewModelOwnerLambda(6, lazy),
                new ViewModelOwnerLambda(7, lazy),
                new SwitchLambda(this, 24, lazy));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without arguments.
        BaseBundle bundle = this.requireArguments();
        Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments(...)");
        // The stored int indexes AttachedImage.values(). For example, 0 picks the first constant.
        // A missing key reads as 0, and a number outside the range throws
        // ArrayIndexOutOfBoundsException.
        AttachedImage imageSource = AttachedImage.values()[bundle.getInt("IMAGE_SOURCE")];
        DialogBuilder builder = new DialogBuilder(this.requireContext());
        builder.setTitle(R.string.UnsupportedImageTypeDialogTitle);
        builder.setMessage(R.string.UnsupportedImageTypeDialogBody);
        builder.setPositiveButton(R.string.UnsupportedImageTypePositiveButton, new LayerDialogClickListener(this, 11, imageSource));
        builder.setNegativeButton(R.string.cancel, new FragmentDialogClickListener(this, 10));
        return builder.create();
    }
}
