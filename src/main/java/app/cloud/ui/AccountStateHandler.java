/*
 * Packs four one-argument callbacks of CloudSourcesViewModel into one Function1, with variant
 * choosing the branch in invoke. Variant 0 takes an Account, launches a SessionSuspendLambda on
 * the view model's scope and main dispatcher, and returns the account unchanged. Variants 1 and 2
 * turn a nullable Account into a Boolean using the view model's AccountStore. Any other variant
 * takes a Boolean, reports the sign-out dialog to analytics and posts the flag as a FlagEvent.
 */
package app.cloud.ui;

import com.evrinex.autocad.services.auth.model.Account;

import androidx.lifecycle.ViewModelKt;

import app.account.AccountStore;
import app.analytics.ValueFlagEvent;
import app.cloud2.FlagEvent;
import coroutines.ContinuationFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Account and toggle callbacks of the view model; {@code variant} selects the behaviour.
 */
public final class AccountStateHandler extends Lambda implements Function1 {
    /**
     * Values 0 to 2 select their own branches; every other value falls to the sign-out branch.
     */
    public final int variant;
    public final CloudSourcesViewModel viewModel;

    public AccountStateHandler(CloudSourcesViewModel cloudSourcesViewModel, int variant) {
        super(1);
        this.variant = variant;
        this.viewModel = cloudSourcesViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0: {
                Account account = (Account) o;
                CloudSourcesViewModel cloudSourcesViewModel = this.viewModel;
                // The coroutine runs in the view model's scope, so it is cancelled along with the
                // view model.
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(cloudSourcesViewModel), cloudSourcesViewModel.getCoroutineDispatcher().main, 0, new SessionSuspendLambda(cloudSourcesViewModel, null, 1), 2);
                return account;
            }
            case 1:
                // True only when an account is present and the store does not report not
                // authorized; a null account short-circuits to false without reading the store.
                return (Account) o != null ? !this.viewModel.getAccountManager().isNotAuthorized() : false;
            case 2: {
                Account account = (Account) o;
                boolean z = false;
                if (account != null) {
                    AccountStore accountStore = this.viewModel.getAccountManager();
                    // && binds tighter than ||, so this reads (isNotAuthorized and not the other
                    // authorized check) or isTrial; a trial account gives true even when
                    // authorized.
                    if (accountStore.isNotAuthorized() && !accountStore.isAuthorizedTFlexUser() || accountStore.isTrial()) {
                        z = true;
                    }
                }
                return z;
            }
            default: {
                // Unboxing throws NullPointerException if a null reaches this branch.
                boolean booleanValue = (Boolean) o;
                CloudSourcesViewModel cloudSourcesViewModel = this.viewModel;
                cloudSourcesViewModel.getAnalyticsManager().reportSignOutDialog();
                cloudSourcesViewModel.getEvents().setValue(new ValueFlagEvent(new FlagEvent(booleanValue)));
                return Unit.INSTANCE;
            }
        }
    }
}
