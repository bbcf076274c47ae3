/*
 * Delegated Boolean property that, after every assignment, replaces the model's viewMode with a
 * copy whose showLensCursor equals the new value.
 */
package com.evrinex.autocadws.ui.canvas

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class BooleanStateProperty(initialValue: Boolean, private val model: EditorViewModel) :
    ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Boolean,
        newValue: Boolean
    ) {
        model.viewMode = model.viewMode.copy(showLensCursor = newValue)
    }
}
