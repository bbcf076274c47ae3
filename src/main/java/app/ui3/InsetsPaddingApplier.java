/*
 * A three-argument callback, shared through INSTANCE, that takes a view, its window insets and its
 * recorded original padding. On API 35 and above it sets the top and bottom padding to the
 * original values plus the insets reported for mask 7. Left and right padding stay as they are,
 * and on older releases the view is left untouched.
 */
package app.ui3;

import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.internal.Intrinsics;

public final class InsetsPaddingApplier extends Lambda implements Function3 {
    public static final InsetsPaddingApplier INSTANCE = new InsetsPaddingApplier(3);

    public InsetsPaddingApplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object viewObject, Object insetsObject, Object paddingObject) {
        View view = (View) viewObject;
        WindowInsetsCompat windowInsets = (WindowInsetsCompat) insetsObject;
        ViewPaddingState originalPadding = (ViewPaddingState) paddingObject;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        Intrinsics.checkNotNullParameter(originalPadding, "padding");
        if (Build.VERSION.SDK_INT >= 35) {
            Insets barInsets = windowInsets.getInsets(7);
            Intrinsics.checkNotNullExpressionValue(barInsets, "getInsets(...)");
            // Adding to the stored original rather than the current padding keeps repeated calls
            // from piling up: with an original top of 8 and an inset top of 24, the top padding is
            // 32 on every call, not 56 on the second.
            view.setPadding(view.getPaddingLeft(), originalPadding.top + barInsets.top, view.getPaddingRight(), originalPadding.bottom + barInsets.bottom);
        }
        return Unit.INSTANCE;
    }
}
