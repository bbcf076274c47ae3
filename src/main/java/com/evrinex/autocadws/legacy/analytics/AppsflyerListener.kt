/*
 * Receives AppsFlyer attribution and conversion callbacks and passes only a fixed message naming
 * each callback to a.d.h, ignoring the supplied data and error values.
 */
package com.evrinex.autocadws.legacy.analytics

import com.appsflyer.AppsFlyerConversionListener

import v0.a.a

/**
 * This single instance is handed to AppsFlyerLib.init by AppsflyerAgent.
 */
object AppsflyerListener : AppsFlyerConversionListener {
    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        a.d.h("Appsflyer onAppOpenAttribution")
    }

    override fun onAttributionFailure(error: String?) {
        a.d.h("Appsflyer onAttributionFailure")
    }

    override fun onConversionDataFail(error: String?) {
        a.d.h("Appsflyer onConversionDataFail")
    }

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        a.d.h("Appsflyer onConversionDataSuccess")
    }
}
