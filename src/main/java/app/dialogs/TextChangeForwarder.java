package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import app.size.SwitchLambda;

/**
 * Text watcher that hands each finished edit to a shared validator callback. The before-change and
 * during-change callbacks do nothing. Both index values make the same call, so the index does not
 * change behaviour.
 */
public final class TextChangeForwarder implements TextWatcher {

    public final SwitchLambda callback;

    public final int index;

    public TextChangeForwarder(final SwitchLambda callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    private final void ignoreChangeOne(int start, int count, int after, CharSequence s) {
    }

    private final void ignoreChangeTwo(int start, int count, int after, CharSequence s) {
    }

    private final void ignoreChangeThree(int start, int before, int count, CharSequence s) {
    }

    private final void ignoreChangeFour(int start, int before, int count, CharSequence s) {
    }


    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.index) {
            case 0:
                // afterTextChanged gets the full edited text, so the callback sees the final
                // content after every keystroke, paste or deletion.
                this.callback.invoke(s);
                return;
            default:
                this.callback.invoke(s);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int index = this.index;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int index = this.index;
    }
}
