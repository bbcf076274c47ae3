// emoji2's EmojiTextWatcher (package-private in emoji2-views-helper, not in the build) under a given
// name: as text is typed into the EditText, the inserted range is run through the real EmojiCompat
// once it has loaded, so emoji in it get their spans.
package app.shared;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;
import androidx.emoji2.text.EmojiCompat;

public final class EditTextWatcher implements TextWatcher {
    private final EditText editText;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int after) {
        if (editText.isInEditMode() || before > after || !(s instanceof Spannable)) {
            return;
        }
        if (!EmojiCompat.isConfigured()) {
            return;
        }
        EmojiCompat compat = EmojiCompat.get();
        if (compat.getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            compat.process(s, start, start + after, Integer.MAX_VALUE, EmojiCompat.REPLACE_STRATEGY_DEFAULT);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
