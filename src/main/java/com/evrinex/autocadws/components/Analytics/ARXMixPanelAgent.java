/*
 * Builds a MixPanelAgent with false passed to its parent constructor, then sets mMixpanel from r.k
 * using the arx_mixpanel_token string resource.
 */
package com.evrinex.autocadws.components.Analytics;

import android.content.Context;

import com.evrinex.autocadws.R;

import f.l.a.f.r;

public class ARXMixPanelAgent extends MixPanelAgent {

    public ARXMixPanelAgent(Context context) {
        super(context, false);
        mMixpanel = r.k(context, context.getString(R.string.arx_mixpanel_token));
    }

}
