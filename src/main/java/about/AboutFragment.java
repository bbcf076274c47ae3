/*
 * Shows a screen with a title bar and a WebView that loads a bundled HTML page from the app's
 * assets. The layout is inflated from the resource id given to the Fragment constructor. The
 * binding comes from a delegate built with AboutFragmentBinder.bindFunction and is read through
 * the single PropertyRef in properties. onViewCreated sets up the back button with a ClickHandler
 * using code 16, sets the title text and loads the page.
 */
package about;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.databinding.AboutFragmentBinding;

import app.checks.PropertyReference;
import app.clicks.ClickHandler;
import app.viewbinding.FragmentViewBindingKt;
import app.lifecycle.EvaluationStore;
import app.utils.PropertyRef;

public final class AboutFragment extends Fragment {
    
    /**
     * Holds the property reference that is passed to binding.getValue, and index 0 is its only
     * entry.
     */
    public static final PropertyRef[] properties;
    public static final AboutFragmentCompanion Companion;
    /**
     * A delegate, not the binding itself, so each use must go through getValue with properties[0].
     */
    public final EvaluationStore binding = FragmentViewBindingKt.viewBinding(this, AboutFragmentBinder.bindFunction);
    
    static {
        final PropertyReference property = new PropertyReference(AboutFragment.class, "binding", "getBinding()Lcom/evrinex/autocadws/databinding/AboutFragmentBinding;");
        properties = new PropertyRef[] { property };
        Companion = new AboutFragmentCompanion();
    }
    
    public AboutFragment() {
        // Passing the layout id lets the default onCreateView inflate it, so the view exists by
        // the time onViewCreated runs.
        super(R.layout.about_fragment);
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((AboutFragmentBinding)this.binding.getValue(this, properties[0])).titleAppBar.backButton.setOnClickListener(new ClickHandler(16, this));
        ((AboutFragmentBinding)this.binding.getValue(this, properties[0])).titleAppBar.titleText.setText(this.getString(R.string.about_title));
        ((AboutFragmentBinding)this.binding.getValue(this, properties[0])).aboutPageWebView.loadUrl("file:///android_asset/aboutPage/aboutPage.htm");
    }
}
