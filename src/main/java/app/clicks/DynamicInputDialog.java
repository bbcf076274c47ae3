/*
 * A bottom sheet that lets the user type values for up to two headup display windows held in
 * firstWindow and secondWindow. onViewCreated reads the active window id. It then registers
 * DialogUpdateHandler instances 0 to 7 on values of the shared DrawingViewModel and a ClickHandler
 * on the confirm button. updateField fills or hides one input field from a window, and
 * getWindowValues pairs each window with the text typed for it. firstWindow must be assigned
 * before getWindowValues runs, and the view model is reached through a lazy delegate built in the
 * constructor.
 */
package app.clicks;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.j1_2;

import app.analytics.LiveDataObserver;
import app.cad.command.HeadupDisplayWindow;
import app.actions.ViewModelStoreSupplier;
import app.cad.command.WindowType2;
import app.cloud2.DynamicInput;
import app.drawing.DrawingViewModel;
import app.drawing.ViewModelActionCoroutine;
import app.lifecycle.EvaluationStore;
import app.loading.ResizableBottomSheet;
import app.ui.binding.DynamicInputDialogBinding;

import bp.f0_2;

import com.evrinex.autocadws.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.viewbinding.FragmentViewBindingKt;

import java.util.ArrayList;

import app.checks.x_2;

import xo.e_2;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class DynamicInputDialog extends ResizableBottomSheet {
    public static final DynamicInputDialogCompanion Companion;
    /**
     * Index 0 holds the reference to the binding getter, used as the key when getBinding2 reads
     * bindingDelegate.
     */
    public static final e_2[] propertyDelegates;
    /**
     * Id of the window whose field gets focus. It is read from the ACTIVE_WINDOW argument in
     * onViewCreated and compared with windowId in updateField, so it stays 0 until then.
     */
    public int activeWindow;
    public final EvaluationStore bindingDelegate;
    /**
     * getWindowValues throws while this is null; secondWindow is optional and is left out of the
     * result when null.
     */
    public HeadupDisplayWindow firstWindow;
    public HeadupDisplayWindow secondWindow;
    public final j1_2 viewModelDelegate;

    static {
        qo.p_2 bindingProperty = new qo.p_2(DynamicInputDialog.class, "binding", "getBinding()Lcom/evrinex/autocadws/databinding/DynamicInputDialogBinding;");
        x_2.a.getClass();
        propertyDelegates = new e_2[]{bindingProperty};
        Companion = new DynamicInputDialogCompanion();
    }

    public DynamicInputDialog() {
        this.bindingDelegate = FragmentViewBindingKt.viewBinding(this, DynamicInputBinding.instance);
        SwitchLambda ownerFactory = new SwitchLambda(1, this);
        // LazyThreadSafetyMode.NONE does no locking, so the view model must not be first requested
        // from two threads at once.
        Lazy lazyViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SwitchLambda(0, ownerFactory));
        this.viewModelDelegate = qe.o_2.p(this, x_2.a(DrawingViewModel.class), new ViewModelStoreSupplier(lazyViewModel, 0), new ViewModelStoreSupplier(lazyViewModel, 1), new SwitchLambda2(this, 0, lazyViewModel));
    }

    /**
     * Shows one input field for a window or hides it. Example: a window whose type has ordinal 2
     * and contents "25" makes the layout visible, sets the distance hint and puts "25" in the
     * field. A null window only sets the layout to GONE and leaves the edit text untouched.
     */
    public static final void updateField(DynamicInputDialog dialog, HeadupDisplayWindow window, TextInputLayout layout, TextInputEditText editText) {
        String string;
        if (window == null) {
            layout.setVisibility(8);
            return;
        }
        layout.setVisibility(0);
        WindowType2 type = window.windowType;
        Context context = dialog.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        Intrinsics.checkNotNullParameter(type, "<this>");
        int ordinal = type.ordinal();
        // Ordinal 2 maps to the distance hint and ordinal 3 to the angle hint; every other type
        // gets an empty hint.
        if (ordinal != 2) {
            if (ordinal != 3) {
                string = "";
            } else {
                string = context.getString(R.string.dynamic_input_hint_angle);
            }
        } else {
            string = context.getString(R.string.dynamic_input_hint_distance);
        }
        Intrinsics.checkNotNull(string);
        layout.setHint(string);
        editText.setText(window.contents);
        // Only the active window's field takes focus, and select-all on focus makes the first
        // keystroke replace the shown value instead of appending to it.
        if (window.windowId == dialog.activeWindow) {
            editText.setSelectAllOnFocus(true);
            editText.requestFocus();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A non-null bundle means the fragment was recreated; the windows are plain fields not
        // written to the bundle here, so the dialog closes rather than showing empty fields.
        if (bundle != null) {
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dynamic_input_dialog, container);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        DrawingViewModel viewModel = getViewModel();
        // After the base dismissal, a ViewModelActionCoroutine built with code 3 is handed to
        // f0_2.w together with the view model's scope and its main dispatcher.
        f0_2.w(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutineDispatcher.main, 0, new ViewModelActionCoroutine(viewModel, null, 3), 2);
    }

    @Override
    public final void onResume() {
        Window window;
        super.onResume();
        Dialog dialog = getDialog();
        // getDialog and its window can each be null, so both are checked before the window flags
        // and soft input mode are changed.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.clearFlags(131080);
            window.setSoftInputMode(5);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // requireArguments throws when the fragment has no arguments; a missing ACTIVE_WINDOW key
        // yields 0.
        this.activeWindow = requireArguments().getInt("ACTIVE_WINDOW");
        // Seven view model values each get a DialogUpdateHandler (indices 0 to 6) wrapped in
        // FunctionWrapper, with this fragment as first argument. dialogTypeLive gets index 7
        // wrapped in LiveDataObserver instead.
        h0_2 layerLive = getViewModel().firstItemEmptyLive;
        DialogUpdateHandler layerHandler = new DialogUpdateHandler(this, 0);
        layerLive.f(this, new FunctionWrapper(0, layerHandler));
        h0_2 sharedLayoutLive = getViewModel().secondItemEmptyLive;
        DialogUpdateHandler sharedLayoutHandler = new DialogUpdateHandler(this, 1);
        sharedLayoutLive.f(this, new FunctionWrapper(0, sharedLayoutHandler));
        h0_2 blockLive = getViewModel().firstItemLive;
        DialogUpdateHandler blockHandler = new DialogUpdateHandler(this, 2);
        blockLive.f(this, new FunctionWrapper(0, blockHandler));
        h0_2 redoStackLive = getViewModel().secondItemLive;
        DialogUpdateHandler redoStackHandler = new DialogUpdateHandler(this, 3);
        redoStackLive.f(this, new FunctionWrapper(0, redoStackHandler));
        h0_2 plotLayoutLive = getViewModel().plotLayoutLive;
        DialogUpdateHandler plotLayoutHandler = new DialogUpdateHandler(this, 4);
        plotLayoutLive.f(this, new FunctionWrapper(0, plotLayoutHandler));
        h0_2 plotPaperLive = getViewModel().plotPaperLive;
        DialogUpdateHandler plotPaperHandler = new DialogUpdateHandler(this, 5);
        plotPaperLive.f(this, new FunctionWrapper(0, plotPaperHandler));
        h0_2 undoStackLive = getViewModel().canApplyLive;
        DialogUpdateHandler undoStackHandler = new DialogUpdateHandler(this, 6);
        undoStackLive.f(this, new FunctionWrapper(0, undoStackHandler));
        getViewModel().dialogTypeLive.f(this, new LiveDataObserver(new DialogUpdateHandler(this, 7)));
        getBinding2().confirm.setOnClickListener(new ClickHandler(0, this));
        TextInputLayout textInputLayout = getBinding2().inputLayout1;
        // Both error labels are clipped to one line with a trailing ellipsis, so a long message
        // cannot wrap into several lines.
        TextView firstError = (TextView) textInputLayout.findViewById(R.id.textinput_error);
        firstError.setMaxLines(1);
        TextUtils.TruncateAt ellipsize = TextUtils.TruncateAt.END;
        firstError.setEllipsize(ellipsize);
        TextInputLayout textInputLayout2 = getBinding2().inputLayout2;
        TextView secondError = (TextView) textInputLayout2.findViewById(R.id.textinput_error);
        secondError.setMaxLines(1);
        secondError.setEllipsize(ellipsize);
    }

    public final DynamicInputDialogBinding getBinding2() {
        return (DynamicInputDialogBinding) this.bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    /**
     * Returns one DynamicInput per shown window as (windowId, window contents, typed text).
     * Example: firstWindow with id 1 and contents "10", value1 holding "12" and no secondWindow
     * gives [DynamicInput(1, "10", "12")]. A null firstWindow throws an uninitialized property
     * exception.
     */
    public final ArrayList getWindowValues() {
        HeadupDisplayWindow headupDisplayWindow = this.firstWindow;
        if (headupDisplayWindow != null) {
            int i = headupDisplayWindow.windowId;
            if (headupDisplayWindow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firstWindow");
                throw null;
            }
            String str = headupDisplayWindow.contents;
            String valueOf = String.valueOf(getBinding2().value1.getText());
            ArrayList mutableList = kotlin.collections.CollectionsKt.arrayListOf(new DynamicInput[]{new DynamicInput(i, str, valueOf)});
            HeadupDisplayWindow headupDisplayWindow2 = this.secondWindow;
            if (headupDisplayWindow2 != null) {
                mutableList.add(new DynamicInput(headupDisplayWindow2.windowId, headupDisplayWindow2.contents, String.valueOf(getBinding2().value2.getText())));
            }
            return mutableList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firstWindow");
        throw null;
    }

    public final DrawingViewModel getViewModel() {
        return (DrawingViewModel) this.viewModelDelegate.getValue();
    }
}
