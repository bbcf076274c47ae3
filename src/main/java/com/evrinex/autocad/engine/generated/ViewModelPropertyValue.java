/*
 * Empty marker type implemented by ViewModelPropertyObjectColor and ViewModelPropertyString.
 */
package com.evrinex.autocad.engine.generated;

public interface ViewModelPropertyValue {}
