/*
 * Answers one value each time invoke is called, the branch chosen by id and run on target; any id
 * without a branch throws IllegalStateException instead of returning null.
 */
package app.functions;

import android.content.SharedPreferences;

import app.account.AccountStore;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers, selected by id. Id 8 opens the account store's private preference file.
 */
public final class InitializerLambda implements Function0 {
    public final int id;
    public final Object target;

    public InitializerLambda(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 8:
                AccountStore store = (AccountStore) this.target;
                // Mode 0 is Context.MODE_PRIVATE, so only this app can read the "account" file.
                SharedPreferences preferences = store.context.getSharedPreferences("account", 0);
                return preferences;
            default:
                throw new IllegalStateException("No initializer " + this.id);
        }
    }
}
