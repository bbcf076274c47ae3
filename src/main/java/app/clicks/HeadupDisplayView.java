/*
 * A ConstraintLayout that inflates headup_display_view, binds its four child views and exposes a
 * window property. setWindow hands each new HeadupDisplayWindow to a kind-0 HeadupDisplayObserver,
 * which redraws this view.
 */
package app.clicks;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cad.command.HeadupDisplayWindow;
import app.ui.binding.ProgressBinding;

import com.evrinex.autocadws.R;

import app.checks.x_2;

import xo.e_2;
import kotlin.jvm.internal.Intrinsics;

public final class HeadupDisplayView extends ConstraintLayout {
    public static final e_2[] propertyDelegates;
    public final ProgressBinding binding;
    /**
     * Scratch value the observer fills when resolving theme colours for the icon background.
     */
    public final TypedValue resolvedValue = new TypedValue();
    public final HeadupDisplayObserver windowDelegate;

    static {
        qo.m_2 windowPropertyReference = new qo.m_2(HeadupDisplayView.class, "window", "getWindow()Lcom/evrinex/autocad/cadcanvas/models/HeadupDisplayWindow;", 0);
        x_2.a.getClass();
        propertyDelegates = new e_2[]{windowPropertyReference};
    }

    public HeadupDisplayView(Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.headup_display_view, this);
        // i2 is updated before each lookup, so the exception thrown at the end names the first id
        // that was not found; for example, a missing icon view gives a message ending with the
        // icon's resource name.
        int i2 = R.id.dynamicInputView;
        TextView textView = (TextView) pe.d_2.w(this, R.id.dynamicInputView);
        if (textView != null) {
            i2 = R.id.error;
            TextView textView2 = (TextView) pe.d_2.w(this, R.id.error);
            if (textView2 != null) {
                i2 = R.id.icon;
                ImageView imageView = (ImageView) pe.d_2.w(this, R.id.icon);
                if (imageView != null) {
                    i2 = R.id.readOnlyView;
                    TextView textView3 = (TextView) pe.d_2.w(this, R.id.readOnlyView);
                    if (textView3 != null) {
                        // Binding slots map firstView to dynamicInputView, secondView to error,
                        // thirdView to icon and fourthView to readOnlyView, the order the observer
                        // reads them in.
                        this.binding = new ProgressBinding(this, textView, textView2, imageView, textView3);
                        // Created after binding because the observer reads binding whenever the
                        // window changes.
                        this.windowDelegate = new HeadupDisplayObserver(this, context, 0);
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final HeadupDisplayWindow getHeadupWindow() {
        return (HeadupDisplayWindow) this.windowDelegate.getValue(this, propertyDelegates[0]);
    }

    public final void setWindow(HeadupDisplayWindow headupDisplayWindow) {
        this.windowDelegate.setValue(this, headupDisplayWindow, propertyDelegates[0]);
    }
}
