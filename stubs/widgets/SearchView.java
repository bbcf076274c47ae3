// Stand-in for appcompat's SearchView with the renamed internals its text watcher uses, on the real
// androidx.appcompat.widget.SearchView: p0 = the query field, V0 = the user's query, u0 = the go
// button, w0 = the voice button, U0 = voice search enabled, N0 = iconified; v(hasText) = update the
// submit button, r() = update the close button, u() = update the submit area.
package widgets;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

public class SearchView extends androidx.appcompat.widget.SearchView {
    private static final Class<?> REAL = androidx.appcompat.widget.SearchView.class;

    public final TextView p0;
    public final ImageView u0;
    public final ImageView w0;
    public CharSequence V0;
    public boolean U0;
    public boolean N0;

    public SearchView(Context context) {
        super(context);
        this.p0 = (TextView) Reflect.get(REAL, this, "mSearchSrcTextView");
        this.u0 = (ImageView) Reflect.get(REAL, this, "mGoButton");
        this.w0 = (ImageView) Reflect.get(REAL, this, "mVoiceButton");
        this.U0 = (Boolean) Reflect.get(REAL, this, "mVoiceButtonEnabled");
        this.N0 = isIconified();
    }

    @Override
    public void setIconified(boolean iconify) {
        super.setIconified(iconify);
        this.N0 = isIconified();
    }

    @Override
    public void setSearchableInfo(android.app.SearchableInfo searchable) {
        super.setSearchableInfo(searchable);
        this.U0 = (Boolean) Reflect.get(REAL, this, "mVoiceButtonEnabled");
    }

    public void v(boolean hasText) {
        Reflect.call(REAL, this, "updateSubmitButton", new Class<?>[]{boolean.class}, hasText);
    }

    public void r() {
        Reflect.call(REAL, this, "updateCloseButton", new Class<?>[0]);
    }

    public void u() {
        Reflect.call(REAL, this, "updateSubmitArea", new Class<?>[0]);
    }
}
