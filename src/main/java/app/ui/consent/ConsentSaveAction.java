/*
 * Save handler for the consent dialog. Each consent copy becomes a Preference2 with its consentId,
 * the current UTC time in epoch milliseconds, the chosen value (the map entry, else prechecked)
 * and AuthState.userId. The list is wrapped in a ScopeHolder and passed to f0_2.w with a scope
 * from f0_2.c over Dispatchers.IO. After that, the content is hidden and false is reported to the
 * optional listener.
 */
package app.ui.consent;

import kotlin.Unit;

import app.auth.AuthState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import bp.f0_2;

import kotlinx.coroutines.Dispatchers;

import consent.model.ConsentCopies;

import consent.model.ConsentCopy;

import consent.model.Preference2;

import java.time.Clock;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import kotlinx.datetime.ConvertersKt;

import sync.ScopeHolder;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class ConsentSaveAction implements Function0 {
    public final ConsentCopies consentCopy;
    public final MutableState showContent;
    public final Function1 onConfirm;
    public final SnapshotStateMap selectedStates;

    public ConsentSaveAction(ConsentCopies consentCopies, MutableState compositionState, Function1 function1, SnapshotStateMap selectedStates) {
        this.consentCopy = consentCopies;
        this.showContent = compositionState;
        this.onConfirm = function1;
        this.selectedStates = selectedStates;
    }

    @Override
    public final Object invoke() {
        MutableState compositionState = this.showContent;
        Intrinsics.checkNotNullParameter(compositionState, "$showContent");
        SnapshotStateMap selectedStates = this.selectedStates;
        Intrinsics.checkNotNullParameter(selectedStates, "$selectedStates");
        Iterable<ConsentCopy> iterable = (Iterable<ConsentCopy>) this.consentCopy.copies;
        // Capacity is the size of copies when it is a Collection, otherwise 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ConsentCopy consentCopy : iterable) {
            Boolean bool = (Boolean) selectedStates.get(consentCopy.consentId);
            // The clock is read once per item, so items saved across a millisecond boundary can
            // differ by 1 in their timestamps.
            arrayList.add(new Preference2(consentCopy.consentId, Long.valueOf(ConvertersKt.toKotlinInstant(Clock.systemUTC().instant()).toEpochMilliseconds()), Boolean.valueOf(bool != null ? bool.booleanValue() : consentCopy.prechecked), AuthState.userId));
        }
        // The preference list is fully built and handed over before the content is hidden and the
        // listener is told.
        f0_2.w(f0_2.c(Dispatchers.getIO()), null, 0, new ScopeHolder(arrayList, null, 1), 3);
        Boolean hidden = Boolean.FALSE;
        // The same FALSE goes to the state and the listener, matching the mode 0 dismiss path in
        // ConsentCallbackLambda.
        compositionState.setValue(hidden);
        Function1 function1 = this.onConfirm;
        if (function1 != null) {
            function1.invoke(hidden);
        }
        return Unit.INSTANCE;
    }
}
