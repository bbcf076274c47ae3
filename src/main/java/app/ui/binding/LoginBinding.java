/*
 * Collects the sign-in screen's views under a FrameLayout root. The constructor is private, so
 * instances come only from inflate, which builds the login layout, or from bind. bind reads each
 * child by id inside one constructor call. Two field names differ from their ids: titleStub is
 * bound from title, and progressBar from loadingSpinner.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;

/** View binding of login: the sign-in screen (its card in a motion layout, the title stub, the buttons and the progress bar). */
public final class LoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final CardView cardView;
    /**
     * The only field marked Nullable; callers must check it before use.
     */
    @Nullable
    public final MotionLayout optionalMotionLayout;
    @NonNull
    public final LinearLayout loginCardContent;
    /**
     * A ViewStub until it is inflated; inflating removes the stub from the hierarchy, so this
     * reference then no longer points at the shown title.
     */
    @NonNull
    public final ViewStub titleStub;
    @NonNull
    public final Button login;
    @NonNull
    public final Button createAccount;
    @NonNull
    public final Button help;
    @NonNull
    public final ProgressBar progressBar;

    private LoginBinding(@NonNull FrameLayout rootView, @NonNull MotionLayout motionLayout, @NonNull CardView cardView,
            @Nullable MotionLayout optionalMotionLayout, @NonNull LinearLayout loginCardContent, @NonNull ViewStub titleStub,
            @NonNull Button login, @NonNull Button createAccount, @NonNull Button help, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.motionLayout = motionLayout;
        this.cardView = cardView;
        this.optionalMotionLayout = optionalMotionLayout;
        this.loginCardContent = loginCardContent;
        this.titleStub = titleStub;
        this.login = login;
        this.createAccount = createAccount;
        this.help = help;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the login root itself; attaching, when
        // asked for, is done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FrameLayout; each findViewById result is cast by inference to the
     * matching parameter type, so a child of the wrong class throws ClassCastException here.
     */
    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // optionalMotionLayout is only in layouts that have a second motion layout; here it is null.
        return new LoginBinding((FrameLayout) rootView, rootView.findViewById(R.id.motionLayout),
                rootView.findViewById(R.id.cardView), rootView.findViewById(R.id.optionalMotionLayout),
                rootView.findViewById(R.id.loginCardContent),
                rootView.findViewById(R.id.title), rootView.findViewById(R.id.login),
                rootView.findViewById(R.id.createAccount), rootView.findViewById(R.id.help),
                rootView.findViewById(R.id.loadingSpinner));
    }
}
