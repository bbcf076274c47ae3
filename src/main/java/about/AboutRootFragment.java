package about;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.settings.flags.FeatureFlagManager;

import com.evrinex.autocadws.databinding.AboutRootFragmentBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The about screen as the file manager hosts it: the same layout as AboutFragment2, whose rows go
 * through AboutFragmentClickListener (back, the about page, the policy and terms links from the
 * feature flags) instead of a navigation graph the file manager doesn't have.
 */
public final class AboutRootFragment extends AboutFragment2 {

    public FeatureFlagManager featureFlagManager;
    public final Lazy lazyPrimary = LazyKt.lazy(new AboutLinkProvider(this, 0));
    public final Lazy lazySecondary = LazyKt.lazy(new AboutLinkProvider(this, 1));

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.featureFlagManager = getFactory();
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final AboutRootFragmentBinding binding = getBinding();
        binding.includedBinding.backButton.setOnClickListener(new AboutFragmentClickListener(this, 0));
        binding.firstText.setOnClickListener(new AboutFragmentClickListener(this, 1));
        binding.thirdText.setOnClickListener(new AboutFragmentClickListener(this, 2));
        binding.fourthText.setOnClickListener(new AboutFragmentClickListener(this, 3));
    }
}
