/*
 * Composable content for one consent row's switch. It reads the item's current selection from the
 * shared SnapshotStateMap, falling back to the prechecked flag. It then builds a color set from
 * the theme and keeps it across recompositions. Value, enabled flag, colors and a mode 1
 * AnnotatedClickLambda are passed to x_2.a, and that lambda stores a new value back into the same
 * map.
 */
package app.ui.consent;

import kotlin.Unit;

import consent.model.ConsentCopy;

import g1.i0_2;

import g1.u_2;

import k0.a0_2;

import androidx.compose.material.ContentColorKt;

import k0.n0_2;

import k0.x_2;

import k0.y_2;

import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class ConsentItemRow implements Function2 {
    public final SnapshotStateMap selectedStates;
    public final ConsentCopy item;

    public ConsentItemRow(SnapshotStateMap selectedStates, ConsentCopy consentCopy) {
        this.selectedStates = selectedStates;
        this.item = consentCopy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 carries the changed flags; when its masked value is 2 and the composer allows
        // skipping, the row is skipped and Unit is returned early.
        if ((((Number) p2).intValue() & 11) == 2) {
            Composer composer = (Composer) p1;
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Composer composer2 = (Composer) p1;
        ConsentCopy consentCopy = this.item;
        Boolean bool = (Boolean) this.selectedStates.get(consentCopy.consentId);
        // Example: with no entry for the consentId and prechecked true, the value is true; a
        // stored false overrides prechecked.
        boolean booleanValue = bool != null ? bool.booleanValue() : consentCopy.prechecked;
        // enabled comes straight from the item, and the selection map never alters it.
        boolean enabled = consentCopy.enabled;
        long primary = y_2.c(composer2.consume(a0_2.a));
        long secondary = y_2.d(composer2.consume(a0_2.a));
        // constant mask 26: bits 0 and 2 are clear, so neither check below replaces the given colors
        if ((26 & 1) != 0) {
            secondary = y_2.g(composer2.consume(a0_2.a));
        }
        long withAlpha = u_2.b(y_2.e(composer2.consume(a0_2.a)), 0.6f);
        if ((26 & 4) != 0) {
            primary = y_2.h(composer2.consume(a0_2.a));
        }
        long onSurface = y_2.e(composer2.consume(a0_2.a));
        long contentColor = u_2.a(composer2.consume(ContentColorKt.getLocalContentColor()));
        // both branches compute the same luminance; the result is unused
        if (y_2.i(composer2.consume(a0_2.a))) {
            i0_2.l(contentColor);
        } else {
            i0_2.l(contentColor);
        }
        // fadedOnSurface and fadedSecondary both apply alpha 0.38f to their base colors.
        long fadedOnSurface = u_2.b(onSurface, 0.38f);
        long currentContentColor = u_2.a(composer2.consume(ContentColorKt.getLocalContentColor()));
        if (y_2.i(composer2.consume(a0_2.a))) {
            i0_2.l(currentContentColor);
        } else {
            i0_2.l(currentContentColor);
        }
        long fadedSecondary = u_2.b(secondary, 0.38f);
        // The calls are joined with | rather than ||, so every changed() call runs and the
        // composer records all five inputs each time.
        boolean changed = composer2.changed(secondary) | composer2.changed(withAlpha) | composer2.changed(primary) | composer2.changed(fadedOnSurface) | composer2.changed(fadedSecondary);
        Object remembered = composer2.rememberedValue();
        // The n0_2 color set is rebuilt only when an input changed or nothing was stored yet
        // (Composer.Empty). Otherwise the stored instance is reused.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            // Fully transparent copies, with alpha 0.0f, of three colors go into the new set
            // beside the originals.
            long clearPrimary = u_2.b(primary, 0.0f);
            long clearSecondary = u_2.b(secondary, 0.0f);
            long clearOnSurface = u_2.b(fadedOnSurface, 0.0f);
            remembered = new n0_2(primary, clearPrimary, secondary, clearSecondary, fadedOnSurface, clearOnSurface, fadedSecondary, secondary, withAlpha, fadedOnSurface, fadedSecondary);
            composer2.updateRememberedValue(remembered);
        }
        n0_2 switchColors = (n0_2) remembered;
        ConsentCopy consentCopy2 = this.item;
        // The mode 1 lambda gets this row's map and item, so its write lands under this consentId
        // and is read back on the next recomposition.
        x_2.a(booleanValue, new AnnotatedClickLambda(this.selectedStates, 1, consentCopy2), null, enabled, switchColors, composer2, 0);
        return Unit.INSTANCE;
    }
}
