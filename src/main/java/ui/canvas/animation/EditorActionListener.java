/*
 * Handles the keyboard action key for two search fields, with variant choosing which. Variant 0
 * applies the text of a TextInputEditText to a FragmentOwner's query on the search action, and any
 * other value sends a BrowseFragment field's text to its SearchViewModel on the done action; other
 * action ids are ignored.
 */
package ui.canvas.animation;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import app.drawing.open.DrawingOpenContinuation;
import app.utils.CommonUtils;

import bp.f0_2;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

import search.ui.BrowseFragment;
import search.ui.BrowseFragmentCompanion;
import search.ui.SearchViewModel;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int variant;
    public final Fragment fragment;
    public final EditText editText;

    public EditorActionListener(Fragment fragment, EditText editText, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        int variant = this.variant;
        EditText editText = this.editText;
        Fragment fragment = this.fragment;
        switch (variant) {
            case 0:
                FragmentOwner owner = (FragmentOwner) fragment;
                TextInputEditText textInputEditText = (TextInputEditText) editText;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(textInputEditText, "$it");
                // 3 is the IME search action
                if (actionId == 3) {
                    // String.valueOf turns a null Editable into the text "null" rather than
                    // failing
                    owner.applyQuery(String.valueOf(textInputEditText.getText()));
                    textInputEditText.clearFocus();
                    CommonUtils.hideKeyboard(textInputEditText);
                }
                // Returning false leaves the action unconsumed, so the platform's default handling
                // for it still runs
                return false;
            default:
                BrowseFragment browseFragment = (BrowseFragment) fragment;
                BrowseFragmentCompanion companion = BrowseFragment.Companion;
                // 6 is the IME done action
                if (actionId == 6) {
                    SearchViewModel viewModel = browseFragment.getViewModel();
                    String query = editText.getText().toString();
                    Intrinsics.checkNotNullParameter(query, "newQuery");
                    // The query travels inside a DrawingOpenContinuation together with the view
                    // model, handed to f0_2.w with the view model's scope and its main dispatcher
                    f0_2.w(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutineDispatcher.main, 0, new DrawingOpenContinuation(viewModel, query, null, 5), 2);
                }
                return false;
        }
    }
}
