// Stand-in for Material's TextInputLayout with the renamed internals its text watcher uses, on the
// real com.google.android.material.textfield.TextInputLayout: u1 = restoring saved state, k0 = the
// counter is on, s0 = a placeholder is set; t(animate, force) = update the label, n(text) = update
// the counter, u(text) = update the placeholder.
package widgets;

import android.content.Context;
import android.os.Parcelable;
import android.text.Editable;

public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {
    private static final Class<?> REAL = com.google.android.material.textfield.TextInputLayout.class;

    public boolean u1;
    public boolean k0;
    public boolean s0;

    public TextInputLayout(Context context) {
        super(context);
        this.k0 = isCounterEnabled();
        this.s0 = getPlaceholderText() != null;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        u1 = true;
        super.onRestoreInstanceState(state);
        u1 = false;
    }

    @Override
    public void setCounterEnabled(boolean enabled) {
        super.setCounterEnabled(enabled);
        this.k0 = enabled;
    }

    @Override
    public void setPlaceholderText(CharSequence placeholderText) {
        super.setPlaceholderText(placeholderText);
        this.s0 = placeholderText != null && placeholderText.length() > 0;
    }

    public void t(boolean animate, boolean force) {
        Reflect.call(REAL, this, "updateLabelState", new Class<?>[]{boolean.class, boolean.class}, animate, force);
    }

    public void n(Editable text) {
        Reflect.call(REAL, this, "updateCounter", new Class<?>[]{int.class}, text == null ? 0 : text.length());
    }

    public void u(Editable text) {
        Reflect.call(REAL, this, "updatePlaceholderText", new Class<?>[]{int.class}, text == null ? 0 : text.length());
    }
}
