package androidx.lifecycle;

import android.widget.AutoCompleteTextView;

import app.xrefs.XrefViewHolder;

import com.evrinex.autocad.crosscloudfs.dropbox.DropboxAuthenticator;
import com.evrinex.autocadws.ui.canvas.palettes.PalettesRail;

import java.lang.ref.Reference;

import kotlin.jvm.functions.Function0;

import stitch.ContainerListener;
import stitch.PlotContainerFragment;

/**
 * One Runnable posted for several unrelated follow-ups. kind selects the body, and target (and,
 * in the three-argument form, argument) are cast to that body's types, so a mismatched pair
 * throws ClassCastException only when run.
 */
public final class PostedRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public PostedRunnable(int kind, Object target) {
        this(target, kind, null);
    }

    public PostedRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // Ends the highlight the rail was given when it was posted.
                ((PalettesRail) target).setHighlighted(false);
                return;
            }
            case 5: {
                // The sign-in screen is up by now: the authenticator starts listening for the
                // caller's ON_RESUME, where it collects the result and stops listening.
                DropboxAuthenticator authenticator = (DropboxAuthenticator) target;
                Reference lifecycleRef = authenticator.lifecycleRef;
                Lifecycle lifecycle = lifecycleRef != null ? (Lifecycle) lifecycleRef.get() : null;
                if (lifecycle != null) {
                    lifecycle.addObserver(authenticator);
                }
                return;
            }
            case 9: {
                // The plot did not finish in time: its browser window is closed and the container
                // goes away.
                PlotContainerFragment fragment = (PlotContainerFragment) target;
                fragment.releaseBrowser(true);
                fragment.dismissAllowingStateLoss();
                return;
            }
            case 11: {
                ((Function0) target).invoke();
                return;
            }
            case 15: {
                // Started once the view is laid out, so the status animation plays from its start.
                ((XrefViewHolder) target).animationView.playAnimation();
                return;
            }
            case 21: {
                // The tracked browser window was closed, so the plot container it showed in closes
                // too.
                ContainerListener listener = (ContainerListener) target;
                listener.fragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                // 24: the text was set without filtering; any suggestion list still open is closed.
                ((AutoCompleteTextView) target).dismissDropDown();
                return;
            }
        }
    }
}
