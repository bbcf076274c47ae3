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
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;

/** View binding of login: the sign-in screen. */
public final class LoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout loginCardContent;
    @NonNull
    public final ViewStub title;
    @NonNull
    public final Button login;
    @NonNull
    public final Button createAccount;
    @NonNull
    public final Button help;
    @NonNull
    public final ProgressBar loadingSpinner;

    private LoginBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout loginCardContent, @NonNull ViewStub title,
            @NonNull Button login, @NonNull Button createAccount, @NonNull Button help, @NonNull ProgressBar loadingSpinner) {
        this.rootView = rootView;
        this.loginCardContent = loginCardContent;
        this.title = title;
        this.login = login;
        this.createAccount = createAccount;
        this.help = help;
        this.loadingSpinner = loadingSpinner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        return new LoginBinding((FrameLayout) rootView, rootView.findViewById(R.id.loginCardContent),
                rootView.findViewById(R.id.title), rootView.findViewById(R.id.login),
                rootView.findViewById(R.id.createAccount), rootView.findViewById(R.id.help),
                rootView.findViewById(R.id.loadingSpinner));
    }
}
