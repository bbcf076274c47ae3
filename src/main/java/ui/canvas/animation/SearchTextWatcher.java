/*
 * Watches text edits for several screens, with variant choosing the target type and the callback
 * that acts. Variants 1 to 4 work in afterTextChanged on naming dialogs and a TextInputLayout,
 * while 0, 5 and any other value work in onTextChanged on a FragmentOwner search field, a
 * SearchView and a BrowseFragment. beforeTextChanged does nothing for any variant. Each branch
 * casts the shared target, so variant and target type must agree or a ClassCastException follows.
 */
package ui.canvas.animation;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import widgets.SearchView;
import androidx.lifecycle.ViewModelKt;

import app.canvas.tasks.SecondaryEditFragmentCompanion;
import app.drawing.open.DrawingOpenContinuation;
import app.layers.EmailEditFragmentCompanion;
import app.layers.LayersViewModel;
import app.layers.NameEditFragmentCompanion;
import app.layers.NewLayerDialog;
import app.layers.RenamePaletteItemFragment;

import bp.f0_2;

import com.evrinex.autocadws.R;
import com.google.android.material.textfield.TextInputEditText;
import widgets.TextInputLayout;

import search.ui.BrowseFragment;
import search.ui.BrowseFragmentCompanion;
import search.ui.SearchViewModel;

import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
    public final int variant;
    public final Object target;

    public SearchTextWatcher(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int variant = this.variant;
        Object obj = this.target;
        switch (variant) {
            case 0:
                return;
            case 1:
                NewLayerDialog newLayerDialog = (NewLayerDialog) obj;
                // The text is stored as the pending name even when empty, and a null editable is
                // stored as the text "null"
                NameEditFragmentCompanion unused = NewLayerDialog.Companion;
                ((LayersViewModel) newLayerDialog.viewModel.getValue()).pendingName = String.valueOf(editable);
                newLayerDialog.getBinding().inputLayout.setError(null);
                // The button is enabled for any non-empty text and also when the editable is null;
                // an empty string, for example, disables it
                newLayerDialog.getBinding().confirm.setEnabled(editable == null || editable.length() > 0);
                return;
            case 2:
                RenamePaletteItemFragment renamePaletteItemFragment = (RenamePaletteItemFragment) obj;
                EmailEditFragmentCompanion unused2 = RenamePaletteItemFragment.Companion;
                // Same error clearing and enable rule as variant 1, without storing the text
                renamePaletteItemFragment.getBinding().nameInput.setError(null);
                renamePaletteItemFragment.getBinding().renameButton.setEnabled(editable == null || editable.length() > 0);
                return;
            case 3:
                SecondaryEditFragmentCompanion renameTaskFragment = (SecondaryEditFragmentCompanion) obj;
                renameTaskFragment.getBinding().inputLayout.setError(null);
                renameTaskFragment.getBinding().confirmButton.setEnabled(editable == null || editable.length() > 0);
                return;
            case 4:
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                textInputLayout.t(!textInputLayout.u1, false);
                if (textInputLayout.k0) {
                    textInputLayout.n(editable);
                }
                if (textInputLayout.s0) {
                    textInputLayout.u(editable);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int variant = this.variant;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int visibility;
        int variant = this.variant;
        Object obj = this.target;
        switch (variant) {
            case 0:
                FragmentOwner owner = (FragmentOwner) obj;
                // The query comes from s, but the hint is picked from the field's current text;
                // whitespace-only text counts as blank and brings the search hint back
                owner.applyQuery(String.valueOf(s));
                TextInputEditText textInputEditText = owner.searchField;
                if (textInputEditText != null) {
                    Editable text = textInputEditText.getText();
                    boolean hasText = text != null && !StringsKt.isBlank(text);
                    textInputEditText.setHint(hasText ? "" : owner.getString(R.string.search));
                    return;
                }
                return;
            case 1:
            case 2:
            case 3:
            case 4:
                return;
            case 5:
                SearchView searchView = (SearchView) obj;
                // The text is read from p0 rather than from s, and stored in V0 before anything
                // else uses it
                CharSequence text2 = searchView.p0.getText();
                searchView.V0 = text2;
                boolean isEmpty = TextUtils.isEmpty(text2);
                searchView.v(!isEmpty);
                // w0 shows only when U0 is true, N0 is false and the text is empty, and only in
                // that case is u0 hidden; for example, typing one character with U0 true sets w0
                // to 8
                if (!searchView.U0 || searchView.N0 || !isEmpty) {
                    visibility = 8;
                } else {
                    searchView.u0.setVisibility(8);
                    visibility = 0;
                }
                searchView.w0.setVisibility(visibility);
                searchView.r();
                searchView.u();
                s.toString();
                return;
            default:
                BrowseFragment browseFragment = (BrowseFragment) obj;
                BrowseFragmentCompanion companion = BrowseFragment.Companion;
                SearchViewModel viewModel = browseFragment.getViewModel();
                String query = String.valueOf(s);
                // Every keystroke sends the whole current text to the view model the same way as
                // the done action in EditorActionListener, through f0_2.w with a
                // DrawingOpenContinuation
                f0_2.w(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutineDispatcher.main, 0, new DrawingOpenContinuation(viewModel, query, null, 5), 2);
                // The clear button shows only while s has at least one character
                browseFragment.getBinding().clearButton.setVisibility(s.length() > 0 ? 0 : 8);
                return;
        }
    }
}
