/*
 * Restart lambda shared by two composables and selected by mode: 0 calls
 * AppBarComponents.NavigationIcon again, and any other value calls ListComponents.itemList. value
 * and content are held with general types and cast per mode. A value that is not a Modifier for
 * mode 0, or not a List otherwise, fails with ClassCastException, and so does content that is not
 * the matching function type.
 */
package app.ui2;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import lists.ListComponents;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import androidx.compose.ui.Modifier;

public final class DelegatingComposable extends Lambda implements Function2 {
    public final Object value;
    public final boolean flag;
    public final Function content;
    public final int changedFlags;
    public final int mode;

    public DelegatingComposable(Object value, boolean flag, Function content, int changedFlags, int mode) {
        super(2);
        this.value = value;
        this.flag = flag;
        this.content = content;
        this.changedFlags = changedFlags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = mode;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // Both branches set bit 0 of changedFlags before updateChangedFlags, as TopAppBarWrapper
        // does, and both ignore the int argument.
        if (i != 0) {
            List list = (List) value;
            Function1 predicate = (Function1) content;
            int changed = ComposerUtils.updateChangedFlags(changedFlags | 1);
            ListComponents.itemList(list, flag, predicate, composer, changed);
        } else {
            Modifier modifier = (Modifier) value;
            Function0 navIcon = (Function0) content;
            int changed = ComposerUtils.updateChangedFlags(changedFlags | 1);
            AppBarComponents.NavigationIcon(modifier, flag, navIcon, composer, changed);
        }

        return Unit.INSTANCE;
    }
}
