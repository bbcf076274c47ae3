/*
 * Kotlin one-argument function bound to a NewFileViewModel: classId 0 maps an Account to a
 * Boolean, and any other id returns the given BannerData in REGULAR preview mode or a newly built
 * replacement otherwise.
 */
package app.filebrowser;

import app.di.BannerData;
import com.evrinex.autocad.services.auth.model.Account;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccessFilterLambda extends Lambda implements Function1 {
    public final int classId;
    public final NewFileViewModel viewModel;

    public AccessFilterLambda(NewFileViewModel newFileViewModel, int classId) {
        super(1);
        this.classId = classId;
        this.viewModel = newFileViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                NewFileViewModel newFileViewModel = this.viewModel;
                // True only for a non-null account while isSignedIn() is false; a null account
                // gives false without calling the account manager.
                return Boolean.valueOf(((Account) obj) != null ? !newFileViewModel.accountManager.isSignedIn() : false);
            default:
                BannerData bannerData = (BannerData) obj;
                Intrinsics.checkNotNullParameter(bannerData, "it");
                return this.viewModel.previewMode != PreviewMode.REGULAR ? new BannerData(false, "") : bannerData;
        }
    }
}
