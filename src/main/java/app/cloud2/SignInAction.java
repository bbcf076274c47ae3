/*
 * Dialog action carrying sign-in options; the constructor stores the value without a null check.
 */
package app.cloud2;

import com.evrinex.autocad.services.auth.model.AcadSignInOptions;

   public final class SignInAction extends DialogAction {
     public final AcadSignInOptions signInOptions;

     public SignInAction(AcadSignInOptions acadSignInOptions) {
         this.signInOptions = acadSignInOptions;
     }
 }
