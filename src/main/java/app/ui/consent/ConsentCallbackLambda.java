/*
 * No-argument consent dialog callbacks, chosen by mode. Mode 0 hides the content and reports false
 * to the optional listener. Any other mode marks every consent in the copy set as selected.
 */
package app.ui.consent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import consent.model.ConsentCopies;

import consent.model.ConsentCopy;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class ConsentCallbackLambda implements Function0 {
    public final int mode;
    public final Object content;
    public final Object extra;

    public ConsentCallbackLambda(Object content, int mode, Object extra) {
        this.mode = mode;
        this.content = content;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState compositionState = (MutableState) this.content;
                Function1 function1 = (Function1) this.extra;
                Intrinsics.checkNotNullParameter(compositionState, "$showContent");
                // The state is flipped before the listener runs, so the listener already sees the
                // content hidden.
                compositionState.setValue(Boolean.FALSE);
                // The listener is optional; when it is null, only the state changes.
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                ConsentCopies consentCopies = (ConsentCopies) this.content;
                SnapshotStateMap selectedStates = (SnapshotStateMap) this.extra;
                Intrinsics.checkNotNullParameter(consentCopies, "$userConsentCopy");
                Intrinsics.checkNotNullParameter(selectedStates, "$selectedStates");
                // Existing choices are overwritten with TRUE; an empty copies list leaves the map
                // untouched.
                for (ConsentCopy item : (List<ConsentCopy>) consentCopies.copies) {
                    selectedStates.put(item.consentId, Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
