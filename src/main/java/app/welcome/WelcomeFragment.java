/*
 * Builds the welcome screen's views in code rather than from a layout: a ViewFlipper whose first
 * child is an empty FrameLayout and whose second is a vertical page holding an image, a title and
 * a description, each given an id. The Binding wraps the flipper and is only held between
 * onCreateView and onDestroyView. getBinding is therefore valid only while the view exists.
 */
package app.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.evrinex.autocadws.R;

/**
 * The welcome screen: a flipper whose second page shows a welcome page's picture, title and
 * description. The current* fields keep the page last shown.
 */
public final class WelcomeFragment extends Fragment {
    public String currentTitle;
    public CharSequence currentDescription;
    public int currentImageRes;
    private Binding binding;

    /** The screen's views: the flipper holds an empty first page and the welcome page. */
    public static final class Binding {
        public final ViewFlipper flipper;

        Binding(ViewFlipper flipper) {
            this.flipper = flipper;
        }
    }

    /**
     * Throws before onCreateView has run and after onDestroyView has cleared the binding, so
     * callers must only use it while the view is alive.
     */
    public final Binding getBinding() {
        if (binding == null) {
            throw new IllegalStateException("WelcomeFragment has no view");
        }
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewFlipper flipper = new ViewFlipper(inflater.getContext());
        // This empty page is child 0, which a ViewFlipper displays first, so the welcome page is
        // child 1 and stays hidden until the flipper moves on.
        flipper.addView(new FrameLayout(inflater.getContext()));
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(inflater.getContext());
        // The ids let code holding the flipper reach the picture and texts with findViewById,
        // since Binding exposes only the flipper.
        image.setId(R.id.vector);
        TextView title = new TextView(inflater.getContext());
        title.setId(R.id.welcomeTitle);
        TextView description = new TextView(inflater.getContext());
        description.setId(R.id.welcomeDescription);
        page.addView(image);
        page.addView(title);
        page.addView(description);
        flipper.addView(page);
        binding = new Binding(flipper);
        return flipper;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so dropping the binding releases the destroyed view
        // tree and makes getBinding fail fast instead of returning stale views.
        binding = null;
    }
}
