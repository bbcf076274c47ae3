/*
 * A Factory whose get builds one of two values, chosen by the id that the constructor sets. Id 0
 * builds an AccountStore from the Context held in provider.instance and the TypedHolder from the
 * LazyValueFactory. Id 1 resolves the user's directory from a Context and a user id.
 */
package app.account;

import android.content.Context;

import java.io.File;

import app.dependencies.LazyValueFactory;
import kotlin.io.FilesKt;
import dagger.internal.Factory;
import inject.Injector;
import javax.inject.Provider;
import app.di3.AppModule;
import app.wrapper.TypedHolder;

public final class AccountStoreProvider implements Factory {
   public final int id;
   public final Injector provider;
   public final Provider injector;

   public AccountStoreProvider(Injector provider, LazyValueFactory injector) {
      this.id = 0;
      this.provider = provider;
      this.injector = injector;
   }

   @Override
   public final Object get() {
      switch (this.id) {
         case 0: {
            // Provides the account store.
            Context context = (Context) this.provider.instance;
            TypedHolder factory = (TypedHolder) ((LazyValueFactory) this.injector).get();
            return new AccountStore(context, factory);
         }
         default: {
            // Provides the user's own directory below the app's files directory.
            Context context = (Context) this.injector.get();
            String userId = (String) this.provider.instance;
            // For example, user id "42" resolves to <filesDir>/users/42.
            return FilesKt.resolve(new File(context.getFilesDir(), "users"), userId);
         }
      }
   }

   /**
    * The context comes from contextInjector.get() and the user id from userIdInjector.instance,
    * the reverse of the roles those fields play in branch 0.
    */
   public AccountStoreProvider(AppModule module, Injector contextInjector, Injector userIdInjector) {
      this.id = 1;
      this.injector = contextInjector;
      this.provider = userIdInjector;
   }
}
