/*
 * One Function1 class serving two click handlers, picked by mode. Mode 0 takes a styled string and
 * a UriHandler, receives a character offset, and opens the URL of a matching "URL" annotation. Any
 * other mode takes a SnapshotStateMap and a ConsentCopy and stores the received Boolean under that
 * copy's consentId. Because content and extra are untyped, their meaning and the casts in invoke
 * depend on mode.
 */
package app.ui.consent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import bo.m_2;

import kotlin.collections.CollectionsKt;

import consent.model.ConsentCopy;

import androidx.compose.ui.text.AnnotatedString;

import g2.f_2;

import styledtext.StyledString;

import java.util.ArrayList;

import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import androidx.compose.ui.platform.UriHandler;

public final class AnnotatedClickLambda implements Function1 {
    /**
     * 0 selects link opening and every other value selects the toggle store; pairing a mode with
     * the wrong content or extra fails with ClassCastException in invoke.
     */
    public final int mode;
    public final Object content;
    public final Object extra;

    public AnnotatedClickLambda(Object content, int mode, Object extra) {
        this.mode = mode;
        this.content = content;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1) {
        List list;
        switch (this.mode) {
            case 0:
                StyledString annotatedString = (StyledString) this.content;
                UriHandler uriHandler = (UriHandler) this.extra;
                // In mode 0, p1 is the clicked character offset; a non-Number argument fails the
                // cast.
                int intValue = ((Number) p1).intValue();
                Intrinsics.checkNotNullParameter(annotatedString, "$annotatedString");
                Intrinsics.checkNotNullParameter(uriHandler, "$uriHandler");
                // Annotations over the whole text, from 0 to its length, are fetched and then
                // filtered below.
                List annotations = annotatedString.text.getStringAnnotations(0, annotatedString.text.length());
                // The string annotations are scanned; emptyList() stands for none.
                if (annotations != null) {
                    // Sized to the annotation count, which is an upper bound on the number of
                    // matches.
                    list = new ArrayList(annotations.size());
                    int size = annotations.size();
                    for (int i = 0; i < size; i++) {
                        boolean matches = true;
                        Object element = annotations.get(i);
                        AnnotatedString.Range range = (AnnotatedString.Range) element;
                        // keep only "URL" annotations whose range covers the clicked offset
                        if (!(range.getItem() instanceof String) || !"URL".equals(range.getTag()) || !f_2.c(intValue, intValue, range.getStart(), range.getEnd())) {
                            matches = false;
                        }
                        if (matches) {
                            list.add(element);
                        }
                    }
                } else {
                    list = CollectionsKt.emptyList();
                }
                // clickedRange comes from m_2.D0 over the matches; when it is null, no URI is
                // opened and the click still returns Unit.
                AnnotatedString.Range clickedRange = (AnnotatedString.Range) m_2.D0(list);
                if (clickedRange != null) {
                    // The cast to String holds because the filter kept only ranges whose item is a
                    // String.
                    uriHandler.openUri((String) clickedRange.getItem());
                }
                return Unit.INSTANCE;
            default:
                SnapshotStateMap selectedStates = (SnapshotStateMap) this.content;
                ConsentCopy consentCopy = (ConsentCopy) this.extra;
                Boolean bool = (Boolean) p1;
                // Unboxing here makes a null Boolean throw NullPointerException before anything is
                // stored.
                bool.booleanValue();
                Intrinsics.checkNotNullParameter(selectedStates, "$selectedStates");
                Intrinsics.checkNotNullParameter(consentCopy, "$item");
                // The map keeps one entry per consentId, so a second toggle of the same copy
                // overwrites the previous value.
                selectedStates.put(consentCopy.consentId, bool);
                return Unit.INSTANCE;
        }
    }
}
