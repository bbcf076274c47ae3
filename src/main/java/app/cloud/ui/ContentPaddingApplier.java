package app.cloud.ui;

import android.view.View;

import app.ui3.ViewPaddingState;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds the bottom window inset to the initial bottom padding of the content container.
 */
public final class ContentPaddingApplier extends Lambda implements po.g_2 {

    public static final ContentPaddingApplier INSTANCE = new ContentPaddingApplier(3);

    public ContentPaddingApplier(int arity) {
        super(arity);
    }

    @Override
    public final Object c(Object contentContainer, Object arg, Object padding) {
        View contentContainer2 = (View) contentContainer;
        androidx.core.view.WindowInsetsCompat insets = (androidx.core.view.WindowInsetsCompat) arg;
        ViewPaddingState initPadding = (ViewPaddingState) padding;
        Intrinsics.checkNotNullParameter(contentContainer2, "contentContainer");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(initPadding, "padding");
        // The bottom is rebuilt from the initial padding, never the current one, so repeated
        // passes don't stack. Initial 8 with a bottom inset of 48 gives 56 every time. The other sides
        // are kept.
        contentContainer2.setPadding(
                contentContainer2.getPaddingLeft(),
                contentContainer2.getPaddingTop(),
                contentContainer2.getPaddingRight(),
                insets.getSystemWindowInsetBottom() + initPadding.bottom
        );
        return Unit.INSTANCE;
    }
}
