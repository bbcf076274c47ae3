/*
 * Continuation frame for UserProfileService.getUserInfo. It keeps the resumed result and a label,
 * and on resumption it calls getUserInfo again with itself.
 */
package serialization.profile;

import com.evrinex.autocad.services.userprofile.UserProfileService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserProfileService repository;

    public ProfileContinuation(UserProfileService userProfileService, ContinuationImpl continuation) {
        super(continuation);
        this.repository = userProfileService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored and the sign bit of label is set before re-entering, so the
        // re-entered call sees both.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getUserInfo(this);
    }
}
