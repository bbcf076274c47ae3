/*
 * Hosts the trial onboarding survey as one compose view backed by a lazily created
 * TrialOnBoardingViewModel. onAttach takes the view model factory from the service component and
 * locks phones to portrait. onCreateView asks the view model to load its pages, registers a
 * back-press callback and returns the compose view. onViewCreated starts a collector on the view
 * lifecycle scope, and onDetach releases the orientation. The view model is only built on its
 * first getValue, so viewModelFactory must be set in onAttach before onCreateView reads it.
 */
package app.darwin.survey;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.w0_2;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.ViewModelLazy;

import app.cad.canvas.ViewModelFactory;
import app.cloud.ui.ViewModelStoreProvider;
import app.dependencies.ServiceComponent;
import app.device.DeviceUtils;
import app.fileactions.LambdaCase;
import app.injection.ComponentHolder;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.logging.ExceptionLogger;

import bp.f0_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Reflection;

import v0.a_2;

public final class DarwinFragment extends Fragment {
    public static final int STABLE_VERSION = 0;
    /**
     * Set in onAttach only when a service component exists; otherwise it stays null, and the
     * factory producer throws the first time the view model is read.
     */
    public ViewModelFactory viewModelFactory;
    public final ViewModelLazy viewModel;

    public DarwinFragment() {
        // Both producers are the same lambda class, picked by its second argument: 2 yields
        // viewModelFactory and 1 yields this fragment as the store owner.
        DarwinFragmentLambda factoryProducer = new DarwinFragmentLambda(this, 2);
        DarwinFragmentLambda ownerProducer = new DarwinFragmentLambda(this, 1);
        // The store owner is resolved once and shared by the store and extras producers.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LambdaCase(8, ownerProducer));
        // Nothing is created here; the owner, store and factory producers run only on the first
        // getValue call.
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TrialOnBoardingViewModel.class), new ViewModelStoreProvider(owner, 16), new ViewModelStoreProvider(owner, 17), factoryProducer);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ServiceComponent component = ComponentHolder.component;
        if (component != null) {
            this.viewModelFactory = component.buildServiceRegistry();
        } else {
            // Without a component there is no factory, so the survey leaves the back stack;
            // viewModelFactory stays null and the catch in onCreateView handles the later read.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    supportFragmentManager.popBackStack();
                }
            }
        }
        // 1 is the portrait orientation constant; onDetach sets -1, the unspecified orientation,
        // to release the lock.
        if (DeviceUtils.isPhone(requireContext())) {
            requireActivity().setRequestedOrientation(1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle arguments = getArguments();
        // Missing arguments or a missing key both give false.
        boolean showTrialQuestionnaires = arguments != null ? arguments.getBoolean("BUNDLE_SHOW_TRIAL_QUESTIONNAIRES") : false;
        // This first read builds the view model. A null viewModelFactory throws
        // UninitializedPropertyAccessException from the factory producer, which is logged and
        // closes the survey instead of crashing. The compose view below is still built and
        // returned.
        try {
            ((TrialOnBoardingViewModel) this.viewModel.getValue()).loadPages(showTrialQuestionnaires);
        } catch (UninitializedPropertyAccessException e) {
            ExceptionLogger.log(e);
            requireActivity().getSupportFragmentManager().popBackStack();
        }
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // The callback is tied to the view lifecycle owner, so it is removed with the
                // view, and a recreated view adds a new one.
                onBackPressedDispatcher.addCallback(getViewLifecycleOwner(), new w0_2(new DarwinFragmentLambda(this, 0)));
            }
        }
        Context requireContext = requireContext();
        ComposeView composeView = new ComposeView(requireContext, null, 6);
        composeView.setContent(new a_2(733751262, new app.dispatch.BranchingLambda(26, this), true));
        return composeView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This runs on every detach, not only on phones, so tablets also get the unspecified
        // orientation set.
        requireActivity().setRequestedOrientation(-1);
    }

    /**
     * Follows the onboarding state that the compose content draws: once the state asks to close
     * the onboarding, the survey leaves the back stack.
     */
    public final void renderViews(TrialOnBoardingUiState state) {
        // A null closeOnBoarding counts as not closing. isAdded guards getParentFragmentManager,
        // which throws once the fragment is no longer attached.
        if (Boolean.TRUE.equals(state.closeOnBoarding) && isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The scope is the view lifecycle's coroutine scope, which is cancelled when the
        // view is destroyed.
        f0_2.w(LifecycleKt.getCoroutineScope(getViewLifecycleOwner().getLifecycle()), null, 0,
                new LifecycleStartedCollector(this, null, 1), 3);
    }
}
