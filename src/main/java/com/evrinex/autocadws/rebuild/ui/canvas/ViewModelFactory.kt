/*
 * Supplies EditorActivity's PricingPageViewModel: it ignores the requested class, and each create
 * call builds one through the registrar's pricingPageViewModelFactory.
 */
package com.evrinex.autocadws.rebuild.ui.canvas

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evrinex.autocadws.rebuild.di.AnalyticsRegistrar

class ViewModelFactory(val analytics: AnalyticsRegistrar) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        analytics.pricingPageViewModelFactory().create() as T
}
