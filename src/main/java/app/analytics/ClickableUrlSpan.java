/*
 * URL span whose click first runs URLSpan's own handling for its URL and then invokes the stored
 * PriceLockLambda callback. The callback must not be null, or the click throws.
 */
package app.analytics;

import android.text.style.URLSpan;
import android.view.View;

import app.pricing.PriceLockLambda;

public final class ClickableUrlSpan extends URLSpan {
    public final PriceLockLambda callback;

    public ClickableUrlSpan(String str, PriceLockLambda priceLockLambda) {
        super(str);
        this.callback = priceLockLambda;
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        this.callback.invoke();
    }
}
